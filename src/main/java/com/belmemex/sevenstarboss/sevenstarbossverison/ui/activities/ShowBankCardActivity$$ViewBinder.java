/*
 * Binds the bank card ListView from the layout into ShowBankCardActivity's lv_show_bank_card
 * field, failing if the id is missing. unbind clears that field so the activity stops referencing
 * the view.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class ShowBankCardActivity$$ViewBinder<T extends com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ShowBankCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_show_bank_card, "field 'lv_show_bank_card'");
        target.lv_show_bank_card = finder.castView(view, R.id.lv_show_bank_card, "field 'lv_show_bank_card'");
    }

    @Override
    public void unbind(T target) {
        target.lv_show_bank_card = null;
    }
}

/*
 * Connects PostSetActivity to its views. bind looks up et_free and lv_post_money and sends clicks
 * on the dismiss and commit views to OnClicked through debouncing listeners; unbind clears the two
 * fields. Binding happens in initViews after the form layout is inflated into the root view, so
 * ids from either layout can be found.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class PostSetActivity$$ViewBinder<T extends PostSetActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_free, "field 'et_free'");
        target.et_free = finder.castView(view, R.id.et_free, "field 'et_free'");
        view = finder.findRequiredView(source, R.id.lv_post_money, "field 'lv_post_money'");
        target.lv_post_money = finder.castView(view, R.id.lv_post_money, "field 'lv_post_money'");
        view = finder.findRequiredView(source, R.id.dismiss, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.commit, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClicked(view);
            }
        });
    }
    /**
     * The click listeners set in bind are left in place.
     */
    @Override public void unbind(T target) {
        target.et_free = null;
        target.lv_post_money = null;
    }
}

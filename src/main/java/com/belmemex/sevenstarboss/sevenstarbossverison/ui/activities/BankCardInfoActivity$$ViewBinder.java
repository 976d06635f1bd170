/*
 * Attaches the bank card screen's views to the activity's fields and routes its delete,
 * verify-code and edit clicks to the activity's OnClicked handler. bind looks up each view by id
 * in the source, casts it to the field's type and stores it. For the three clickable views, the
 * same view also gets a listener that passes the clicked view on, so OnClicked can tell them apart
 * by id. unbind clears all twelve fields, so they are only usable between bind and unbind.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class BankCardInfoActivity$$ViewBinder<T extends BankCardInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: ButterKnife's findRequiredView throws if the id is not in the
   * source's layout, so a layout without any one of these ids fails here. The description string
   * is only used in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_card_choose_bankname, "field 'mTvBankCardChooseBankname'");
    target.mTvBankCardChooseBankname = finder.castView(view, R.id.tv_bank_card_choose_bankname, "field 'mTvBankCardChooseBankname'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_choose_provence, "field 'mTvBankCardChooseProvence'");
    target.mTvBankCardChooseProvence = finder.castView(view, R.id.tv_bank_card_choose_provence, "field 'mTvBankCardChooseProvence'");
    view = finder.findRequiredView(source, R.id.tv_bank_card_choose_city, "field 'mTvBankCardChooseCity'");
    target.mTvBankCardChooseCity = finder.castView(view, R.id.tv_bank_card_choose_city, "field 'mTvBankCardChooseCity'");
    view = finder.findRequiredView(source, R.id.et_bank_card_name, "field 'et_bank_card_name'");
    target.et_bank_card_name = finder.castView(view, R.id.et_bank_card_name, "field 'et_bank_card_name'");
    view = finder.findRequiredView(source, R.id.et_bank_card_number, "field 'et_bank_card_number'");
    target.et_bank_card_number = finder.castView(view, R.id.et_bank_card_number, "field 'et_bank_card_number'");
    view = finder.findRequiredView(source, R.id.et_bank, "field 'et_bank'");
    target.et_bank = finder.castView(view, R.id.et_bank, "field 'et_bank'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'");
    target.et_mobile = finder.castView(view, R.id.et_mobile, "field 'et_mobile'");
    // This view fills a field and also takes a click handler, so the found view is used for both
    // the cast and the listener.
    view = finder.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'OnClicked'");
    target.mDelect = finder.castView(view, R.id.delect, "field 'mDelect'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled. This keeps a double tap from sending the delete request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_people_id_number, "field 'mEtPeopleIdNumber'");
    target.mEtPeopleIdNumber = finder.castView(view, R.id.et_people_id_number, "field 'mEtPeopleIdNumber'");
    view = finder.findRequiredView(source, R.id.et_code_number, "field 'mEtCodeNumber'");
    target.mEtCodeNumber = finder.castView(view, R.id.et_code_number, "field 'mEtCodeNumber'");
    view = finder.findRequiredView(source, R.id.tv_get_verify, "field 'mTvGetVerify' and method 'OnClicked'");
    target.mTvGetVerify = finder.castView(view, R.id.tv_get_verify, "field 'mTvGetVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "field 'mEdit' and method 'OnClicked'");
    target.mEdit = finder.castView(view, R.id.edit, "field 'mEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the references to the views. Code that runs after unbind and reads
   * these fields gets null.
   */
  @Override public void unbind(T target) {
    target.mTvBankCardChooseBankname = null;
    target.mTvBankCardChooseProvence = null;
    target.mTvBankCardChooseCity = null;
    target.et_bank_card_name = null;
    target.et_bank_card_number = null;
    target.et_bank = null;
    target.et_mobile = null;
    target.mDelect = null;
    target.mEtPeopleIdNumber = null;
    target.mEtCodeNumber = null;
    target.mTvGetVerify = null;
    target.mEdit = null;
  }
}

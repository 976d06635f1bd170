/*
 * Connects the password-reset form's views to ForgotLoginPasswordActivity fields and routes taps
 * on the send-code and complete buttons to completeClicked. Several field names differ from their
 * layout ids, such as phone_numbers, which fills et_phonenumber, and sure_password, which fills
 * et_new_password. Renaming either side therefore means updating the matching id and field
 * together.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class ForgotLoginPasswordActivity$$ViewBinder<T extends com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ForgotLoginPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_numbers, "field 'et_phonenumber'");
    target.et_phonenumber = finder.castView(view, R.id.phone_numbers, "field 'et_phonenumber'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'et_verify'");
    target.et_verify = finder.castView(view, R.id.verify_code, "field 'et_verify'");
    view = finder.findRequiredView(source, R.id.new_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.new_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.sure_password, "field 'et_new_password'");
    target.et_new_password = finder.castView(view, R.id.sure_password, "field 'et_new_password'");
    // One lookup serves two purposes: the view is stored in a field and also receives the click
    // listener.
    view = finder.findRequiredView(source, R.id.send_verify_code, "field 'tv_get_verify' and method 'completeClicked'");
    target.tv_get_verify = finder.castView(view, R.id.send_verify_code, "field 'tv_get_verify'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.completeClicked(p0);
        }
      });
    // The complete button goes to the same completeClicked method, which branches on the view id.
    view = finder.findRequiredView(source, R.id.modify_password, "field 'complete' and method 'completeClicked'");
    target.complete = finder.castView(view, R.id.modify_password, "field 'complete'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.completeClicked(p0);
        }
      });
  }

  /**
   * All six view fields are cleared here, but the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.et_phonenumber = null;
    target.et_verify = null;
    target.et_password = null;
    target.et_new_password = null;
    target.tv_get_verify = null;
    target.complete = null;
  }
}

/*
 * Connects the payment-password screen's views to the activity's fields and routes its clicks.
 * bind looks up each required view in source and casts it into the matching field of target. Both
 * the get-code text and the complete button call the same completeClicked method, which tells them
 * apart by view id. unbind only clears the six field references; the click listeners stay on the
 * views.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class AboutPaymentPasswordActivity$$ViewBinder<T extends AboutPaymentPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the bound layout, so every id listed
    // here must exist there; the quoted text is used only in that error message.
    view = finder.findRequiredView(source, R.id.et_phonenumber, "field 'et_phonenumber'");
    target.et_phonenumber = finder.castView(view, R.id.et_phonenumber, "field 'et_phonenumber'");
    view = finder.findRequiredView(source, R.id.et_verify, "field 'et_verify'");
    target.et_verify = finder.castView(view, R.id.et_verify, "field 'et_verify'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'et_new_password'");
    target.et_new_password = finder.castView(view, R.id.et_new_password, "field 'et_new_password'");
    view = finder.findRequiredView(source, R.id.tv_get_verify, "field 'tv_get_verify' and method 'completeClicked'");
    target.tv_get_verify = finder.castView(view, R.id.tv_get_verify, "field 'tv_get_verify'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap leads to a single completeClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.completeClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.complete, "field 'complete' and method 'completeClicked'");
    target.complete = finder.castView(view, R.id.complete, "field 'complete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.completeClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_phonenumber = null;
    target.et_verify = null;
    target.et_password = null;
    target.et_new_password = null;
    target.tv_get_verify = null;
    target.complete = null;
  }
}

/*
 * Hooks three views of PaymentPasswordInputActivity's input wrapper to its click methods: the
 * background, the close icon and the forgot-password text. Each listener is debounced, so a quick
 * double tap runs its handler once. No fields are bound, so unbind has nothing to clear.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class PaymentPasswordInputActivity$$ViewBinder<T extends PaymentPasswordInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the wrapper view must contain all three ids or bind fails.
    view = finder.findRequiredView(source, R.id.v_view_payment_password_input_method_wrapper_background, "method 'onBackgroundClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackgroundClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_view_payment_password_input_method_wrapper_close, "method 'onCloseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_view_payment_password_input_method_wrapper_forgot_password, "method 'onForgotPasswordClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onForgotPasswordClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}

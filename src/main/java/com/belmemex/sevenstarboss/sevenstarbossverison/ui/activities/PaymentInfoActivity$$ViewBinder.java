/*
 * Wires PaymentInfoActivity's views once its layout exists. bind looks up the method list and the
 * amount text by resource id and casts them into the activity's fields, then hooks the submit view
 * to OnClicked. unbind clears the two fields.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.lovely3x.common.widgets.EnoughHeightListView;

public class PaymentInfoActivity$$ViewBinder<T extends PaymentInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id; the quoted text only names the field in
    // that failure message.
    view = finder.findRequiredView(source, R.id.ehlv_activity_payment_info_payment_method_list, "field 'ehlvPaymentMethodList'");
    target.ehlvPaymentMethodList = finder.<EnoughHeightListView>castView(view, R.id.ehlv_activity_payment_info_payment_method_list, "field 'ehlvPaymentMethodList'");
    view = finder.findRequiredView(source, R.id.tv_activity_payment_info_amount, "field 'tvAmount'");
    target.tvAmount = finder.<TextView>castView(view, R.id.tv_activity_payment_info_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClicked'");
    // DebouncingOnClickListener ignores a rapid repeat click, so a double tap on submit does not
    // send two pay requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener on the submit view stays attached.
    target.ehlvPaymentMethodList = null;
    target.tvAmount = null;
  }
}

/*
 * Connects the delivery screen's views to DeliveryActivity fields and routes taps on two views to
 * its OnClicked method. bind looks up each view by id in source through the finder, casts it to
 * the field's declared type and stores it on the target, while unbind only clears those four view
 * fields. The quoted description passed with each lookup names the field or method the view is
 * needed for.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class DeliveryActivity$$ViewBinder<T extends com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.DeliveryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_activity_delivery_deliver_method, "field 'tv_activity_delivery_deliver_method'");
    target.tv_activity_delivery_deliver_method = finder.castView(view, R.id.tv_activity_delivery_deliver_method, "field 'tv_activity_delivery_deliver_method'");
    view = finder.findRequiredView(source, R.id.tv_activity_delivery_logscics_name, "field 'tv_activity_delivery_logscics_name'");
    target.tv_activity_delivery_logscics_name = finder.castView(view, R.id.tv_activity_delivery_logscics_name, "field 'tv_activity_delivery_logscics_name'");
    view = finder.findRequiredView(source, R.id.tv_activity_delivery_waybill_number, "field 'tv_activity_delivery_waybill_number'");
    target.tv_activity_delivery_waybill_number = finder.castView(view, R.id.tv_activity_delivery_waybill_number, "field 'tv_activity_delivery_waybill_number'");
    // This row is shown or hidden later by the delivery-method dialog, so it must exist in the
    // layout even while it is hidden.
    view = finder.findRequiredView(source, R.id.ll_activity_delivery_7, "field 'll_activity_delivery_7'");
    target.ll_activity_delivery_7 = finder.castView(view, R.id.ll_activity_delivery_7, "field 'll_activity_delivery_7'");
    // The commit button and the method bar share one handler, and OnClicked tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.tv_activity_delivery_commit, "method 'OnClicked'");
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, which limits duplicate shipment requests.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_activity_delivery_deliver_method_bar, "method 'OnClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.tv_activity_delivery_deliver_method = null;
    target.tv_activity_delivery_logscics_name = null;
    target.tv_activity_delivery_waybill_number = null;
    target.ll_activity_delivery_7 = null;
  }
}

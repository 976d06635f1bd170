/*
 * Butter Knife binder for DeliveryOrderListActivity. It fills the activity's pager and tab
 * indicator fields from the layout and clears them again on unbind.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.delivery;

import android.view.View;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class DeliveryOrderListActivity$$ViewBinder<T extends com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.delivery.DeliveryOrderListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the id is absent from the source, and castView casts the view to the
   * field's type. The quoted field name is used in the error message.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_activity_delivery_order_list_order_pager, "field 'vpOrderPager'");
    target.vpOrderPager = finder.castView(view, R.id.vp_activity_delivery_order_list_order_pager, "field 'vpOrderPager'");
    view = finder.findRequiredView(source, R.id.siv_activity_delivery_order_list_indicator, "field 'sivIndicator'");
    target.sivIndicator = finder.castView(view, R.id.siv_activity_delivery_order_list_indicator, "field 'sivIndicator'");
  }

  /**
   * Nulls both fields so the activity no longer holds references to the views.
   */
  @Override public void unbind(T target) {
    target.vpOrderPager = null;
    target.sivIndicator = null;
  }
}

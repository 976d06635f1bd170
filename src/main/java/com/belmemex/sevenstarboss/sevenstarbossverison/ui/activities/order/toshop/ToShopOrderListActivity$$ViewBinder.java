/*
 * Looks up the order pager and the tab indicator in the source view, casts them and stores them on
 * the activity's fields, then clears those fields again in unbind. Both lookups are required, so a
 * layout missing either id fails during bind.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.toshop;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ToShopOrderListActivity$$ViewBinder<T extends ToShopOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is carried into the error raised when the view is missing, so the
    // failure names vpOrderPager.
    view = finder.findRequiredView(source, R.id.vp_activity_to_shop_order_list_order_pager, "field 'vpOrderPager'");
    target.vpOrderPager = finder.castView(view, R.id.vp_activity_to_shop_order_list_order_pager, "field 'vpOrderPager'");
    view = finder.findRequiredView(source, R.id.siv_activity_to_shop_order_list_indicator, "field 'sivIndicator'");
    target.sivIndicator = finder.castView(view, R.id.siv_activity_to_shop_order_list_indicator, "field 'sivIndicator'");
  }

  /**
   * Nulling both fields drops the activity's references to views of a layout that is going away.
   */
  @Override public void unbind(T target) {
    target.vpOrderPager = null;
    target.sivIndicator = null;
  }
}

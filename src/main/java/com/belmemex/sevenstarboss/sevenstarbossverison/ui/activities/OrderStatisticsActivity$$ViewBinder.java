/*
 * Connects the order statistics screen to its layout. bind looks up each required view by id in
 * source, casts it and stores it in the matching field of target. It also gives two image views
 * click listeners that forward to target.OnClicked. unbind clears the same eleven view fields.
 * bind must run before the activity touches any of these fields.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.PolygonStatisticsChart;
import com.lovely3x.common.widgets.eav.EasyAdapterView;

/**
 * The type bound lets the same binder serve OrderStatisticsActivity and any subclass of it, since
 * every assignment goes through a field the activity declares.
 */
public class OrderStatisticsActivity$$ViewBinder<T extends OrderStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and stop at the first failure, so a layout missing one id leaves
   * the later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup because each view is needed only long enough to
    // assign or wire it.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error. castView then checks that the found view has the declared type.
    view = finder.findRequiredView(source, R.id.psc_activity_order_statistics_chart, "field 'pscChart'");
    target.pscChart = (PolygonStatisticsChart) finder.castView(view, R.id.psc_activity_order_statistics_chart, "field 'pscChart'");
    view = finder.findRequiredView(source, R.id.eav_activity_order_statistics_eav, "field 'eavEav'");
    target.eavEav = (EasyAdapterView) finder.castView(view, R.id.eav_activity_order_statistics_eav, "field 'eavEav'");
    view = finder.findRequiredView(source, R.id.tv_activity_order_statistics_5, "field 'tv_activity_order_statistics_5'");
    target.tv_activity_order_statistics_5 = (TextView) finder.castView(view, R.id.tv_activity_order_statistics_5, "field 'tv_activity_order_statistics_5'");
    view = finder.findRequiredView(source, R.id.tv_activity_order_statistics_7, "field 'tv_activity_order_statistics_7'");
    target.tv_activity_order_statistics_7 = (TextView) finder.castView(view, R.id.tv_activity_order_statistics_7, "field 'tv_activity_order_statistics_7'");
    view = finder.findRequiredView(source, R.id.tv_activity_order_statistics_11, "field 'tv_activity_order_statistics_11'");
    target.tv_activity_order_statistics_11 = (TextView) finder.castView(view, R.id.tv_activity_order_statistics_11, "field 'tv_activity_order_statistics_11'");
    view = finder.findRequiredView(source, R.id.tv_activity_order_statistics_13, "field 'tv_activity_order_statistics_13'");
    target.tv_activity_order_statistics_13 = (TextView) finder.castView(view, R.id.tv_activity_order_statistics_13, "field 'tv_activity_order_statistics_13'");
    view = finder.findRequiredView(source, R.id.tv_activity_order_statistics_19, "field 'tv_activity_order_statistics_19'");
    target.tv_activity_order_statistics_19 = (TextView) finder.castView(view, R.id.tv_activity_order_statistics_19, "field 'tv_activity_order_statistics_19'");
    view = finder.findRequiredView(source, R.id.tv_activity_order_statistics_23, "field 'tv_activity_order_statistics_23'");
    target.tv_activity_order_statistics_23 = (TextView) finder.castView(view, R.id.tv_activity_order_statistics_23, "field 'tv_activity_order_statistics_23'");
    view = finder.findRequiredView(source, R.id.tv_activity_order_statistics_29, "field 'tv_activity_order_statistics_29'");
    target.tv_activity_order_statistics_29 = (TextView) finder.castView(view, R.id.tv_activity_order_statistics_29, "field 'tv_activity_order_statistics_29'");
    view = finder.findRequiredView(source, R.id.tv_activity_order_statistics_month_amount, "field 'tvMonthAmount'");
    target.tvMonthAmount = (TextView) finder.castView(view, R.id.tv_activity_order_statistics_month_amount, "field 'tvMonthAmount'");
    view = finder.findRequiredView(source, R.id.tv_activity_order_statistics_year, "field 'tvYear'");
    target.tvYear = (TextView) finder.castView(view, R.id.tv_activity_order_statistics_year, "field 'tvYear'");
    // Both year arrows share one handler method, and OnClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_activity_order_statistics_26, "method 'OnClicked'");
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // This keeps a double tap from changing the year twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_activity_order_statistics_30, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClicked(view);
      }
    });
  }

  /**
   * Only the field references are cleared, so the activity stops holding views after unbinding.
   * The click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.pscChart = null;
    target.eavEav = null;
    target.tv_activity_order_statistics_5 = null;
    target.tv_activity_order_statistics_7 = null;
    target.tv_activity_order_statistics_11 = null;
    target.tv_activity_order_statistics_13 = null;
    target.tv_activity_order_statistics_19 = null;
    target.tv_activity_order_statistics_23 = null;
    target.tv_activity_order_statistics_29 = null;
    target.tvMonthAmount = null;
    target.tvYear = null;
  }
}

/*
 * Wires the car-wash query screen's views into the activity: eight fields are looked up and cast
 * on bind and set to null on unbind. The left and right arrow images also get click listeners that
 * forward to the activity's onClick, which steps the shown year and month.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class ClearCarQueryActivity$$ViewBinder<T extends com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ClearCarQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scan_icon_logo, "field 'mScanIconLogo'");
    target.mScanIconLogo = finder.castView(view, R.id.scan_icon_logo, "field 'mScanIconLogo'");
    view = finder.findRequiredView(source, R.id.tv_clear_car_mouth, "field 'mTvClearCarMouth'");
    target.mTvClearCarMouth = finder.castView(view, R.id.tv_clear_car_mouth, "field 'mTvClearCarMouth'");
    view = finder.findRequiredView(source, R.id.tv_clear_car_total_orderlist, "field 'mTvClearCarTotalOrderlist'");
    target.mTvClearCarTotalOrderlist = finder.castView(view, R.id.tv_clear_car_total_orderlist, "field 'mTvClearCarTotalOrderlist'");
    // The description names both the field and the method, so a missing arrow view reports both
    // bindings in its error.
    view = finder.findRequiredView(source, R.id.img_left, "field 'mImgLeft' and method 'onClick'");
    target.mImgLeft = finder.castView(view, R.id.img_left, "field 'mImgLeft'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current main-thread
    // cycle ends, so a fast double tap steps the month only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_year, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, R.id.tv_year, "field 'mTvYear'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onClick'");
    target.mImgRight = finder.castView(view, R.id.img_right, "field 'mImgRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_clear_car_query_mouth, "field 'mLvClearCarQueryMouth'");
    target.mLvClearCarQueryMouth = finder.castView(view, R.id.lv_clear_car_query_mouth, "field 'mLvClearCarQueryMouth'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listeners stay attached to the views
    // themselves.
    target.mScanIconLogo = null;
    target.mTvClearCarMouth = null;
    target.mTvClearCarTotalOrderlist = null;
    target.mImgLeft = null;
    target.mTvYear = null;
    target.mTvMonth = null;
    target.mImgRight = null;
    target.mLvClearCarQueryMouth = null;
  }
}

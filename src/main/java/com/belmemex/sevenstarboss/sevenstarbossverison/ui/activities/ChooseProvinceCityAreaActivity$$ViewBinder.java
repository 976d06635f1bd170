/*
 * Copies the three views of the province and city picker layout into the activity's fields on bind
 * and sets them to null on unbind. A missing view id makes bind fail, and the error quotes the
 * field name.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class ChooseProvinceCityAreaActivity$$ViewBinder<T extends com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ChooseProvinceCityAreaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view and then cast to the field's declared type, so bind
   * only works once the content view holding these ids exists.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_common, "field 'lv_common'");
    target.lv_common = finder.castView(view, R.id.lv_common, "field 'lv_common'");
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tv_province'");
    target.tv_province = finder.castView(view, R.id.tv_province, "field 'tv_province'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
  }

  @Override public void unbind(T target) {
    target.lv_common = null;
    target.tv_province = null;
    target.tv_city = null;
  }
}

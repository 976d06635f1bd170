/*
 * Binds ChooseBusinessAreaActivity's list and its province and city labels to views found by id,
 * and fails with an error naming the field when one is absent. unbind nulls all three fields. No
 * click listeners are attached here; row clicks reach the activity through the listener it sets on
 * the list itself.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class ChooseBusinessAreaActivity$$ViewBinder<T extends ChooseBusinessAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.lv_common, "field 'lv_common'");
    target.lv_common = (ListView) finder.castView(view, R.id.lv_common, "field 'lv_common'");
    View view1 = (View) finder.findRequiredView(source, R.id.tv_province, "field 'tv_province'");
    target.tv_province = (TextView) finder.castView(view1, R.id.tv_province, "field 'tv_province'");
    View view2 = (View) finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = (TextView) finder.castView(view2, R.id.tv_city, "field 'tv_city'");
  }

  @Override public void unbind(T target) {
    target.lv_common = null;
    target.tv_province = null;
    target.tv_city = null;
  }
}

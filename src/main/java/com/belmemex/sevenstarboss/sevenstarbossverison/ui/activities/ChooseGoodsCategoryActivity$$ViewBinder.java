/*
 * Binds ChooseGoodsCategoryActivity's list and its ll_one_type layout to views found by id, and
 * fails with an error naming the field if either is missing. unbind nulls both fields. The
 * activity later shows or hides ll_one_type depending on its type extra.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class ChooseGoodsCategoryActivity$$ViewBinder<T extends ChooseGoodsCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.lv_common, "field 'lv_common'");
    target.lv_common = (ListView) finder.castView(view, R.id.lv_common, "field 'lv_common'");
    View view1 = (View) finder.findRequiredView(source, R.id.ll_one_type, "field 'll_one_type'");
    target.ll_one_type = (LinearLayout) finder.castView(view1, R.id.ll_one_type, "field 'll_one_type'");
  }

  @Override public void unbind(T target) {
    target.lv_common = null;
    target.ll_one_type = null;
  }
}

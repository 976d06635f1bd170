/*
 * Binds ChooseCategoryActivity's list and its set_choose_category label to views found by id, and
 * fails with an error naming the field if either is missing. unbind clears both fields. Only views
 * are bound here; list clicks go to the listener the activity sets itself.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class ChooseCategoryActivity$$ViewBinder<T extends ChooseCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.lv_common, "field 'lv_common'");
    target.lv_common = (ListView) finder.castView(view, R.id.lv_common, "field 'lv_common'");
    View view1 = (View) finder.findRequiredView(source, R.id.set_choose_category, "field 'set_choose_category'");
    target.set_choose_category = (TextView) finder.castView(view1, R.id.set_choose_category, "field 'set_choose_category'");
  }

  @Override public void unbind(T target) {
    target.lv_common = null;
    target.set_choose_category = null;
  }
}

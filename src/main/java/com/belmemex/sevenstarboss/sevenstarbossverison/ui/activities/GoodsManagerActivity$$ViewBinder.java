/*
 * Connects the goods manager screen's layout views to GoodsManagerActivity through ButterKnife.
 * bind looks up each required view by id in source and casts it into the matching field. It also
 * wires four clickable views to the activity's OnClickeds method. unbind sets the four view fields
 * back to null. The dismiss view is both stored in a field and given a click listener, while
 * commit, tv_add_type and tv_add_goods only get listeners.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class GoodsManagerActivity$$ViewBinder<T extends com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.GoodsManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not in source, so every id
    // looked up here must exist in the inflated layout, including the ids of the panel that
    // initViews adds.
    view = finder.findRequiredView(source, R.id.lv_class, "field 'lv_class'");
    target.lv_class = finder.castView(view, R.id.lv_class, "field 'lv_class'");
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lv_goods'");
    target.lv_goods = finder.castView(view, R.id.lv_goods, "field 'lv_goods'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'OnClickeds'");
    target.dismiss = finder.castView(view, R.id.dismiss, "field 'dismiss'");
    // Each listener passes the clicked view to OnClickeds, which tells the four buttons apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickeds(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit, "method 'OnClickeds'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickeds(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_type, "method 'OnClickeds'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickeds(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_goods, "method 'OnClickeds'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickeds(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views.
    target.lv_class = null;
    target.lv_goods = null;
    target.et_name = null;
    target.dismiss = null;
  }
}

/*
 * Looks up the ImageView with id iv_view_dynamic_img_item in source and stores it in
 * GridImgsAdapter.ViewHolder.ivImg; unbind nulls that field again.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class GridImgsAdapter$ViewHolder$$ViewBinder<T extends GridImgsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_view_dynamic_img_item, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_view_dynamic_img_item, "field 'ivImg'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
  }
}

/*
 * Looks up the CheckedTextView with id tv_class in source, stores it in
 * GoodManagerClassAdapter.ViewHolder.tv_class, and unbind nulls that field again.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class GoodManagerClassAdapter$ViewHolder$$ViewBinder<T extends GoodManagerClassAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tv_class'");
    target.tv_class = finder.castView(view, R.id.tv_class, "field 'tv_class'");
  }

  @Override public void unbind(T target) {
    target.tv_class = null;
  }
}

/*
 * Binds the single tv_textview field of a ChooseBankNameCategoryAdapter row: bind finds the
 * required id in the row and casts it to TextView, throwing with the quoted field name if it is
 * absent, and unbind sets the field back to null.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class ChooseBankNameCategoryAdapter$ViewHolder$$ViewBinder<T extends ChooseBankNameCategoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_textview, "field 'tv_textview'");
    target.tv_textview = finder.castView(view, R.id.tv_textview, "field 'tv_textview'");
  }

  @Override public void unbind(T target) {
    target.tv_textview = null;
  }
}

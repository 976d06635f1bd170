/*
 * Binds the money text and the delete view of a post-money row into the holder's fields and nulls
 * them on unbind; findRequiredView and castView fail if an id is missing or the view is not a
 * TextView.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class PostMoneyAdapter$ViewHolder$$ViewBinder<T extends PostMoneyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = (TextView) finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = (TextView) finder.castView(view, R.id.delete, "field 'delete'");
  }

  @Override public void unbind(T target) {
    target.tv_money = null;
    target.delete = null;
  }
}

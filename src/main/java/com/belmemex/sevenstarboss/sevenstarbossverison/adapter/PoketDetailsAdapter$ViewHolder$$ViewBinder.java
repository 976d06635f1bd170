/*
 * Looks up a pocket-detail row's time, money and text views by id, stores them in the holder, and
 * clears them on unbind. findRequiredView fails when an id is missing from the layout and castView
 * fails on a wrong view type; the quoted field name appears in those errors.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class PoketDetailsAdapter$ViewHolder$$ViewBinder<T extends PoketDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = (TextView) finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_context, "field 'tv_context'");
    target.tv_context = (TextView) finder.castView(view, R.id.tv_context, "field 'tv_context'");
  }

  @Override public void unbind(T target) {
    target.tv_time = null;
    target.tv_money = null;
    target.tv_context = null;
  }
}

/*
 * Fills a pay-method row holder's two view fields from the row layout and empties them again. Each
 * lookup uses ButterKnife's findRequiredView, which fails when the id is absent, then castView,
 * which fails on a mismatched type; the quoted field name labels those errors.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class PayMethodListAdapter$ViewHolder$$ViewBinder<T extends PayMethodListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_view_pay_method_item_method_name, "field 'tvPayMethodName'");
    target.tvPayMethodName = (TextView) finder.castView(view, R.id.tv_view_pay_method_item_method_name, "field 'tvPayMethodName'");
    view = finder.findRequiredView(source, R.id.rb_view_pay_method_item_is_checked, "field 'rbIsChecked'");
    target.rbIsChecked = (RadioButton) finder.castView(view, R.id.rb_view_pay_method_item_is_checked, "field 'rbIsChecked'");
  }

  /**
   * Nulling both fields drops the holder's references to the row's views, so a holder kept after
   * unbind no longer points at them.
   */
  @Override public void unbind(T target) {
    target.tvPayMethodName = null;
    target.rbIsChecked = null;
  }
}

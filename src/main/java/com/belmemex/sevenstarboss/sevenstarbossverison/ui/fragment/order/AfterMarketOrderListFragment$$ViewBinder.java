/*
 * Wires the fragment's views. bind looks up et_money in the source view and stores it on the
 * target, then gives dismiss and commit debouncing click listeners that both forward to
 * target.OnClicked. unbind clears only the field, and the listeners stay on their views.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

// Generated code from Butter Knife. Do not modify!
public class AfterMarketOrderListFragment$$ViewBinder<T extends AfterMarketOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
    target.et_money = finder.castView(view, R.id.et_money, "field 'et_money'");
    view = finder.findRequiredView(source, R.id.dismiss, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.OnClicked(p0);
      }
    });
  }

  /**
   * Nulls the bound field. Nothing else is released here.
   */
  @Override public void unbind(T target) {
    target.et_money = null;
  }
}

/*
 * Fills RechangeIntegralActivity's three integral-related view fields from the layout and sends
 * clicks on the confirm view to OnClicked; unbind nulls those three fields.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class RechangeIntegralActivity$$ViewBinder<T extends RechangeIntegralActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with its quoted description when the id is missing, so binding stops at
    // the first absent view and later fields stay unset.
    view = finder.findRequiredView(source, R.id.tv_mine_integral, "field 'tv_mine_integral'");
    target.tv_mine_integral = finder.castView(view, R.id.tv_mine_integral, "field 'tv_mine_integral'");
    view = finder.findRequiredView(source, R.id.et_exchange_number, "field 'et_exchange_number'");
    target.et_exchange_number = finder.castView(view, R.id.et_exchange_number, "field 'et_exchange_number'");
    view = finder.findRequiredView(source, R.id.tv_need_integral, "field 'tv_need_integral'");
    target.tv_need_integral = finder.castView(view, R.id.tv_need_integral, "field 'tv_need_integral'");
    // The confirm view gets only a click handler and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.sure_rechange, "method 'OnClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Clicks are debounced, so rapid repeat taps on confirm do not each reach OnClicked.
        @Override public void doClick(
          View p0
        ) {
          target.OnClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tv_mine_integral = null;
    target.et_exchange_number = null;
    target.tv_need_integral = null;
  }
}

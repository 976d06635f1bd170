/*
 * Binds GetCashActivity's bank info view, amount input and cloud-point view to its fields. Clicks
 * on bank info, cloud point and submit each go through a debouncing listener to OnClicked. bind
 * finds each view by id in source and casts it to the field's type; unbind clears the three
 * fields.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class GetCashActivity$$ViewBinder<T extends GetCashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_info, "field 'tv_bank_info' and method 'OnClicked'");
    target.tv_bank_info = finder.castView(view, R.id.tv_bank_info, "field 'tv_bank_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    // The amount input gets no click handler; GetCashActivity watches its text instead.
    view = finder.findRequiredView(source, R.id.input_cash_monry, "field 'input_cash_monry'");
    target.input_cash_monry = finder.castView(view, R.id.input_cash_monry, "field 'input_cash_monry'");
    view = finder.findRequiredView(source, R.id.tv_starpoint, "field 'tv_starpoint' and method 'OnClicked'");
    target.tv_starpoint = finder.castView(view, R.id.tv_starpoint, "field 'tv_starpoint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    // Submit has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.submit, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_bank_info = null;
    target.input_cash_monry = null;
    target.tv_starpoint = null;
  }
}

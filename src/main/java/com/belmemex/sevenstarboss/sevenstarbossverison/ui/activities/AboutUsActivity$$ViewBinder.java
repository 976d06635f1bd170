/*
 * Connects the about screen's version and app-name text views to their fields and sends taps on
 * the update-check view to OnClicked. The update-check view is looked up for its listener only and
 * has no field, so unbind clears just the two text fields.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nowversion, "field 'nowversion'");
    target.nowversion = finder.castView(view, R.id.nowversion, "field 'nowversion'");
    view = finder.findRequiredView(source, R.id.appname, "field 'appname'");
    target.appname = finder.castView(view, R.id.appname, "field 'appname'");
    view = finder.findRequiredView(source, R.id.check_for_updates, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.nowversion = null;
    target.appname = null;
  }
}

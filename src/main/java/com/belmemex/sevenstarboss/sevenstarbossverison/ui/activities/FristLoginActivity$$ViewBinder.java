/*
 * Binds the launch screen's one ad image: bind looks it up by id in source, casts it to ImageView
 * and stores it on the target, and unbind clears the field again.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class FristLoginActivity$$ViewBinder<T extends FristLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_activity_launcher_ad_img, "field 'iv_activity_launcher_ad_img'");
    target.iv_activity_launcher_ad_img = finder.castView(view, R.id.iv_activity_launcher_ad_img, "field 'iv_activity_launcher_ad_img'");
  }

  @Override public void unbind(T target) {
    target.iv_activity_launcher_ad_img = null;
  }
}

/*
 * Binds CloudPointTranferActivity's five view fields from its layout through ButterKnife's
 * ViewBinder interface, and wires up the submit button. Each id is fetched with findRequiredView
 * and cast to the field's type. unbind clears the same five fields.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class CloudPointTranferActivity$$ViewBinder<T extends com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.CloudPointTranferActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_show_cloud_point_number, "field 'mTvShowCloudPointNumber'");
    target.mTvShowCloudPointNumber = finder.castView(view, R.id.tv_show_cloud_point_number, "field 'mTvShowCloudPointNumber'");
    view = finder.findRequiredView(source, R.id.et_input_phone_number, "field 'mEtInputPhoneNumber'");
    target.mEtInputPhoneNumber = finder.castView(view, R.id.et_input_phone_number, "field 'mEtInputPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_input_cloud_number, "field 'mEtInputCloudNumber'");
    target.mEtInputCloudNumber = finder.castView(view, R.id.et_input_cloud_number, "field 'mEtInputCloudNumber'");
    // The description names both the field and the method, because this one lookup serves both the
    // field assignment and the click listener below.
    view = finder.findRequiredView(source, R.id.submit_ok, "field 'mSubmitOk' and method 'onClick'");
    target.mSubmitOk = finder.castView(view, R.id.submit_ok, "field 'mSubmitOk'");
    // DebouncingOnClickListener is ButterKnife's listener that drops a second click arriving
    // before the first has been handled. It calls the target's no-argument onClick, so the clicked
    // view is not passed on.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_show_cloud_point_text, "field 'mTvShowCloudPointText'");
    target.mTvShowCloudPointText = finder.castView(view, R.id.tv_show_cloud_point_text, "field 'mTvShowCloudPointText'");
  }

  @Override public void unbind(T target) {
    target.mTvShowCloudPointNumber = null;
    target.mEtInputPhoneNumber = null;
    target.mEtInputCloudNumber = null;
    target.mSubmitOk = null;
    target.mTvShowCloudPointText = null;
  }
}

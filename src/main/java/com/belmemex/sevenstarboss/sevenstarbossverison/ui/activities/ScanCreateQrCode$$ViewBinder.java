/*
 * Binds the store QR screen's logo image, store-name text and QR image into ScanCreateQrCode's
 * fields by id, and unbind clears all three. None of these views gets a click listener.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class ScanCreateQrCode$$ViewBinder<T extends com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ScanCreateQrCode> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scan_icon_logo, "field 'mScanIconLogo'");
    target.mScanIconLogo = finder.castView(view, R.id.scan_icon_logo, "field 'mScanIconLogo'");
    view = finder.findRequiredView(source, R.id.scan_storename, "field 'mScanStorename'");
    target.mScanStorename = finder.castView(view, R.id.scan_storename, "field 'mScanStorename'");
    view = finder.findRequiredView(source, R.id.iv_scan_show, "field 'mIvScanShow'");
    target.mIvScanShow = finder.castView(view, R.id.iv_scan_show, "field 'mIvScanShow'");
  }

  /**
   * Clearing the fields lets the activity drop its references to the views after teardown.
   */
  @Override public void unbind(T target) {
    target.mScanIconLogo = null;
    target.mScanStorename = null;
    target.mIvScanShow = null;
  }
}

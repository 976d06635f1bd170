/*
 * Binds the four views of StoreManagerActivity's layout to its fields. Clicks on the head image,
 * the add-image button and the save text all go to onAddPlusClicked, which tells them apart by
 * view id. Each lookup goes through findRequiredView, so a layout missing one of these ids fails
 * at bind time with the quoted field description. DebouncingOnClickListener drops a click that
 * arrives while an earlier one is still being handled. unbind only clears the fields; the
 * listeners stay on the views.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class StoreManagerActivity$$ViewBinder<T extends StoreManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_head_img, "field 'chat_head_img' and method 'onAddPlusClicked'");
    target.chat_head_img = finder.castView(view, R.id.chat_head_img, "field 'chat_head_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddPlusClicked(p0);
      }
    });
    // The container gets no listener here; each thumbnail added to it later sets its own.
    view = finder.findRequiredView(source, R.id.ll_activity_vrified_imgs_container, "field 'llImgsContainer'");
    target.llImgsContainer = finder.castView(view, R.id.ll_activity_vrified_imgs_container, "field 'llImgsContainer'");
    view = finder.findRequiredView(source, R.id.iv_activity_publish_vrified_img, "field 'add_image' and method 'onAddPlusClicked'");
    target.add_image = finder.castView(view, R.id.iv_activity_publish_vrified_img, "field 'add_image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddPlusClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onAddPlusClicked'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddPlusClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.chat_head_img = null;
    target.llImgsContainer = null;
    target.add_image = null;
    target.tv_save = null;
  }
}

/*
 * Connects CredentialsInfoActivity's views to its fields and clicks with Butter Knife. bind finds
 * each view by id in source and casts it into the target's field. For the add-image view, the
 * submit button and the agreement entry it also sets a debounced listener that forwards to
 * onAddPlusClicked, which tells them apart by view id. A missing id makes findRequiredView fail
 * with the quoted description. unbind clears only the seven fields; the listeners stay on their
 * views.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class CredentialsInfoActivity$$ViewBinder<T extends CredentialsInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.corporate_name, "field 'corporate_name'");
    target.corporate_name = finder.castView(view, R.id.corporate_name, "field 'corporate_name'");
    view = finder.findRequiredView(source, R.id.id_card, "field 'id_card'");
    target.id_card = finder.castView(view, R.id.id_card, "field 'id_card'");
    view = finder.findRequiredView(source, R.id.business_license, "field 'business_license'");
    target.business_license = finder.castView(view, R.id.business_license, "field 'business_license'");
    view = finder.findRequiredView(source, R.id.register_number, "field 'register_number'");
    target.register_number = finder.castView(view, R.id.register_number, "field 'register_number'");
    view = finder.findRequiredView(source, R.id.ll_activity_vrified_imgs_container, "field 'llImgsContainer'");
    target.llImgsContainer = finder.castView(view, R.id.ll_activity_vrified_imgs_container, "field 'llImgsContainer'");
    // add_image is both a field and a click source, so this one lookup serves both the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.iv_activity_publish_vrified_img, "field 'add_image' and method 'onAddPlusClicked'");
    target.add_image = finder.castView(view, R.id.iv_activity_publish_vrified_img, "field 'add_image'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open the
    // image chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddPlusClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rb, "field 'rb'");
    target.rb = finder.castView(view, R.id.rb, "field 'rb'");
    // The submit button and the agreement entry are looked up only for their clicks. No field
    // keeps them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.submit, "method 'onAddPlusClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddPlusClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.Business_Agreement, "method 'onAddPlusClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddPlusClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.corporate_name = null;
    target.id_card = null;
    target.business_license = null;
    target.register_number = null;
    target.llImgsContainer = null;
    target.add_image = null;
    target.rb = null;
  }
}

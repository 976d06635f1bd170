/*
 * Binds each view in ShowShopApplicationActivity's layout to its matching field on the target, and
 * clears those fields again on unbind. bind looks up each required view by resource id in the
 * source and casts it to the field's declared type, in the same order the fields appear. unbind
 * nulls all eleven fields that bind set, so the target keeps no view references once it is
 * unbound. The quoted field description goes into the error ButterKnife raises when a view is
 * absent or of the wrong type.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.common.EnoughHeightGridView;

public class ShowShopApplicationActivity$$ViewBinder<T extends ShowShopApplicationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind with the finder and source chosen by ButterKnife.bind; every field below is
   * required, so a layout lacking any of these ids fails here instead of leaving a null field
   * behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view local is reused for each lookup, because only the cast result stored on the
    // target is kept.
    view = finder.findRequiredView(source, R.id.img_head_phone, "field 'img_head_phone'");
    target.img_head_phone = finder.castView(view, R.id.img_head_phone, "field 'img_head_phone'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'store_name'");
    target.store_name = finder.castView(view, R.id.store_name, "field 'store_name'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.tv_business_category, "field 'tv_business_category'");
    target.tv_business_category = finder.castView(view, R.id.tv_business_category, "field 'tv_business_category'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.details_address, "field 'details_address'");
    target.details_address = finder.castView(view, R.id.details_address, "field 'details_address'");
    view = finder.findRequiredView(source, R.id.corporate_name, "field 'corporate_name'");
    target.corporate_name = finder.castView(view, R.id.corporate_name, "field 'corporate_name'");
    view = finder.findRequiredView(source, R.id.id_card, "field 'id_card'");
    target.id_card = finder.castView(view, R.id.id_card, "field 'id_card'");
    view = finder.findRequiredView(source, R.id.business_license, "field 'business_license'");
    target.business_license = finder.castView(view, R.id.business_license, "field 'business_license'");
    view = finder.findRequiredView(source, R.id.register_number, "field 'register_number'");
    target.register_number = finder.castView(view, R.id.register_number, "field 'register_number'");
    // The grid is cast to EnoughHeightGridView, so the layout must declare that exact widget type
    // under this id or the cast fails.
    view = finder.findRequiredView(source, R.id.ehv_view_list_item, "field 'ehv_view_list_item'");
    target.ehv_view_list_item = finder.castView(view, R.id.ehv_view_list_item, "field 'ehv_view_list_item'");
  }

  /**
   * Must null the same set of fields that bind assigns; a field added to bind but left out here
   * would keep a stale view reference.
   */
  @Override public void unbind(T target) {
    target.img_head_phone = null;
    target.store_name = null;
    target.et_phone = null;
    target.tv_business_category = null;
    target.tv_area = null;
    target.details_address = null;
    target.corporate_name = null;
    target.id_card = null;
    target.business_license = null;
    target.register_number = null;
    target.ehv_view_list_item = null;
  }
}

/*
 * Binds the logistics screen's views to its activity. bind looks up each view in the source by
 * resource id and stores it, cast to the field's type, in a package-visible field of the target.
 * unbind sets the same eight fields back to null. bind must run before the activity reads any of
 * these fields.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

/**
 * The target type is bounded by ViewLogisticsActivity, so the fields assigned below must stay
 * non-private there.
 */
public class ViewLogisticsActivity$$ViewBinder<T extends ViewLogisticsActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		// findRequiredView fails when the layout lacks this id. The quoted text names the field in
		// that error, so the failure points at lvDetails.
		view = finder.findRequiredView(source, R.id.lv_activity_view_logistics_details, "field 'lvDetails'");
		// castView converts the found View to the field's declared type. A layout element of
		// another type fails here rather than at first use.
		target.lvDetails = finder.castView(view, R.id.lv_activity_view_logistics_details, "field 'lvDetails'");

		// The image and text views follow the same find-then-cast pair. Each id must exist in the
		// layout, or bind stops at that line.
		view = finder.findRequiredView(source, R.id.iv_activity_view_logistics_5, "field 'iv_activity_view_logistics_5'");
		target.iv_activity_view_logistics_5 = finder.castView(view, R.id.iv_activity_view_logistics_5, "field 'iv_activity_view_logistics_5'");
		view = finder.findRequiredView(source, R.id.tv_activity_view_logistics_9, "field 'tv_activity_view_logistics_9'");
		target.tv_activity_view_logistics_9 = finder.castView(view, R.id.tv_activity_view_logistics_9, "field 'tv_activity_view_logistics_9'");
		view = finder.findRequiredView(source, R.id.tv_activity_view_logistics_12, "field 'tv_activity_view_logistics_12'");
		target.tv_activity_view_logistics_12 = finder.castView(view, R.id.tv_activity_view_logistics_12, "field 'tv_activity_view_logistics_12'");
		view = finder.findRequiredView(source, R.id.tv_activity_view_logistics_15, "field 'tv_activity_view_logistics_15'");
		target.tv_activity_view_logistics_15 = finder.castView(view, R.id.tv_activity_view_logistics_15, "field 'tv_activity_view_logistics_15'");
		view = finder.findRequiredView(source, R.id.tv_activity_view_logistics_18, "field 'tv_activity_view_logistics_18'");
		target.tv_activity_view_logistics_18 = finder.castView(view, R.id.tv_activity_view_logistics_18, "field 'tv_activity_view_logistics_18'");
		view = finder.findRequiredView(source, R.id.tv_activity_view_logistics_24, "field 'tv_activity_view_logistics_24'");
		target.tv_activity_view_logistics_24 = finder.castView(view, R.id.tv_activity_view_logistics_24, "field 'tv_activity_view_logistics_24'");
		view = finder.findRequiredView(source, R.id.tv_activity_view_logistics_27, "field 'tv_activity_view_logistics_27'");
		target.tv_activity_view_logistics_27 = finder.castView(view, R.id.tv_activity_view_logistics_27, "field 'tv_activity_view_logistics_27'");
	}

	@Override
	public void unbind(T target) {

		// Clearing the fields drops the activity's references to the views once they are no longer
		// bound.
		target.lvDetails = null;

		target.iv_activity_view_logistics_5 = null;
		target.tv_activity_view_logistics_9 = null;
		target.tv_activity_view_logistics_12 = null;
		target.tv_activity_view_logistics_15 = null;
		target.tv_activity_view_logistics_18 = null;
		target.tv_activity_view_logistics_24 = null;
		target.tv_activity_view_logistics_27 = null;
	}
}

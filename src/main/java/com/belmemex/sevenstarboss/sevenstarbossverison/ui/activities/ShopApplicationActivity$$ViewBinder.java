/*
 * Connects the shop application screen's layout to its activity. bind looks up each required view
 * in the source by id and casts it into the matching field of the target. It also routes clicks on
 * five views to the target's single OnClicked handler, which tells them apart by view id. Three of
 * those clickable views (next, rl_business_category and rl_area) get a listener but no field.
 * unbind clears the eight fields so the activity no longer holds the views, while the listeners
 * stay attached to the views themselves.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class ShopApplicationActivity$$ViewBinder<T extends com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ShopApplicationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so every id bound here must exist in activity_shop_application.
        view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'OnClicked'");
        target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
        // DebouncingOnClickListener ignores a second click until it re-enables on the main thread,
        // so a fast double tap reaches OnClicked once. Each handler forwards the clicked view so
        // OnClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_head_phone, "field 'img_head_phone' and method 'OnClicked'");
        target.img_head_phone = finder.castView(view, R.id.img_head_phone, "field 'img_head_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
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
        view = finder.findRequiredView(source, R.id.tv_remark_info, "field 'tv_remark_info'");
        target.tv_remark_info = finder.castView(view, R.id.tv_remark_info, "field 'tv_remark_info'");
        // next has no field in the activity; it is reached only through this listener.
        view = finder.findRequiredView(source, R.id.next, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_business_category, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_area, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvLocation = null;
        target.img_head_phone = null;
        target.store_name = null;
        target.et_phone = null;
        target.tv_business_category = null;
        target.tv_area = null;
        target.details_address = null;
        target.tv_remark_info = null;
    }
}

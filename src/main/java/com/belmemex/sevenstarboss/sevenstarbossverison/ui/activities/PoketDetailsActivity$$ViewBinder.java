/*
 * Connects PoketDetailsActivity to its layout. bind looks up each required view by id and casts it
 * into the matching package-visible field, then sends clicks on three views to the activity's
 * OnClicled handler; unbind clears the fields again. findRequiredView fails when an id is absent
 * from the inflated layout, so every id listed here must exist in the activity's content view.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class PoketDetailsActivity$$ViewBinder<T extends PoketDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is followed by a cast to the field's declared type, so a layout view of
        // another type fails here rather than at first use.
        view = finder.findRequiredView(source, R.id.mine_integral, "field 'mine_integral'");
        target.mine_integral = finder.castView(view, R.id.mine_integral, "field 'mine_integral'");
        view = finder.findRequiredView(source, R.id.ll_head, "field 'll_head'");
        target.ll_head = finder.castView(view, R.id.ll_head, "field 'll_head'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = finder.findRequiredView(source, R.id.lv_details, "field 'lv_details'");
        target.lv_details = finder.castView(view, R.id.lv_details, "field 'lv_details'");
        view = finder.findRequiredView(source, R.id.tv_year, "field 'tv_year'");
        target.tv_year = finder.castView(view, R.id.tv_year, "field 'tv_year'");
        view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
        target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
        view = finder.findRequiredView(source, R.id.tv_use_record, "field 'tvUseRecord'");
        target.tvUseRecord = finder.castView(view, R.id.tv_use_record, "field 'tvUseRecord'");
        view = finder.findRequiredView(source, R.id.buy_star_point, "method 'OnClicled'");
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so fast repeated
        // taps on the buy, left-arrow or right-arrow views reach OnClicled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClicled(view);
            }
        });
        view = finder.findRequiredView(source, R.id.img_left, "method 'OnClicled'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClicled(view);
            }
        });
        view = finder.findRequiredView(source, R.id.img_right, "method 'OnClicled'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClicled(view);
            }
        });
    }
    /**
     * Only the fields are cleared; the click listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.mine_integral = null;
        target.ll_head = null;
        target.tv_type = null;
        target.lv_details = null;
        target.tv_year = null;
        target.tv_month = null;
        target.tvUseRecord = null;
    }
}

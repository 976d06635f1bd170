/*
 * Connects the layout's views to BuyStarPointActivity's fields and routes their clicks to its
 * handlers. bind looks up each id in source through the ButterKnife Finder, casts the view to the
 * field's declared type and stores it on the target. Where a handler is wanted, it then attaches a
 * debouncing click listener. The eight is_show rows all call target.onClick with the clicked view,
 * while sure_submit calls target.OnClicked and is never kept in a field. unbind nulls every field
 * that bind set, and bind must have run before any of those fields are read.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

/**
 * T may be BuyStarPointActivity or any subclass of it. Because this binder sits in the same
 * package, it assigns the activity's fields directly, which only works while those fields are not
 * private.
 */
public class BuyStarPointActivity$$ViewBinder<T extends BuyStarPointActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required: findRequiredView throws with the given description text if
     * the id is absent from source, so a layout missing any of these ids fails at bind time
     * instead of leaving a null field to fail later. The description strings only feed those error
     * messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup, and each listener is attached right after its
        // own lookup, before view is reassigned to the next id.
        View view;
        view = finder.findRequiredView(source, R.id.tv_show_message, "field 'mTvShowMessage'");

        // castView casts to the field's type, here inferred as TextView; a view of another class
        // under this id makes it throw with the same description.
        target.mTvShowMessage = finder.castView(view, R.id.tv_show_message, "field 'mTvShowMessage'");
        // The option rows come in triples of count label, price label and chosen marker, numbered
        // 0, 1 and then 3 to 8. There is no number 2, so eight rows are bound in all.
        view = finder.findRequiredView(source, R.id.tv_buy_cloud_point_number0, "field 'mTvBuyCloudPointNumber0'");

        target.mTvBuyCloudPointNumber0 = finder.castView(view, R.id.tv_buy_cloud_point_number0, "field 'mTvBuyCloudPointNumber0'");
        view = finder.findRequiredView(source, R.id.tv_spend_money_buy_cloud_point0, "field 'mTvSpendMoneyBuyCloudPoint0'");

        target.mTvSpendMoneyBuyCloudPoint0 = finder.castView(view, R.id.tv_spend_money_buy_cloud_point0, "field 'mTvSpendMoneyBuyCloudPoint0'");
        view = finder.findRequiredView(source, R.id.tv_is_choose_buy_cloud_point0, "field 'mTvIsChooseBuyCloudPoint0'");

        target.mTvIsChooseBuyCloudPoint0 = finder.castView(view, R.id.tv_is_choose_buy_cloud_point0, "field 'mTvIsChooseBuyCloudPoint0'");
        view = finder.findRequiredView(source, R.id.tv_buy_cloud_point_number1, "field 'mTvBuyCloudPointNumber1'");

        target.mTvBuyCloudPointNumber1 = finder.castView(view, R.id.tv_buy_cloud_point_number1, "field 'mTvBuyCloudPointNumber1'");
        view = finder.findRequiredView(source, R.id.tv_spend_money_buy_cloud_point1, "field 'mTvSpendMoneyBuyCloudPoint1'");

        target.mTvSpendMoneyBuyCloudPoint1 = finder.castView(view, R.id.tv_spend_money_buy_cloud_point1, "field 'mTvSpendMoneyBuyCloudPoint1'");
        view = finder.findRequiredView(source, R.id.tv_is_choose_buy_cloud_point1, "field 'mTvIsChooseBuyCloudPoint1'");

        target.mTvIsChooseBuyCloudPoint1 = finder.castView(view, R.id.tv_is_choose_buy_cloud_point1, "field 'mTvIsChooseBuyCloudPoint1'");
        // Numbering resumes at 3 here; the activity lists these views in order, so row 3 ends up
        // at list index 2.
        view = finder.findRequiredView(source, R.id.tv_buy_cloud_point_number3, "field 'mTvBuyCloudPointNumber3'");

        target.mTvBuyCloudPointNumber3 = finder.castView(view, R.id.tv_buy_cloud_point_number3, "field 'mTvBuyCloudPointNumber3'");
        view = finder.findRequiredView(source, R.id.tv_spend_money_buy_cloud_point3, "field 'mTvSpendMoneyBuyCloudPoint3'");

        target.mTvSpendMoneyBuyCloudPoint3 = finder.castView(view, R.id.tv_spend_money_buy_cloud_point3, "field 'mTvSpendMoneyBuyCloudPoint3'");
        view = finder.findRequiredView(source, R.id.tv_is_choose_buy_cloud_point3, "field 'mTvIsChooseBuyCloudPoint3'");

        target.mTvIsChooseBuyCloudPoint3 = finder.castView(view, R.id.tv_is_choose_buy_cloud_point3, "field 'mTvIsChooseBuyCloudPoint3'");
        view = finder.findRequiredView(source, R.id.tv_buy_cloud_point_number4, "field 'mTvBuyCloudPointNumber4'");

        target.mTvBuyCloudPointNumber4 = finder.castView(view, R.id.tv_buy_cloud_point_number4, "field 'mTvBuyCloudPointNumber4'");
        view = finder.findRequiredView(source, R.id.tv_spend_money_buy_cloud_point4, "field 'mTvSpendMoneyBuyCloudPoint4'");

        target.mTvSpendMoneyBuyCloudPoint4 = finder.castView(view, R.id.tv_spend_money_buy_cloud_point4, "field 'mTvSpendMoneyBuyCloudPoint4'");
        view = finder.findRequiredView(source, R.id.tv_is_choose_buy_cloud_point4, "field 'mTvIsChooseBuyCloudPoint4'");

        target.mTvIsChooseBuyCloudPoint4 = finder.castView(view, R.id.tv_is_choose_buy_cloud_point4, "field 'mTvIsChooseBuyCloudPoint4'");
        view = finder.findRequiredView(source, R.id.tv_buy_cloud_point_number5, "field 'mTvBuyCloudPointNumber5'");

        target.mTvBuyCloudPointNumber5 = finder.castView(view, R.id.tv_buy_cloud_point_number5, "field 'mTvBuyCloudPointNumber5'");
        view = finder.findRequiredView(source, R.id.tv_spend_money_buy_cloud_point5, "field 'mTvSpendMoneyBuyCloudPoint5'");

        target.mTvSpendMoneyBuyCloudPoint5 = finder.castView(view, R.id.tv_spend_money_buy_cloud_point5, "field 'mTvSpendMoneyBuyCloudPoint5'");
        view = finder.findRequiredView(source, R.id.tv_is_choose_buy_cloud_point5, "field 'mTvIsChooseBuyCloudPoint5'");

        target.mTvIsChooseBuyCloudPoint5 = finder.castView(view, R.id.tv_is_choose_buy_cloud_point5, "field 'mTvIsChooseBuyCloudPoint5'");
        view = finder.findRequiredView(source, R.id.tv_buy_cloud_point_number6, "field 'mTvBuyCloudPointNumber6'");

        target.mTvBuyCloudPointNumber6 = finder.castView(view, R.id.tv_buy_cloud_point_number6, "field 'mTvBuyCloudPointNumber6'");
        view = finder.findRequiredView(source, R.id.tv_spend_money_buy_cloud_point6, "field 'mTvSpendMoneyBuyCloudPoint6'");

        target.mTvSpendMoneyBuyCloudPoint6 = finder.castView(view, R.id.tv_spend_money_buy_cloud_point6, "field 'mTvSpendMoneyBuyCloudPoint6'");
        view = finder.findRequiredView(source, R.id.tv_is_choose_buy_cloud_point6, "field 'mTvIsChooseBuyCloudPoint6'");

        target.mTvIsChooseBuyCloudPoint6 = finder.castView(view, R.id.tv_is_choose_buy_cloud_point6, "field 'mTvIsChooseBuyCloudPoint6'");
        view = finder.findRequiredView(source, R.id.tv_buy_cloud_point_number7, "field 'mTvBuyCloudPointNumber7'");

        target.mTvBuyCloudPointNumber7 = finder.castView(view, R.id.tv_buy_cloud_point_number7, "field 'mTvBuyCloudPointNumber7'");
        view = finder.findRequiredView(source, R.id.tv_spend_money_buy_cloud_point7, "field 'mTvSpendMoneyBuyCloudPoint7'");

        target.mTvSpendMoneyBuyCloudPoint7 = finder.castView(view, R.id.tv_spend_money_buy_cloud_point7, "field 'mTvSpendMoneyBuyCloudPoint7'");
        view = finder.findRequiredView(source, R.id.tv_is_choose_buy_cloud_point7, "field 'mTvIsChooseBuyCloudPoint7'");

        target.mTvIsChooseBuyCloudPoint7 = finder.castView(view, R.id.tv_is_choose_buy_cloud_point7, "field 'mTvIsChooseBuyCloudPoint7'");
        view = finder.findRequiredView(source, R.id.tv_buy_cloud_point_number8, "field 'mTvBuyCloudPointNumber8'");

        target.mTvBuyCloudPointNumber8 = finder.castView(view, R.id.tv_buy_cloud_point_number8, "field 'mTvBuyCloudPointNumber8'");
        view = finder.findRequiredView(source, R.id.tv_spend_money_buy_cloud_point8, "field 'mTvSpendMoneyBuyCloudPoint8'");

        target.mTvSpendMoneyBuyCloudPoint8 = finder.castView(view, R.id.tv_spend_money_buy_cloud_point8, "field 'mTvSpendMoneyBuyCloudPoint8'");
        view = finder.findRequiredView(source, R.id.tv_is_choose_buy_cloud_point8, "field 'mTvIsChooseBuyCloudPoint8'");

        target.mTvIsChooseBuyCloudPoint8 = finder.castView(view, R.id.tv_is_choose_buy_cloud_point8, "field 'mTvIsChooseBuyCloudPoint8'");
        // The description names both the field and the handler because this one view is stored and
        // also given a click listener.
        view = finder.findRequiredView(source, R.id.is_show0, "field 'mIsShow0' and method 'onClick'");

        // The inferred type here is LinearLayout, matching how mIsShow0 is declared.
        target.mIsShow0 = finder.castView(view, R.id.is_show0, "field 'mIsShow0'");
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread, so a fast double tap on a row reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                // The clicked row itself is passed on, so the activity's single onClick tells the
                // rows apart by view.getId().
                target.onClick(p);
            }
        });
        view = finder.findRequiredView(source, R.id.is_show1, "field 'mIsShow1' and method 'onClick'");

        target.mIsShow1 = finder.castView(view, R.id.is_show1, "field 'mIsShow1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        // Same pattern as is_show0 and is_show1: all eight rows share the one onClick handler.
        view = finder.findRequiredView(source, R.id.is_show3, "field 'mIsShow3' and method 'onClick'");

        target.mIsShow3 = finder.castView(view, R.id.is_show3, "field 'mIsShow3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = finder.findRequiredView(source, R.id.is_show4, "field 'mIsShow4' and method 'onClick'");

        target.mIsShow4 = finder.castView(view, R.id.is_show4, "field 'mIsShow4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = finder.findRequiredView(source, R.id.is_show5, "field 'mIsShow5' and method 'onClick'");

        target.mIsShow5 = finder.castView(view, R.id.is_show5, "field 'mIsShow5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = finder.findRequiredView(source, R.id.is_show6, "field 'mIsShow6' and method 'onClick'");

        target.mIsShow6 = finder.castView(view, R.id.is_show6, "field 'mIsShow6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = finder.findRequiredView(source, R.id.is_show7, "field 'mIsShow7' and method 'onClick'");

        target.mIsShow7 = finder.castView(view, R.id.is_show7, "field 'mIsShow7'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        view = finder.findRequiredView(source, R.id.is_show8, "field 'mIsShow8' and method 'onClick'");

        target.mIsShow8 = finder.castView(view, R.id.is_show8, "field 'mIsShow8'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        // my_cloud_point gets no click listener; it is only bound so the activity can set its
        // text.
        view = finder.findRequiredView(source, R.id.my_cloud_point, "field 'my_cloud_point'");

        target.my_cloud_point = finder.castView(view, R.id.my_cloud_point, "field 'my_cloud_point'");
        // sure_submit is looked up only to attach its listener and is not stored, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.sure_submit, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                // OnClicked takes no argument, so the clicked view is not passed on.
                target.OnClicked();
            }
        });
    }

    /**
     * Clears references in the same order bind set them. The click listeners attached in bind are
     * not removed from the views.
     */
    @Override
    public void unbind(T target) {
                // After this runs, reading any of these fields before another bind yields null.
                target.mTvShowMessage = null;

        target.mTvBuyCloudPointNumber0 = null;

        target.mTvSpendMoneyBuyCloudPoint0 = null;

        target.mTvIsChooseBuyCloudPoint0 = null;

        target.mTvBuyCloudPointNumber1 = null;

        target.mTvSpendMoneyBuyCloudPoint1 = null;

        target.mTvIsChooseBuyCloudPoint1 = null;

        target.mTvBuyCloudPointNumber3 = null;

        target.mTvSpendMoneyBuyCloudPoint3 = null;

        target.mTvIsChooseBuyCloudPoint3 = null;

        target.mTvBuyCloudPointNumber4 = null;

        target.mTvSpendMoneyBuyCloudPoint4 = null;

        target.mTvIsChooseBuyCloudPoint4 = null;

        target.mTvBuyCloudPointNumber5 = null;

        target.mTvSpendMoneyBuyCloudPoint5 = null;

        target.mTvIsChooseBuyCloudPoint5 = null;

        target.mTvBuyCloudPointNumber6 = null;

        target.mTvSpendMoneyBuyCloudPoint6 = null;

        target.mTvIsChooseBuyCloudPoint6 = null;

        target.mTvBuyCloudPointNumber7 = null;

        target.mTvSpendMoneyBuyCloudPoint7 = null;

        target.mTvIsChooseBuyCloudPoint7 = null;

        target.mTvBuyCloudPointNumber8 = null;

        target.mTvSpendMoneyBuyCloudPoint8 = null;

        target.mTvIsChooseBuyCloudPoint8 = null;

        target.mIsShow0 = null;

        target.mIsShow1 = null;

        target.mIsShow3 = null;

        target.mIsShow4 = null;

        target.mIsShow5 = null;

        target.mIsShow6 = null;

        target.mIsShow7 = null;

        target.mIsShow8 = null;

        target.my_cloud_point = null;

    }
}

/*
 * Copies views from the day-query layout into ClearCarQueryDayActivity's four view fields through
 * ButterKnife's ViewBinder interface, and clears them again. bind looks up each id with
 * findRequiredView and casts the view to the field's type. The quoted field name is the text
 * ButterKnife puts in its error when an id is missing or the cast fails. unbind sets the same four
 * fields back to null.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class ClearCarQueryDayActivity$$ViewBinder<T extends com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ClearCarQueryDayActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_data_history, "field 'mTvDataHistory'");
    target.mTvDataHistory = finder.castView(view, R.id.tv_data_history, "field 'mTvDataHistory'");
    view = finder.findRequiredView(source, R.id.tv_data_clear_car_num, "field 'mTvDataClearCarNum'");
    target.mTvDataClearCarNum = finder.castView(view, R.id.tv_data_clear_car_num, "field 'mTvDataClearCarNum'");
    view = finder.findRequiredView(source, R.id.lv_clear_car_query_day, "field 'mLvClearCarQueryDay'");
    target.mLvClearCarQueryDay = finder.castView(view, R.id.lv_clear_car_query_day, "field 'mLvClearCarQueryDay'");
    view = finder.findRequiredView(source, R.id.activity_club_card_spending_history, "field 'mActivityClubCardSpendingHistory'");
    target.mActivityClubCardSpendingHistory = finder.castView(view, R.id.activity_club_card_spending_history, "field 'mActivityClubCardSpendingHistory'");
  }

  @Override public void unbind(T target) {
    target.mTvDataHistory = null;
    target.mTvDataClearCarNum = null;
    target.mLvClearCarQueryDay = null;
    target.mActivityClubCardSpendingHistory = null;
  }
}

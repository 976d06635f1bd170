/*
 * Binds the activity's pull-to-refresh list field to the view with id
 * lv_club_card_spending_history through ButterKnife's finder, which fails if that view is absent.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class CloudPointTranferHistoryActivity$$ViewBinder<T extends CloudPointTranferHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_club_card_spending_history, "field 'mLvClubCardSpendingHistory'");
    target.mLvClubCardSpendingHistory = finder.castView(view, R.id.lv_club_card_spending_history, "field 'mLvClubCardSpendingHistory'");
  }

  @Override public void unbind(T target) {
    // Clearing the field on unbind drops the activity's reference to the view.
    target.mLvClubCardSpendingHistory = null;
  }
}

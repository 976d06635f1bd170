/*
 * Looks up six required views in the source by id, casts each one to its field type and assigns it
 * to the matching field of the ClubCardSpendingHistory target. unbind sets those same six fields
 * back to null.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class ClubCardSpendingHistory$$ViewBinder<T extends ClubCardSpendingHistory> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_club_card_spending_history, "field 'mLvClubCardSpendingHistory'");
        target.mLvClubCardSpendingHistory = (PullToRefreshListView) finder.castView(view, R.id.lv_club_card_spending_history, "field 'mLvClubCardSpendingHistory'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.back_club_card_history, "field 'mBackClubCardHistory'");
        target.mBackClubCardHistory = (ImageView) finder.castView(view, R.id.back_club_card_history, "field 'mBackClubCardHistory'");
        view = finder.findRequiredView(source, R.id.tv_club_card_remove_phone, "field 'mTvClubCardRemovePhone'");
        target.mTvClubCardRemovePhone = (TextView) finder.castView(view, R.id.tv_club_card_remove_phone, "field 'mTvClubCardRemovePhone'");
        view = finder.findRequiredView(source, R.id.tv_club_card_already_pay, "field 'mTvClubCardAlreadyPay'");
        target.mTvClubCardAlreadyPay = (TextView) finder.castView(view, R.id.tv_club_card_already_pay, "field 'mTvClubCardAlreadyPay'");
        view = finder.findRequiredView(source, R.id.tv_culb_card_totalmoney, "field 'mTvCulbCardTotalmoney'");
        target.mTvCulbCardTotalmoney = (TextView) finder.castView(view, R.id.tv_culb_card_totalmoney, "field 'mTvCulbCardTotalmoney'");
    }

    @Override
    public void unbind(T target) {
        target.mLvClubCardSpendingHistory = null;
        target.mEtSearch = null;
        target.mBackClubCardHistory = null;
        target.mTvClubCardRemovePhone = null;
        target.mTvClubCardAlreadyPay = null;
        target.mTvCulbCardTotalmoney = null;
    }
}

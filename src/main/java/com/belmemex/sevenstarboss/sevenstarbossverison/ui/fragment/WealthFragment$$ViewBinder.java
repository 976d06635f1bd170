/*
 * Connects a WealthFragment to its inflated layout. bind looks up each layout id under the given
 * source and stores the twelve widget fields the fragment reads. It also attaches thirteen click
 * listeners, and all of them forward to the fragment's single OnClicked method, which switches on
 * the view id. Views that are only clickable, such as get_cash, set or bank_card, get a listener
 * but no field. unbind clears only the stored fields and leaves the listeners on the views
 * themselves.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

/**
 * ButterKnife finds this class by the target's class name plus the $$ViewBinder suffix, so
 * renaming either side breaks the link between them.
 */
public class WealthFragment$$ViewBinder<T extends com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.WealthFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: if an id is missing, the finder throws with the quoted
   * description naming the field or method. The layout must therefore contain all nineteen ids
   * used below.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each castView or setOnClickListener must follow
    // its own findRequiredView.
    View view;
    view = finder.findRequiredView(source, R.id.modify_payment_password, "field 'modify_payment_password' and method 'OnClicked'");
    // castView casts to the field's declared type, TextView here and ImageView for mImgMineScan,
    // and fails with the description if the widget in the layout has another type.
    target.modify_payment_password = finder.castView(view, R.id.modify_payment_password, "field 'modify_payment_password'");
    // The debouncing base class filters rapid repeat clicks before calling doClick. target is
    // final so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fragment_wealth_money, "field 'tv_fragment_wealth_money'");
    target.tv_fragment_wealth_money = finder.castView(view, R.id.tv_fragment_wealth_money, "field 'tv_fragment_wealth_money'");
    view = finder.findRequiredView(source, R.id.tv_fragment_wealth_getcash, "field 'tv_fragment_wealth_getcash'");
    target.tv_fragment_wealth_getcash = finder.castView(view, R.id.tv_fragment_wealth_getcash, "field 'tv_fragment_wealth_getcash'");
    view = finder.findRequiredView(source, R.id.tv_fragment_wealth_16, "field 'tv_fragment_wealth_16'");
    target.tv_fragment_wealth_16 = finder.castView(view, R.id.tv_fragment_wealth_16, "field 'tv_fragment_wealth_16'");
    view = finder.findRequiredView(source, R.id.tv_fragment_wealth_17, "field 'tv_fragment_wealth_17'");
    target.tv_fragment_wealth_17 = finder.castView(view, R.id.tv_fragment_wealth_17, "field 'tv_fragment_wealth_17'");
    view = finder.findRequiredView(source, R.id.tv_fragment_wealth_23, "field 'tv_fragment_wealth_23'");
    target.tv_fragment_wealth_23 = finder.castView(view, R.id.tv_fragment_wealth_23, "field 'tv_fragment_wealth_23'");
    // This id both fills a field and gets a listener, so tapping the frozen cloud-point text opens
    // its detail list.
    view = finder.findRequiredView(source, R.id.tv_fragment_wealth_24, "field 'tv_fragment_wealth_24' and method 'OnClicked'");
    target.tv_fragment_wealth_24 = finder.castView(view, R.id.tv_fragment_wealth_24, "field 'tv_fragment_wealth_24'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fragment_wealth_28, "field 'tv_fragment_wealth_28'");
    target.tv_fragment_wealth_28 = finder.castView(view, R.id.tv_fragment_wealth_28, "field 'tv_fragment_wealth_28'");
    view = finder.findRequiredView(source, R.id.club_card_spending_history, "field 'mClubCardSpendingHistory' and method 'OnClicked'");
    target.mClubCardSpendingHistory = finder.castView(view, R.id.club_card_spending_history, "field 'mClubCardSpendingHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_recode, "field 'mTvCheckRecode' and method 'OnClicked'");
    target.mTvCheckRecode = finder.castView(view, R.id.tv_check_recode, "field 'mTvCheckRecode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_mine_scan, "field 'mImgMineScan' and method 'OnClicked'");
    target.mImgMineScan = finder.castView(view, R.id.img_mine_scan, "field 'mImgMineScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cloud_point_transfer, "field 'mCloudPointTransfer' and method 'OnClicked'");
    target.mCloudPointTransfer = finder.castView(view, R.id.cloud_point_transfer, "field 'mCloudPointTransfer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    // From here on the ids are click-only: the fragment has no field for them, so nothing is
    // stored and unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.get_cash, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.intgral_rechange, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.income_cost_record, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_record, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.intgral_details, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_card, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set, "method 'OnClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
  }

  /**
   * Nulls the same twelve fields that bind assigned, so the fragment keeps no references into a
   * discarded layout; click listeners are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.modify_payment_password = null;
    target.tv_fragment_wealth_money = null;
    target.tv_fragment_wealth_getcash = null;
    target.tv_fragment_wealth_16 = null;
    target.tv_fragment_wealth_17 = null;
    target.tv_fragment_wealth_23 = null;
    target.tv_fragment_wealth_24 = null;
    target.tv_fragment_wealth_28 = null;
    target.mClubCardSpendingHistory = null;
    target.mTvCheckRecode = null;
    target.mImgMineScan = null;
    target.mCloudPointTransfer = null;
  }
}

/*
 * Connects RefundDetailsActivity to its layout: thirteen text, edit and layout views are found by
 * id and cast into matching fields, and five views get click handlers. Agree and reject call
 * OnClicked with the clicked view, while buyer name, dismiss and commit call OnClickeds, so each
 * method tells its sources apart by view id. Unbind nulls every bound field; dismiss and commit
 * have no field and are left out.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class RefundDetailsActivity$$ViewBinder<T extends RefundDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in this order and the first missing id throws with its quoted description,
    // leaving later fields unset.
    view = finder.findRequiredView(source, R.id.tv_activity_refund_details_application_date, "field 'tvApplicationDate'");
    target.tvApplicationDate = finder.castView(view, R.id.tv_activity_refund_details_application_date, "field 'tvApplicationDate'");
    view = finder.findRequiredView(source, R.id.tv_activity_refund_details_transaction_amount2, "field 'tvTransactionAmount2'");
    target.tvTransactionAmount2 = finder.castView(view, R.id.tv_activity_refund_details_transaction_amount2, "field 'tvTransactionAmount2'");
    view = finder.findRequiredView(source, R.id.tv_activity_refund_details_5, "field 'tv_activity_refund_details_5'");
    target.tv_activity_refund_details_5 = finder.castView(view, R.id.tv_activity_refund_details_5, "field 'tv_activity_refund_details_5'");
    // castView returns the view as the field's declared type, here a LinearLayout; a view of
    // another type at this id fails the cast with the same description.
    view = finder.findRequiredView(source, R.id.ll_activity_refund_details_37, "field 'll_activity_refund_details_37'");
    target.ll_activity_refund_details_37 = finder.castView(view, R.id.ll_activity_refund_details_37, "field 'll_activity_refund_details_37'");
    // This view is both a field and a click source, so its description names both.
    view = finder.findRequiredView(source, R.id.tv_activity_refund_details_agree_refund_application, "field 'tvAgreeRefundApplication' and method 'OnClicked'");
    target.tvAgreeRefundApplication = finder.castView(view, R.id.tv_activity_refund_details_agree_refund_application, "field 'tvAgreeRefundApplication'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked view; OnClicked switches on its id to tell agree from reject.
          target.OnClicked(p0);
        }
      });
    // Reject shares the OnClicked handler with agree, each through its own debouncing listener.
    view = finder.findRequiredView(source, R.id.tv_activity_refund_details_reject_refund_application, "field 'tvRejectRefundApplication' and method 'OnClicked'");
    target.tvRejectRefundApplication = finder.castView(view, R.id.tv_activity_refund_details_reject_refund_application, "field 'tvRejectRefundApplication'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_activity_refund_details_application_date2, "field 'tvApplicationDate2'");
    target.tvApplicationDate2 = finder.castView(view, R.id.tv_activity_refund_details_application_date2, "field 'tvApplicationDate2'");
    view = finder.findRequiredView(source, R.id.tv_activity_refund_details_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_activity_refund_details_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_activity_refund_details_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_activity_refund_details_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.tv_activity_refund_details_refund_type, "field 'tvRefundType'");
    target.tvRefundType = finder.castView(view, R.id.tv_activity_refund_details_refund_type, "field 'tvRefundType'");
    // The buyer name view is a bound field and also a click source routed to OnClickeds.
    view = finder.findRequiredView(source, R.id.tv_activity_refund_details_buyer_name, "field 'tvBuyerName' and method 'OnClickeds'");
    target.tvBuyerName = finder.castView(view, R.id.tv_activity_refund_details_buyer_name, "field 'tvBuyerName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClickeds(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_activity_refund_details_transaction_amount, "field 'tvTransactionAmount'");
    target.tvTransactionAmount = finder.castView(view, R.id.tv_activity_refund_details_transaction_amount, "field 'tvTransactionAmount'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
    target.et_money = finder.castView(view, R.id.et_money, "field 'et_money'");
    // Dismiss and commit are click-only views with no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.dismiss, "method 'OnClickeds'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClickeds(p0);
        }
      });
    // Commit routes to the same OnClickeds as dismiss; the activity decides what each does by id.
    view = finder.findRequiredView(source, R.id.commit, "method 'OnClickeds'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClickeds(p0);
        }
      });
  }

  /**
   * Clears the thirteen fields in the order they were bound; the click listeners stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.tvApplicationDate = null;
    target.tvTransactionAmount2 = null;
    target.tv_activity_refund_details_5 = null;
    target.ll_activity_refund_details_37 = null;
    target.tvAgreeRefundApplication = null;
    target.tvRejectRefundApplication = null;
    target.tvApplicationDate2 = null;
    target.tvOrderNumber = null;
    target.tvReason = null;
    target.tvRefundType = null;
    target.tvBuyerName = null;
    target.tvTransactionAmount = null;
    target.et_money = null;
  }
}

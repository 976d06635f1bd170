/*
 * Connects each view of an AfterMarketAdapter row to its holder field and releases them again.
 * bind looks up twelve ids in the row's source, casts each found view to the field's declared type
 * and stores it in the holder; unbind sets the same twelve fields to null. Both methods must list
 * the same fields as the @Bind annotations in AfterMarketAdapter.ViewHolder, or a field is left
 * unset or keeps holding its view.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

/**
 * T is bounded by type, so the same binder serves ViewHolder and any subclass of it.
 */
public class AfterMarketAdapter$ViewHolder$$ViewBinder<T extends AfterMarketAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted field name when the row lacks the id, so a layout that
   * drops any one of these ids fails the whole bind instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_user_head, "field 'img_user_head'");
    // castView checks the found view against the field type, so a mismatched id fails here instead
    // of at first use.
    target.img_user_head = finder.castView(view, R.id.img_user_head, "field 'img_user_head'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.img_buy_product, "field 'img_buy_product'");
    target.img_buy_product = finder.castView(view, R.id.img_buy_product, "field 'img_buy_product'");
    view = finder.findRequiredView(source, R.id.tv_buy_product_name, "field 'tv_buy_product_name'");
    target.tv_buy_product_name = finder.castView(view, R.id.tv_buy_product_name, "field 'tv_buy_product_name'");
    view = finder.findRequiredView(source, R.id.tv_buy_product_sales, "field 'tv_buy_product_sales'");
    target.tv_buy_product_sales = finder.castView(view, R.id.tv_buy_product_sales, "field 'tv_buy_product_sales'");
    view = finder.findRequiredView(source, R.id.tv_buy_product_money_and_postmoney, "field 'tv_buy_product_money_and_postmoney'");
    target.tv_buy_product_money_and_postmoney = finder.castView(view, R.id.tv_buy_product_money_and_postmoney, "field 'tv_buy_product_money_and_postmoney'");
    view = finder.findRequiredView(source, R.id.tv_buy_product_number, "field 'tv_buy_product_number'");
    target.tv_buy_product_number = finder.castView(view, R.id.tv_buy_product_number, "field 'tv_buy_product_number'");
    view = finder.findRequiredView(source, R.id.tv_transaction_money, "field 'tv_transaction_money'");
    target.tv_transaction_money = finder.castView(view, R.id.tv_transaction_money, "field 'tv_transaction_money'");
    view = finder.findRequiredView(source, R.id.tv_refund_monry, "field 'tv_refund_monry'");
    target.tv_refund_monry = finder.castView(view, R.id.tv_refund_monry, "field 'tv_refund_monry'");
    view = finder.findRequiredView(source, R.id.tv_delect_order, "field 'tv_delect_order'");
    target.tv_delect_order = finder.castView(view, R.id.tv_delect_order, "field 'tv_delect_order'");
    view = finder.findRequiredView(source, R.id.tv_refund_details, "field 'tv_refund_details'");
    target.tv_refund_details = finder.castView(view, R.id.tv_refund_details, "field 'tv_refund_details'");
  }

  /**
   * Clearing the fields lets the holder drop its references to the row's views; afterwards every
   * field is null, so handleData must not run on an unbound holder.
   */
  @Override public void unbind(T target) {
    target.img_user_head = null;
    target.tv_user_name = null;
    target.tv_status = null;
    target.img_buy_product = null;
    target.tv_buy_product_name = null;
    target.tv_buy_product_sales = null;
    target.tv_buy_product_money_and_postmoney = null;
    target.tv_buy_product_number = null;
    target.tv_transaction_money = null;
    target.tv_refund_monry = null;
    target.tv_delect_order = null;
    target.tv_refund_details = null;
  }
}

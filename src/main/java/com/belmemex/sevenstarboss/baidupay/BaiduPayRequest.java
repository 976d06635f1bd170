/*
 * A pay request that keeps the activity, goods name and price and passes the order number and tn
 * on to PayRequest. All of its fields are final and set once in the constructor.
 */
package com.belmemex.sevenstarboss.baidupay;

import android.app.Activity;

import com.lovely3x.common.managements.pay.PayRequest;

/**
 * A Baidu wallet payment of an order (the app passes the order number as the goods name too). No PayAction handles
 * Baidu pay here (its SDK can't be had), so PaymentManager reports it unpaid.
 */
public class BaiduPayRequest extends PayRequest {
    public final Activity mActivity;

    public final String mGoodsName;

    public final String mPrice;

    public BaiduPayRequest(Activity activity, String orderNum, String goodsName, String tn, String price) {
        super(orderNum, tn);
        this.mActivity = activity;
        this.mGoodsName = goodsName;
        this.mPrice = price;
    }
}

/*
 * Carries the fields of one UnionPay payment as final public fields for whatever handles the
 * request. It keeps the activity, the goods' name, description and price, the trade number and the
 * mode exactly as given, without checking them.
 */
package com.belmemex.sevenstarboss.unionpay;

import android.app.Activity;

import com.lovely3x.common.managements.pay.PayRequest;

/**
 * A UnionPay payment: the trade number (tn) the server prepared and the UnionPay mode ("00" production,
 * "01" test). No PayAction handles UnionPay here (its SDK can't be had), so PaymentManager reports it unpaid.
 */
public class UnionPayRequest extends PayRequest {
    public final Activity mActivity;

    public final String mCommodityName;

    public final String mCommodityDesc;

    public final String mPrice;

    public final String mTn;

    /**
     * Kept as the text given; RSAUtil.verify treats "01" as test and anything else as production.
     */
    public final String mMode;

    public UnionPayRequest(Activity activity, String commodityName, String commodityDesc, String price, String tn, String mode) {
        // The trade number fills both PayRequest constructor arguments.
        super(tn, tn);
        this.mActivity = activity;
        this.mCommodityName = commodityName;
        this.mCommodityDesc = commodityDesc;
        this.mPrice = price;
        this.mTn = tn;
        this.mMode = mode;
    }
}

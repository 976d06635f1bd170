/*
 * Carries what payV2 needs to build an Alipay order: name, description and price as given, plus
 * the activity used to start PayTask. The order number goes to PayRequest as both constructor
 * arguments.
 */
package com.belmemex.sevenstarboss.alipay;

import com.lovely3x.common.activities.CommonActivity;
import com.lovely3x.common.managements.pay.PayRequest;

public class AliPayPayRequest extends PayRequest {
    public final String mCommodityName;

    public final String mCommodityDesc;

    public final String mPrice;

    public final CommonActivity mActivity;

    public AliPayPayRequest(CommonActivity context, String commodityName, String commodityDesc, String price, String orderNum) {
        super(orderNum, orderNum);
        this.mCommodityName = commodityName;
        this.mCommodityDesc = commodityDesc;
        this.mPrice = price;
        this.mActivity = context;
    }
}

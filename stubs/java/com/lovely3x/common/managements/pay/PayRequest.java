/* Replacement of the com.lovely3x common library (not served): what is to be paid (order number and trade number). */
package com.lovely3x.common.managements.pay;

public class PayRequest {

    public final String orderNum;

    /** the trade number / transaction token of the payment channel */
    public final String tradeNo;

    public PayRequest(String orderNum, String tradeNo) {
        this.orderNum = orderNum;
        this.tradeNo = tradeNo;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{orderNum='" + orderNum + "', tradeNo='" + tradeNo + "'}";
    }
}

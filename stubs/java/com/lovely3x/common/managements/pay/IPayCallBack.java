/* Replacement of the com.lovely3x common library (not served): told the result of a payment. The nested enums
 * are what the simple names PayMethod / PayResult mean inside an implementing class. */
package com.lovely3x.common.managements.pay;

public interface IPayCallBack {

    enum PayMethod {
        AliPay, AliPay2, WeChatPay, UnionPay, BaiDuPay
    }

    enum PayResult {
        Successful, Fail, Waiting, UserCancel
    }

    void onPayResult(PayMethod payMethod, PayResult payResult);
}

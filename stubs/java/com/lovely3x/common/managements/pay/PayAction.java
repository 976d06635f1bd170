/* Replacement of the com.lovely3x common library (not served): carries out payments of the methods it knows. */
package com.lovely3x.common.managements.pay;

public interface PayAction {

    /** @return true when this action took the payment */
    boolean pay(PayRequest payRequest, IPayCallBack.PayMethod payMethod);
}

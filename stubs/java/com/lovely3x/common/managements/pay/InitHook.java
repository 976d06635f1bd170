/* Replacement of the com.lovely3x common library (not served): set-up called with the manager it hooks into. */
package com.lovely3x.common.managements.pay;

public interface InitHook<T> {
    void onInit(T target);
}

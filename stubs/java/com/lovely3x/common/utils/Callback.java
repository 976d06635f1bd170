/* Replacement of the com.lovely3x UI library (not served): a result callback; code 0 means success. */
package com.lovely3x.common.utils;

public interface Callback<T> {

    void onCallback(T data, int code);
}

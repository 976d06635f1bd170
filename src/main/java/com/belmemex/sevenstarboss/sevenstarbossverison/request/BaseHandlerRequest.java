/*
 * Thin HandlerRequestImpl subclass whose only addition is getHandler, which returns the inherited
 * mHandler field.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.request;

import android.os.Handler;

import com.lovely3x.common.requests.impl.HandlerRequestImpl;

/**
 * 需要直接持有handler的Request
 */
public class BaseHandlerRequest extends HandlerRequestImpl {

    public BaseHandlerRequest(Handler mHandler) {
        super(mHandler);
    }

    public Handler getHandler() {
        return mHandler;
    }

}

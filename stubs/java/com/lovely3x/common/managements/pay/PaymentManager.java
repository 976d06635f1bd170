/* Replacement of the com.lovely3x common library (not served): hands payment requests to the registered
 * PayActions and their results to the registered callbacks (on the main thread). */
package com.lovely3x.common.managements.pay;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PaymentManager {

    private static PaymentManager sInstance;

    private final List<PayAction> mActions = new CopyOnWriteArrayList<>();
    private final List<IPayCallBack> mCallBacks = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static synchronized PaymentManager getInstance() {
        if (sInstance == null) sInstance = new PaymentManager();
        return sInstance;
    }

    public PaymentManager() {
    }

    /** Runs hook.onInit(this) at once (the hook registers its PayActions there). */
    public void registerInitHook(InitHook<PaymentManager> hook) {
        if (hook != null) hook.onInit(this);
    }

    public void registerPayAction(PayAction action) {
        if (action != null && !mActions.contains(action)) mActions.add(action);
    }

    public void unregisterPayAction(PayAction action) {
        mActions.remove(action);
    }

    public void registerPaymentCallBack(IPayCallBack callBack) {
        if (callBack != null && !mCallBacks.contains(callBack)) mCallBacks.add(callBack);
    }

    public void unregisterPaymentCallBack(IPayCallBack callBack) {
        mCallBacks.remove(callBack);
    }

    /**
     * Offers the request to each PayAction until one takes it.
     *
     * @return true when an action took it; otherwise the callbacks are told Fail
     */
    public boolean sendPaymentRequest(PayRequest request, IPayCallBack.PayMethod method) {
        for (PayAction action : mActions) {
            if (action.pay(request, method)) return true;
        }
        notifyPayResult(method, IPayCallBack.PayResult.Fail);
        return false;
    }

    /** registerPaymentCallBack(callBack) + sendPaymentRequest(request, method) */
    public boolean pay(PayRequest request, IPayCallBack.PayMethod method, IPayCallBack callBack) {
        registerPaymentCallBack(callBack);
        return sendPaymentRequest(request, method);
    }

    /** Tells every registered callback (main thread); a callback may unregister itself meanwhile. */
    public void notifyPayResult(final IPayCallBack.PayMethod method, final IPayCallBack.PayResult result) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                for (IPayCallBack cb : mCallBacks) cb.onPayResult(method, result);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else mMainHandler.post(r);
    }
}

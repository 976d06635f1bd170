/*
 * Alipay payment action for PaymentManager: onInit registers the shared INSTANCE, and pay accepts
 * only AliPay2 requests that are AliPayPayRequest. payV2 builds and signs the order string on the
 * calling thread, runs the blocking PayTask on a new thread, and sends the result map to mHandler.
 * mHandler then reports success or failure to PaymentManager.
 */
package com.belmemex.sevenstarboss.alipay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lovely3x.common.activities.CommonActivity;
import com.lovely3x.common.managements.pay.IPayCallBack;
import com.lovely3x.common.managements.pay.InitHook;
import com.lovely3x.common.managements.pay.PayAction;
import com.lovely3x.common.managements.pay.PayRequest;
import com.lovely3x.common.managements.pay.PaymentManager;
import com.lovely3x.common.utils.ALog;

import java.util.Map;

public class AliPay2Action implements PayAction, InitHook<PaymentManager> {
    public static final AliPay2Action INSTANCE = new AliPay2Action();

    private static final int SDK_PAY_FLAG = 1;

    public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";

    public static final String APPID = "YOUR_ALIPAY_APP_ID";


    /**
     * Created together with INSTANCE when the class loads, so it is bound to the looper of the
     * loading thread and results are handled there; that thread must have a looper, such as the
     * main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is always the map from PayTask.payV2, set in payV2's runnable.
                    PayResult2 payResult = new PayResult2((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.AliPay, IPayCallBack.PayResult.Successful);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.AliPay, IPayCallBack.PayResult.Fail);

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public boolean pay(PayRequest payRequest, IPayCallBack.PayMethod payMethod) {
        // Stays false for any other pay method or request type, leaving the request unhandled by
        // this action.
        boolean handle = false;
        if (payMethod == IPayCallBack.PayMethod.AliPay2) {

            if (payRequest instanceof AliPayPayRequest) {
                payV2(((AliPayPayRequest) payRequest).mActivity, (AliPayPayRequest) payRequest);
                handle = true;
            }
        }
        return handle;
    }

    /**
     * 支付宝支付
     */
    public void payV2(final CommonActivity context, AliPayPayRequest aliPayPayRequest) {
        /**
         * 加签过程在客户端完成；
         * privateKey等数据不应放在客户端，加签过程应放在服务端完成；
         */
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(APPID, aliPayPayRequest);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String sign = OrderInfoUtil2_0.getSign(params, RSA_PRIVATE);
        // The final order string is the encoded parameters, then "&", then the value returned by
        // getSign.
        final String orderInfo = orderParam + "&" + sign;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                // Blocks until the user finishes or leaves the Alipay flow; true asks the SDK to
                // show its loading view.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                ALog.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result back to the handler's thread, because the PaymentManager
                // callbacks are made from handleMessage.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onInit(PaymentManager paymentManager) {
        paymentManager.registerPayAction(INSTANCE);
    }
}

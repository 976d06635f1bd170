/* Stand-in for the Alipay payment SDK's PayTask (a billing service that can't be used here): payV2 takes the signed
 * order string and answers as the SDK does when the user leaves the payment unpaid (resultStatus "6001", user
 * cancelled). A test sets another answer for later calls with setAnswer (e.g. "9000" = paid) and resetAnswer. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String RESULT_PAID = "9000";
    public static final String RESULT_USER_CANCEL = "6001";

    private static volatile String sResultStatus = RESULT_USER_CANCEL;
    private static volatile String sLastOrderInfo;

    private final Activity mActivity;

    public PayTask(Activity activity) {
        this.mActivity = activity;
    }

    /** The answer (resultStatus) every later payV2 call gives. */
    public static void setAnswer(String resultStatus) {
        sResultStatus = resultStatus == null ? RESULT_USER_CANCEL : resultStatus;
    }

    /** Back to the user-cancelled answer. */
    public static void resetAnswer() {
        sResultStatus = RESULT_USER_CANCEL;
    }

    /** The order string of the last payV2 call (null before any). */
    public static String getLastOrderInfo() {
        return sLastOrderInfo;
    }

    /** @return resultStatus, result and memo of the payment */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // This returns at once, with an empty result; the real SDK opens the payment screen and
        // blocks until the user finishes.
        sLastOrderInfo = orderInfo;
        String status = sResultStatus;
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", status);
        answer.put("result", "");
        answer.put("memo", RESULT_PAID.equals(status) ? "支付成功" : RESULT_USER_CANCEL.equals(status) ? "用户中途取消" : "支付未完成");
        return answer;
    }
}

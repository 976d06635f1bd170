/*
 * Shows the order amount and a list of payment methods, then pays the order with the chosen one.
 * The prepared order arrives as a required extra, and submit sends a pay request for that order
 * through WealthRequest. The reply comes back to handleResponseMessage: a first item of "1" counts
 * as paid. Any other reply carries third-party data, which onThirdPayPrepareResult turns into a
 * PayRequest sent through PaymentManager, with a one-shot callback that closes the screen on
 * success. Type "1" first gets a password from PaymentPasswordInputActivity via
 * dispatchOnActivityForResultEvent, and onActivityResult turns the UnionPay app's answer into a
 * PaymentManager notification.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.alipay.AliPayPayRequest;
import com.belmemex.sevenstarboss.baidupay.BaiduPayRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.PayMethodListAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PayMethod;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PrepareIndentResult;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ThirdPayPrepareResult;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.utils.IntentUtils;
import com.belmemex.sevenstarboss.unionpay.RSAUtil;
import com.belmemex.sevenstarboss.unionpay.UnionPayRequest;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.common.managements.pay.IPayCallBack;
import com.lovely3x.common.managements.pay.PayRequest;
import com.lovely3x.common.managements.pay.PaymentManager;
import com.lovely3x.common.utils.Md5Utils;
import com.lovely3x.common.utils.Response;
import com.lovely3x.common.widgets.EnoughHeightListView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付方式选择界面
 */
public class PaymentInfoActivity extends TitleActivity implements ListAdapter.OnItemClickedListener<PayMethod> {

    /**
     * 返回参数,支付单号，订单支付成功后的单号
     */
    public final static String EXTRA_PAYMENT_INDENT_NUM = "extra.payment.indent.num";
    /**
     * Key for the PrepareIndentResult Parcelable this screen requires; onInitExtras throws if it
     * is absent.
     */
    public static final String EXTRA_PREPARE_INDENT_RESULT = "extra.prepare.indent.result";
    /**
     * Message what that tags pay replies, so handleResponseMessage can tell them from other
     * messages on the activity's handler.
     */
    private static final int HANDLER_WHAT_PAY = 19;
    private static final int REQUEST_CODE_INPUT_PAY_PASSWORD = 18;
    @Bind(R.id.ehlv_activity_payment_info_payment_method_list)
    EnoughHeightListView ehlvPaymentMethodList;
    @Bind(R.id.tv_activity_payment_info_amount)
    TextView tvAmount;

    private WealthRequest wealthRequest;

    /**
     * Set once in onInitExtras and read for the shown amount, the order number sent with each pay
     * request, and the number handed back on success.
     */
    private PrepareIndentResult mPrepareIndentResult;

    @Override
    protected void onInitExtras(@NonNull Bundle extras) {
        super.onInitExtras(extras);
        mPrepareIndentResult = extras.getParcelable(EXTRA_PREPARE_INDENT_RESULT);
        // Failing here lets the rest of the class read mPrepareIndentResult without null checks.
        if (mPrepareIndentResult == null) throw new NullPointerException("Prepare indent result can't be null.");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_payment_info;
    }

    @Override
    protected void initViews() {
        // Fills ehlvPaymentMethodList and tvAmount and hooks the submit click to OnClicked.
        ButterKnife.bind(this);
        setTitle(getString(R.string.payment_info));

    }

    /**
     * 创建支付选择列表
     *
     * @param amountIsAvailable 余额可否支付
     * @return 支付方式列表
     */
    protected List<PayMethod> makeMethodList(boolean amountIsAvailable) {
        // The type ids here are the strings OnClicked sends as the payment type and
        // onThirdPayPrepareResult matches again. Arrays.asList gives a fixed-size list.
        return Arrays.asList(
                new PayMethod("2", getString(R.string.alipay_paymnet), R.drawable.alipay, true),
                new PayMethod("3", getString(R.string.wechat_pay), R.drawable.wechatpay, true),
                new PayMethod("4", getString(R.string.unoin_pay), R.drawable.unionpay, true)
        );
    }

    @Override
    protected void onViewInitialized() {
        // Pay requests report back on the activity's handler, where handleResponseMessage picks
        // out HANDLER_WHAT_PAY.
        wealthRequest = new WealthRequest(getHandler());
        // 加载数据
        tvAmount.setText(String.format(Locale.US, "¥ %s", mPrepareIndentResult.getMoney()));

        // 初始化列表.
        mPayMethodListAdapter = (new PayMethodListAdapter(
                makeMethodList(Double.parseDouble(String.valueOf(100.0)) >= Double.parseDouble(String.valueOf(100.0))),
                this));
        // List taps go to onClicked, which marks the tapped method as checked; submit later reads
        // that check.
        ehlvPaymentMethodList.setAdapter(mPayMethodListAdapter);
        mPayMethodListAdapter.setmOnItemClickedListener(this);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }


    @SuppressWarnings("unused")
    @OnClick(R.id.tv_submit)
    void OnClicked() {
        // findCheckedItem gives the checked type id, and the loop maps it back to its PayMethod.
        // If nothing matches, for example when no method is checked yet, the tap does nothing.
        String payMethodId = mPayMethodListAdapter.findCheckedItem();

        PayMethod selectedPayMethod = null;

        for (PayMethod payMethod : mPayMethodListAdapter.getDatas()) {
            if (payMethod.typeId.equals(payMethodId)) {
                selectedPayMethod = payMethod;
                break;
            }
        }

        if (selectedPayMethod != null) {
            // Type "1" needs a password first, so its request waits for the password screen to
            // return. Other types are sent at once with a null password.
            if (selectedPayMethod.typeId.equals("1")) {
                // 余额支付
                launchActivityForResult(PaymentPasswordInputActivity.class, REQUEST_CODE_INPUT_PAY_PASSWORD);
            } else {
                // 其他支付方式
                showProgressCircle();
                wealthRequest.pay(mPrepareIndentResult.getIndentnum(), null, selectedPayMethod.typeId, HANDLER_WHAT_PAY);
            }
        }
    }

    @Override
    protected void dispatchOnActivityForResultEvent(int requestCode, int resultCode, Intent data) {
        super.dispatchOnActivityForResultEvent(requestCode, resultCode, data);
        // Only the password screen's result is handled here. The password is sent as its MD5 hash
        // with type "1", and a cancelled or empty entry sends nothing.
        switch (requestCode) {
            case REQUEST_CODE_INPUT_PAY_PASSWORD:
                // 支付密码输入界面返回
                if (resultCode == RESULT_OK) {
                    String password = data.getStringExtra(PaymentPasswordInputActivity.EXTRA_PASSWORD);
                    if (!TextUtils.isEmpty(password)) {
                        // 提交支付请求
                        password = Md5Utils.getMD5Str(password);
                        showProgressCircle();
                        wealthRequest.pay(mPrepareIndentResult.getIndentnum(), password, "1", HANDLER_WHAT_PAY);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created in onViewInitialized; holds the method list and which method is checked.
     */
    private PayMethodListAdapter mPayMethodListAdapter;

    /** The callback of the third-party payment under way, dropped when the screen goes. */
    private IPayCallBack mPayCallBack;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps a pending third-party result from reaching this finished
        // activity.
        PaymentManager.getInstance().unregisterPaymentCallBack(mPayCallBack);
    }


    @Override
    public void onClicked(int position, PayMethod payMethod) {
        // Taps on methods that are not available are ignored. After check, notifyDataSetChanged
        // redraws the list so the new check state shows.
        if (payMethod.isAvailable) {
            // 可以选中
            mPayMethodListAdapter.check(payMethod.typeId, true);
            mPayMethodListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        // On success, response.obj is an Object[]: [0] is the payment type string and [1] a
        // ThirdPayPrepareResult. If [0] is "1", the balance payment is done, so the order number
        // goes back to the caller with RESULT_OK and the screen closes.
        switch (msg.what) {
            case HANDLER_WHAT_PAY:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    Object[] results = (Object[]) response.obj;
                    if ("1".equals(results[0])) {
                        // 支付成功.
                        showToast(R.string.pay_succeed);
                        setResult(RESULT_OK, IntentUtils.makeIntent(EXTRA_PAYMENT_INDENT_NUM, mPrepareIndentResult.getIndentnum()));
                        finish();
                    } else {
                        // 调起第三方支付处理
                        onThirdPayPrepareResult((String) results[0], (ThirdPayPrepareResult) results[1]);
                    }
                } else {
                    // A failed request shows the CodeTable text for the response and leaves the
                    // screen open for another try.
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    /**
     * Maps the reply's type to a PaymentManager method and request: "2" AliPay2, "3" WeChatPay,
     * "4" UnionPay, "5" BaiDuPay. For example, "4" builds a UnionPayRequest from the shop fields,
     * amount, tn and mode. Any other type leaves payMethod null, so nothing is sent, and the
     * progress circle has already been dismissed.
     */
    private void onThirdPayPrepareResult(String paymentType, ThirdPayPrepareResult result) {
        IPayCallBack.PayMethod payMethod = null;
        PayRequest payRequest = null;
        if ("2".equals(paymentType)) {
            payMethod = IPayCallBack.PayMethod.AliPay2;
            payRequest = new AliPayPayRequest(this, result.getShopname(), result.getShopdesc(), result.getPaymoney(), result.getIndentnum());
        } else if ("3".equals(paymentType)) {
            payMethod = IPayCallBack.PayMethod.WeChatPay;
            payRequest = new PayRequest(result.getIndentnum(), result.getTn());

        } else if ("4".equals(paymentType)) {
            payMethod = IPayCallBack.PayMethod.UnionPay;
            payRequest = new UnionPayRequest(this, result.getShopname(), result.getShopdesc(), result.getPaymoney(), result.getTn(), result.getMode());
        } else if ("5".equals(paymentType)) {
            payMethod = IPayCallBack.PayMethod.BaiDuPay;
            payRequest = new BaiduPayRequest(this, result.getIndentnum(), result.getIndentnum(), result.getTn(), result.getPaymoney());
        }

        if (payMethod != null) {
            // The circle stays up while the external payment runs; the callback below dismisses
            // it.
            showProgressCircle(false);
            // The callback is stored in mPayCallBack and registered before the request goes out.
            // That way onDestroy can drop it if the screen closes first, and a result reported
            // straight away still finds it.
            PaymentManager.getInstance().registerPaymentCallBack(mPayCallBack = new IPayCallBack() {
                @Override
                public void onPayResult(PayMethod payMethod, PayResult payResult) {
                    // Unregistering itself first makes the callback one-shot. UserCancel matches
                    // no case, so it only dismisses the progress circle.
                    PaymentManager.getInstance().unregisterPaymentCallBack(this);
                    dismissProgressCircle();
                    switch (payResult) {
                        case Successful:
                            showToast(R.string.pay_succeed);
                            setResult(RESULT_OK, IntentUtils.makeIntent(EXTRA_PAYMENT_INDENT_NUM, mPrepareIndentResult.getIndentnum()));
                            finish();
                            break;
                        case Fail:
                            showToast(R.string.pay_fail);
                            break;
                        case Waiting:
                            showToast(R.string.pay_waiting);
                            break;
                    }
                }
            });
            // The outcome returns later through the callback above; for UnionPay it comes via
            // onActivityResult.
            PaymentManager.getInstance().sendPaymentRequest(payRequest, payMethod);
        }
    }

    /***************************************************************************/
    // 以下处理银联支付结果
    /***************************************************************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the UnionPay app's answer. "success" with result_data counts as paid only if the
        // signature over its data field verifies, and "success" without it becomes Waiting. "fail"
        // and "cancel" map to Fail and UserCancel; a missing extra or another value notifies
        // nothing. Each notification reaches the callback registered in onThirdPayPrepareResult.
        dismissProgressCircle();
        if (data != null && data.hasExtra("pay_result")) {
            String payResult = data.getExtras().getString("pay_result");
            if (payResult.equalsIgnoreCase("success")) {
                // 带有签名数据时先验签
                if (data.hasExtra("result_data")) {
                    String result = data.getExtras().getString("result_data");
                    try {
                        // Malformed JSON or a missing sign or data key throws JSONException, which
                        // is reported as Fail.
                        JSONObject resultJson = new JSONObject(result);
                        String sign = resultJson.getString("sign");
                        String dataOrg = resultJson.getString("data");
                        boolean ret = RSAUtil.verify(dataOrg, sign, String.valueOf("00"));
                        if (ret) {
                            // 验签通过
                            PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.UnionPay, IPayCallBack.PayResult.Successful);
                        } else {
                            // 验签不通过
                            PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.UnionPay, IPayCallBack.PayResult.Fail);
                        }
                    } catch (JSONException e) {
                        PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.UnionPay, IPayCallBack.PayResult.Fail);
                        e.printStackTrace();
                    }
                } else {
                    // 没有签名信息
                    PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.UnionPay, IPayCallBack.PayResult.Waiting);
                }
            } else if (payResult.equalsIgnoreCase("fail")) {
                PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.UnionPay, IPayCallBack.PayResult.Fail);
            } else if (payResult.equalsIgnoreCase("cancel")) {
                PaymentManager.getInstance().notifyPayResult(IPayCallBack.PayMethod.UnionPay, IPayCallBack.PayResult.UserCancel);
            }
        }
    }

}

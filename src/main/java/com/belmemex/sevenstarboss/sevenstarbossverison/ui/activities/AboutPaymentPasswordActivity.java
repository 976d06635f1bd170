/*
 * Sets or resets a payment password in two server round trips: a verify code is sent to the
 * entered phone, that code is checked, and only the bean returned by a successful check lets the
 * new password go out as an MD5 string. Clicks start requests through loginRequest, each tagged
 * with its own message id, and handleResponseMessage picks up each reply by that id, so the steps
 * chain through the handler. judge_number only chooses the title; both modes use the
 * forgotpaymentpassword code type. On success the screen returns result 10001 and closes.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.VerifyCodeBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.LoginRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.SendVerifyCodeActivity;
import com.lovely3x.common.requests.BaseRequests;
import com.lovely3x.common.utils.Md5Utils;
import com.lovely3x.common.utils.Response;

/**
 * 设置支付密码或者忘记密码
 * 传递进来的judge_number的值判断是忘记密码还是设置密码
 * 0 为忘记支付密码，其他值为设置支付密码
 */
public class AboutPaymentPasswordActivity extends SendVerifyCodeActivity {
    @Bind(R.id.et_phonenumber)
    EditText et_phonenumber;
    @Bind(R.id.et_verify)
    EditText et_verify;
    @Bind(R.id.et_password)
    EditText et_password;
    @Bind(R.id.et_new_password)
    EditText et_new_password;
    @Bind(R.id.tv_get_verify)
    TextView tv_get_verify;
    @Bind(R.id.complete)
    TextView complete;
    /**
     * Countdown for the get-code text, built in onViewInitialized from that view's id, 60 * 1000
     * and 100. It is reset on each send and passed to sendVerifyCodeFailure when a send fails.
     */
    private com.lovely3x.loginandresgiter.SendVerifyCodeActivity.CountDownDesc mCountDownDesc;
    private LoginRequest loginRequest;

    /**
     * Intent extra key for judge_number. Bundle.getInt returns 0 when the key is absent, so a
     * caller that passes nothing gets the forgot-password title.
     */
    public static final String JUDGE_SET = "AboutPaymentPasswordActivity.value";
    private int judge_number;

    /**
     * Message ids that tag each request so handleResponseMessage can match its reply; they must
     * stay distinct from each other.
     */
    private static final int HANDLER_WHAT_SET_PAYMENT_GET_VERIFY_CODE = 1;
    private static final int HANLDER_WHAT_SET_PAYMENT_PASSWORD = 2;
    private static final int HANLDER_WHAT_SET_PAYMNET_JUDGEVERIFY_CODE = 3;

    @Override
    protected int getContentView() {
        return R.layout.activity_set_payment_password;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        if (judge_number == 0) {
            setTitle(getString(R.string.forgot_payment_password));
        } else {
            setTitle(getString(R.string.set_payment_password));
        }
    }

    @Override
    protected void onViewInitialized() {
        // Created only after the views are bound, because the countdown needs tv_get_verify's id.
        loginRequest = new LoginRequest(getHandler());
        mCountDownDesc = new com.lovely3x.loginandresgiter.SendVerifyCodeActivity.CountDownDesc(tv_get_verify.getId(), 60 * 1000, 100);
    }

    /**
     * Shared click handler that reads and trims the phone and code once, then branches on view id.
     * Length checks run on the trimmed text only, so inner spaces still count. For get-code, the
     * countdown starts before the request is sent. For complete, the button stays disabled until
     * the code-check reply arrives, which blocks a second check from going out.
     */
    @OnClick(value = {R.id.tv_get_verify, R.id.complete})
    void completeClicked(@NonNull View view) {
        String phone = et_phonenumber.getText().toString().trim();
        String verifycode = et_verify.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_verify:

                if (phone.length() != 11) {
                    showToast(R.string.phone_number_incorrect);
                    return;
                }
                sendVerifyCode(mCountDownDesc.reset());
                showProgressCircle();
                loginRequest.sendVerifyCode(phone, BaseRequests.VerifyCodeType.forgotpaymentpassword, HANDLER_WHAT_SET_PAYMENT_GET_VERIFY_CODE);
                break;
            case R.id.complete:
                if (phone.length() != 11) {
                    showToast(getString(R.string.please_sure_phone));
                    return;
                }
                // Only the length is checked here, exactly six characters; the server judges the
                // code itself in the check request.
                if (verifycode.length() != 6) {
                    showToast(getString(R.string.please_sure_verifycode));
                    return;
                }
                complete.setEnabled(false);
                showProgressCircle();
                loginRequest.JugdeVerifyCode(phone, BaseRequests.VerifyCodeType.forgotpaymentpassword, verifycode, HANLDER_WHAT_SET_PAYMNET_JUDGEVERIFY_CODE);
                break;
        }
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        judge_number = bundle.getInt(JUDGE_SET);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }


    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_SET_PAYMENT_GET_VERIFY_CODE:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(R.string.verify_code_sent);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                    // The countdown is handed to sendVerifyCodeFailure only when sending fails; a
                    // successful send leaves it running.
                    sendVerifyCodeFailure(mCountDownDesc);
                }
                break;
            case HANLDER_WHAT_SET_PAYMENT_PASSWORD:
                dismissProgressCircle();
                complete.setEnabled(true);
                if (response.isSuccessful) {
                    showToast(getString(R.string.set_payment_success));
                    // Result 10001 with an empty intent tells the caller the password was set; no
                    // data travels back.
                    setResult(10001, new Intent());
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANLDER_WHAT_SET_PAYMNET_JUDGEVERIFY_CODE:
                dismissProgressCircle();
                // The button is re-enabled before the password step, so a validation toast in
                // SetPaymentPassword leaves it usable. The set request does not disable it again.
                complete.setEnabled(true);
                if (response.isSuccessful) {
                    VerifyCodeBean vcb = (VerifyCodeBean) response.obj;
                    SetPaymentPassword(vcb);
                }
                else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    /**
     * Runs only after a successful code check. The checks run in order: both entries match, not
     * empty, digits only, and an 11-character phone; the first one that fails shows its toast and
     * stops the request. For example, if both entries are "12a4", the match and empty checks pass
     * and the digits check stops it. A null bean sends nothing and shows nothing. The request
     * carries the MD5 string of the password and the phone code from the bean.
     */
    private void SetPaymentPassword(VerifyCodeBean vcb) {
        String phone = et_phonenumber.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String surepassword = et_new_password.getText().toString().trim();
        if (vcb != null) {
            if (!password.equals(surepassword)) {
                showToast(getString(R.string.repeat_password_different));
            } else if (password.equals("")) {
                showToast(R.string.password_can_not_be_empty);
            } else if (!TextUtils.isDigitsOnly(password)) {
                showToast(R.string.password_must_is_pure_digit);
            } else if (phone.length() != 11) {
                showToast(getString(R.string.please_sure_phone));
            } else {
                showProgressCircle();
                loginRequest.SetPaymentPassword(phone, Md5Utils.getMD5Str(password), vcb.getPhonecode(), HANLDER_WHAT_SET_PAYMENT_PASSWORD);
            }
        }
    }
}

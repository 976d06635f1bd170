/*
 * Resets the payment password in three network steps, each of whose replies passes through
 * handleResponseMessage. Tapping the get-code view checks the phone, resets the countdown and asks
 * for a code. Tapping complete checks the phone and code and asks the server to judge the code. A
 * successful judgement yields a phonecode, which SetPaymentPassword sends with the MD5 of the new
 * password. That last success returns RESULT_OK and closes the screen.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.belmemex.sevenstarboss.sevenstarbossverison.request.UserRequest;
import com.lovely3x.common.requests.BaseRequests;
import com.lovely3x.common.utils.Md5Utils;
import com.lovely3x.common.utils.Response;
import com.lovely3x.loginandresgiter.SendVerifyCodeActivity;

/**
 * 忘记支付密码
 */

public class ForgotPaymentPasswordActivity extends SendVerifyCodeActivity {
    private static final String TAG = "setPaymentPasswordActivity----->";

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

    private UserRequest mUserRequest;
    private LoginRequest loginRequest;
    /**
     * Request ids passed to LoginRequest and matched on msg.what in handleResponseMessage, so each
     * must stay distinct.
     */
    private static final int HANDLER_WHAT_FORGOT_PAYMENT_GET_VERIFY_CODE = 0x01;
    private static final int HANLDER_WHAT_SET_PAYMENT_PASSWORD = 0x02;
    private static final int HANLDER_WHAT_FORGOT_PAYMNET_JUDGEVERIFY_CODE = 0x03;


    private CountDownDesc mCountDownDesc;

    @Override
    protected int getContentView() {
        return R.layout.activity_set_payment_password;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.forgot_payment_password));


    }

    @Override
    protected void onViewInitialized() {

        // Both requests post their results to this activity's handler, which leads to
        // handleResponseMessage.
        mUserRequest = new UserRequest(getHandler());
        loginRequest = new LoginRequest(getHandler());

        // Ties the countdown to the get-code view so it can be reset on each request and handed
        // back on failure.
        mCountDownDesc = new CountDownDesc(tv_get_verify.getId(), 60 * 1000, 100);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @OnClick(value = {R.id.tv_get_verify, R.id.complete})
    void completeClicked(View view) {
        // Both fields are read and trimmed before the switch, so leading or trailing spaces never
        // count toward the length checks.
        String phone = et_phonenumber.getText().toString().trim();
        String verifycode = et_verify.getText().toString().trim();

        switch (view.getId()) {
            case R.id.tv_get_verify:
                // Only the length is checked: any 11-character text passes, while 10 or 12
                // characters stop here with a toast.
                if (phone.length() != 11) {
                    showToast(R.string.phone_number_incorrect);
                    return;
                }

                // The countdown is reset and handed to sendVerifyCode before the request goes out;
                // on failure handleResponseMessage passes it to sendVerifyCodeFailure.
                sendVerifyCode(mCountDownDesc.reset());
                showProgressCircle();
                loginRequest.sendVerifyCode(phone, BaseRequests.VerifyCodeType.forgotpaymentpassword, HANDLER_WHAT_FORGOT_PAYMENT_GET_VERIFY_CODE);
                break;

            case R.id.complete:
                if (phone.length() != 11) {
                    showToast(getString(R.string.please_sure_phone));
                    return;
                }
                if (verifycode.length() != 6) {
                    showToast(getString(R.string.please_sure_verifycode));
                    return;
                }

                // Stays disabled until the judge response arrives, where it is enabled again on
                // success or failure, so a second tap cannot send a duplicate request.
                complete.setEnabled(false);
                showProgressCircle();
                loginRequest.JugdeVerifyCode(phone, BaseRequests.VerifyCodeType.forgotpaymentpassword, verifycode,HANLDER_WHAT_FORGOT_PAYMNET_JUDGEVERIFY_CODE);

                break;
            default:
                break;
        }

    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The base class runs first, then the what value picks which step this response finishes.
        super.handleResponseMessage(msg, response);

        switch (msg.what) {
            case HANDLER_WHAT_FORGOT_PAYMENT_GET_VERIFY_CODE:
                dismissProgressCircle();

                if (response.isSuccessful) {


                    showToast(R.string.verify_code_sent);
                } else {
                    // 获取验证码失败
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                    sendVerifyCodeFailure(mCountDownDesc);
                }


                break;
            case HANLDER_WHAT_FORGOT_PAYMNET_JUDGEVERIFY_CODE:
                    dismissProgressCircle();
                complete.setEnabled(true);
                if(response.isSuccessful){
                VerifyCodeBean verifyCodeBean = (VerifyCodeBean) response.obj;
                      String phoneCode = verifyCodeBean.getPhonecode();
                    // The phonecode from the verification result is the token the password request
                    // needs; the password fields are only checked after this point.
                    SetPaymentPassword(phoneCode);
                }else{
                    showToast(CodeTable.getInstance().getCodeDescription(response));

                }
                break;

            case HANLDER_WHAT_SET_PAYMENT_PASSWORD:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(getString(R.string.set_payment_success));
                    // RESULT_OK tells the caller that the password was changed.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }


                break;
            default:
                break;

        }

    }

    private void SetPaymentPassword(String phoneCode) {
        String phone = et_phonenumber.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String surepassword = et_new_password.getText().toString().trim();
        // A null phonecode ends the flow without a toast; the progress circle was already
        // dismissed.
        if (phoneCode != null) {

            // Mismatch is checked before emptiness, so two empty fields pass here and are caught
            // next. Any failure here means the next complete tap judges the code again.
            if (!password.equals(surepassword)) {
                showToast(getString(R.string.repeat_password_different));
                return;
            }
            if (password.equals("")) {
                showToast(getString(R.string.password_can_not_be_empty));
                return;
            }


            if (phone.length() != 11) {
                showToast(getString(R.string.please_sure_phone));
                return;
            }
            showProgressCircle();
            // Only the MD5 of the trimmed password is sent, and the reply comes back as
            // HANLDER_WHAT_SET_PAYMENT_PASSWORD.
            loginRequest.SetPaymentPassword(phone, Md5Utils.getMD5Str(password), phoneCode, HANLDER_WHAT_SET_PAYMENT_PASSWORD);
        }
    }
}

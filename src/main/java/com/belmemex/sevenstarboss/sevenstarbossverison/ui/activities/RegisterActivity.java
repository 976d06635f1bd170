/*
 * Runs the phone-number registration screen as a chain of server calls whose replies come back
 * through handleResponseMessage, keyed by the three what codes. Tapping the send-code button
 * checks the phone number, starts a 60-second countdown on that button and requests a
 * register-type code. Tapping register checks the phone number and the password rules, disables
 * the button and asks the server to check the entered code. When that check succeeds, the server's
 * phonecode, the phone number, the MD5 of the password and the invite code are sent to register
 * the user. A successful registration opens LoginActivity with auto-login extras.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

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
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.CommonUtils;
import com.lovely3x.common.utils.Md5Utils;
import com.lovely3x.common.utils.Response;

public class RegisterActivity extends SendVerifyCodeActivity {
    @Bind(R.id.phone_numbers)
    EditText et_phonenumber;
    @Bind(R.id.verify_code)
    EditText et_verify;
    @Bind(R.id.login_password)
    EditText et_password;
    @Bind(R.id.sure_password)
    EditText et_new_password;
    @Bind(R.id.send_verify_code)
    TextView tv_get_verify;
    @Bind(R.id.invite_code)
    TextView invite_code;
    @Bind(R.id.register)
    TextView complete;
    /**
     * These what codes tag each request and select the matching branch in handleResponseMessage,
     * so they must stay distinct from each other.
     */
    private static final int HANLDER_WHAT_REGISTER_JUDGEVERIFY_CODE = 2;
    private static final int HANDLER_WHAT_REGISTER_GET_VERIFY_CODE = 1;
    private static final int HANDLER_WHAT_REGISTER_NEW_USER_URL = 3;
    private static final String TAG = "";
    private LoginRequest loginRequest;
    /**
     * Created in onViewInitialized and reset each time a code is sent; it is handed back to the
     * base class when sending fails.
     */
    private com.lovely3x.loginandresgiter.SendVerifyCodeActivity.CountDownDesc mCountDownDesc;

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.register_new_user));
    }

    @Override
    protected void onViewInitialized() {
        // Requests report to this activity's handler, which is how their replies reach
        // handleResponseMessage.
        loginRequest = new LoginRequest(getHandler());
        // This must run after initViews, because tv_get_verify is only bound there; the countdown
        // is tied to that button's id and lasts 60000 ms.
        mCountDownDesc = new com.lovely3x.loginandresgiter.SendVerifyCodeActivity.CountDownDesc(tv_get_verify.getId(), 60000L, 100);//倒计时60秒

    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_REGISTER_GET_VERIFY_CODE:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(R.string.verify_code_sent);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                    sendVerifyCodeFailure(mCountDownDesc);
                }
                break;
            case HANLDER_WHAT_REGISTER_JUDGEVERIFY_CODE:
                // Re-enables the register button that was disabled at submit, whether the check
                // passed or failed. On success the progress circle stays up because the
                // registration request follows at once.
                complete.setEnabled(true);
                if (response.isSuccessful) {
                    // The server's answer to the code check is a VerifyCodeBean, and its
                    // phonecode, not the typed code, is what registration sends.
                    onPhoneCodeVerified((VerifyCodeBean) response.obj);
                } else {
                    dismissProgressCircle();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_REGISTER_NEW_USER_URL:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    RegisterSuccesful();

                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }

                break;
        }

    }

    /**
     * 后台返回的验证码验证成功后的回调处理操作
     */
    private void onPhoneCodeVerified(VerifyCodeBean obj) {
        // If the server returned no bean, no registration request is made.
        if (obj != null) {
            String phone = et_phonenumber.getText().toString().trim();
            String password = et_password.getText().toString().trim();
            String phonecode = obj.getPhonecode();
            String invitation = invite_code.getText().toString().trim();
            // Logs only whether a phonecode came back, never its value.
            ALog.e(TAG, "查看phonecode------>" + (phonecode != null ? "[已获取]" : "null"));
            // Only the MD5 of the trimmed password is sent. The invite code may be empty, since it
            // is never checked before this point.
            loginRequest.RegisterNewUser(phone, Md5Utils.getMD5Str(password), phonecode, invitation, HANDLER_WHAT_REGISTER_NEW_USER_URL);


        }
    }

    //注册成功后跳转到登录页并自动登录
    private void RegisterSuccesful() {
        // Arguments after the class and flag are key/value extras. The login screen receives the
        // phone number and the plain trimmed password so it can sign in right away.
        launchActivity(LoginActivity.class, true
                , "extra.auto.login", true
                , "extra.login.acct", et_phonenumber.getText().toString().trim()
                , "extra.login.password", et_password.getText().toString().trim());
    }


    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    /**
     * One handler for three views; all four inputs are read up front even though the send-code and
     * help branches use only the phone number or nothing.
     */
    @OnClick({R.id.register, R.id.send_verify_code, R.id.unkonw_invite_code})
    void completeClicked(View view) {
        String phone = et_phonenumber.getText().toString().trim();
        String verifycode = et_verify.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String surepassword = et_new_password.getText().toString().trim();
        switch (view.getId()) {
            case R.id.send_verify_code:
                if (!CommonUtils.isMobilePhone(phone)) {
                    showToast(R.string.phone_number_incorrect);
                    return;
                } else {
                    // The countdown starts before the request is sent; if the send fails, the
                    // failure branch in handleResponseMessage hands the same descriptor back.
                    sendVerifyCode(mCountDownDesc.reset());//发送验证码并开始倒计时
                    loginRequest.sendVerifyCode(phone, BaseRequests.VerifyCodeType.register, HANDLER_WHAT_REGISTER_GET_VERIFY_CODE);//请求接口
                }

                break;
            case R.id.unkonw_invite_code:
                launchActivity(WhatIsInbitedActivity.class);
                break;
            case R.id.register:
                // The typed verify code is not checked here, so an empty code still goes to the
                // server, which decides whether it is valid.
                if (!CommonUtils.isMobilePhone(phone)) {
                    showToast(getString(R.string.phone_number_incorrect));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showToast(getString(R.string.password_can_not_be_empty));
                    return;
                } else if (!CommonUtils.isCorrectPassword(password)) {
                    showLongToast(getString(R.string.password_can_not_be_pure_digit));
                    return;
                } else if (!password.equals(surepassword)) {
                    showToast(getString(R.string.repeat_password_different));
                    return;
                }

                // Disabled so repeated taps cannot send more checks; only the JUDGEVERIFY_CODE
                // reply turns it back on.
                complete.setEnabled(false);
                //当上面的条件都符合的时候，请求接口校验验证码
                showProgressCircle();
                loginRequest.JugdeVerifyCode(phone, BaseRequests.VerifyCodeType.register, verifycode, HANLDER_WHAT_REGISTER_JUDGEVERIFY_CODE);


                break;


        }

    }


}

/*
 * Resets the login password in three server round trips: send a code, check the code, then submit
 * the new password. The send-code tap checks the phone number, starts the button countdown and
 * requests a code. The complete tap checks the phone number and code length, disables itself and
 * asks the server to judge the code. A successful judgement supplies a phonecode, which
 * SetNewLoginPassword submits together with the MD5 of the new password. On success the user is
 * marked as exited and LoginActivity opens with the phone number filled in.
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
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.SendVerifyCodeActivity;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.common.requests.BaseRequests;
import com.lovely3x.common.utils.CommonUtils;
import com.lovely3x.common.utils.Md5Utils;
import com.lovely3x.common.utils.Response;

/**
 * 找回密码
 */
public class ForgotLoginPasswordActivity extends SendVerifyCodeActivity {
    /**
     * Drives the countdown on the send button; reset() restarts it when a code is requested, and
     * it is handed to sendVerifyCodeFailure when the request fails.
     */
    private CountDownDesc mCountDownDesc;

    /**
     * Each request carries one of these three tags so that handleResponseMessage can tell the
     * replies apart.
     */
    private static final int HANDLER_WHAT_FORGOTPASSWORD_GET_VERIFY_CODE = 0x01;
    private static final int HANLDER_WHAT_SET_PASSWORD = 0x02;
    private static final int HANLDER_WHAT_JUDGE_VERIFY_CODE = 0x03;


    /**
     * 发送验证码
     */
    @Bind(R.id.send_verify_code)
    TextView tv_get_verify;
    /**
     * 电话号码
     */
    @Bind(R.id.phone_numbers)
    EditText et_phonenumber;
    /**
     * 验证
     */
    @Bind(R.id.verify_code)
    EditText et_verify;
    /**
     * 新密码
     */
    @Bind(R.id.new_password)
    EditText et_password;
    /**
     * 确认新密码
     */
    @Bind(R.id.sure_password)
    EditText et_new_password;
    /**
     * 完成
     */
    @Bind(R.id.modify_password)
    TextView complete;

    private LoginRequest loginRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_forgotpassword;
    }

    @Override
    protected void onViewInitialized() {
        loginRequest = new LoginRequest(getHandler());
        // This reads tv_get_verify, so the binding done in initViews must already have run; the
        // countdown is given 60000 ms and 100.
        mCountDownDesc = new CountDownDesc(tv_get_verify.getId(), 60000L, 100);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.forgot_password_fp));
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {

            case HANDLER_WHAT_FORGOTPASSWORD_GET_VERIFY_CODE:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(R.string.verify_code_sent);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                    // When sending fails, the countdown goes back to the base class, so the button
                    // does not stay in its countdown state with no code sent.
                    sendVerifyCodeFailure(mCountDownDesc);
                }
                break;
            case HANLDER_WHAT_SET_PASSWORD:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // UserManager is told the user exited before the login screen opens with the
                    // reset phone number as the account extra.
                    UserManager.getInstance().onUserExited();
                    showToast(getString(R.string.password_set_success));
                    launchActivity(LoginActivity.class, LoginActivity.EXTRA_LOGIN_ACCT, et_phonenumber.getText().toString().trim());
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;

            case HANLDER_WHAT_JUDGE_VERIFY_CODE: {
				// The button is enabled again on any reply, success or failure, because the
				// complete tap disabled it while the check was pending.
				complete.setEnabled(true);
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // This cast relies on a successful judge reply carrying a VerifyCodeBean in
                    // response.obj.
                    VerifyCodeBean bean = (VerifyCodeBean) response.obj;
                    String phoneCode = bean.getPhonecode();
                    SetNewLoginPassword(phoneCode);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * 设置新的登录密码
     */
    private void SetNewLoginPassword(String phoneCode) {
        // If the phonecode is null, nothing happens and no message is shown; the progress circle
        // has already been closed.
        if(phoneCode != null) {
            String password = et_password.getText().toString().trim();
            String confirmPassword = et_new_password.getText().toString().trim();
            String phoneNumbers = et_phonenumber.getText().toString().trim();
            // The checks run in a fixed order: phone, then match, then empty. Two empty password
            // fields match each other, so they reach the empty check and are rejected there.
            if (!CommonUtils.isMobilePhone(phoneNumbers)) {
                showToast(getString(R.string.please_sure_phone));
            } else if (!password.equals(confirmPassword)) {
                showToast(getString(R.string.repeat_password_different));
            } else if (password.equals("")) {
                showToast(getString(R.string.password_can_not_be_empty));
            } else {
                showProgressCircle();
                // Only the MD5 of the trimmed password is sent, together with the phonecode the
                // server returned, not the code the user typed.
                loginRequest.ForgotPassword(phoneNumbers, Md5Utils.getMD5Str(password), phoneCode, HANLDER_WHAT_SET_PASSWORD);
            }
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @OnClick({R.id.send_verify_code, R.id.modify_password})
    void completeClicked(View v) {
        String phoneNumber = et_phonenumber.getText().toString().trim();
		String verifyCode = et_verify.getText().toString().trim();
        switch (v.getId()) {
            case R.id.send_verify_code:
                /* 发送验证码 */
                if (!CommonUtils.isMobilePhone(phoneNumber)) {
                    showToast(R.string.phone_number_incorrect);
                    return;
                }
                // The countdown starts before the request goes out; a failed reply undoes it
                // through sendVerifyCodeFailure.
                sendVerifyCode(mCountDownDesc.reset());
                showProgressCircle();
                loginRequest.sendVerifyCode(phoneNumber, BaseRequests.VerifyCodeType.forgotPassword, HANDLER_WHAT_FORGOTPASSWORD_GET_VERIFY_CODE);
                break;
            case R.id.modify_password:
				if (!CommonUtils.isMobilePhone(phoneNumber)) {
					showToast(getString(R.string.please_sure_phone));
				} else if(verifyCode.length() != 6){
					showToast(getString(R.string.please_sure_verifycode));
				} else {
					showProgressCircle();
					// Disabling the button blocks a second judge request until the reply
					// re-enables it.
					complete.setEnabled(false);
					// The password fields are not checked at this step; they are checked only
					// after the server accepts the code.
					loginRequest.JugdeVerifyCode(phoneNumber, BaseRequests.VerifyCodeType.forgotPassword, verifyCode, HANLDER_WHAT_JUDGE_VERIFY_CODE);
				}
                break;
            default:
                break;
        }
    }

}

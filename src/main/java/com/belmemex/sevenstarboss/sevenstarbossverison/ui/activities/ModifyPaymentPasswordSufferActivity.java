/*
 * Changes the payment password and offers a link to the forgot-password screen, which shares the
 * same click handler. onClick checks the fields and sends MD5 hashes of the old and new values
 * through WealthRequest. handleResponseMessage matches the reply by its what code, enables the
 * button again, and then closes the screen on success or shows the CodeTable message on failure.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.Md5Utils;
import com.lovely3x.common.utils.Response;

/**
 * 修改支付密码: 原支付密码 + 6 位数字新支付密码(两次), 经 updatepaypwd.action 提交, 以 MD5 发送.
 * 忘记原支付密码时转到 ForgotPaymentPasswordActivity.
 */
public class ModifyPaymentPasswordSufferActivity extends TitleActivity implements View.OnClickListener {

    /**
     * Tags the reply; only messages with this what value are handled below.
     */
    private static final int HANDLER_WHAT_MODIFY_PAYMENT_PASSWORD = 1;

    private EditText mEtOld;
    private EditText mEtNew;
    private EditText mEtSure;
    private View mCommit;
    private WealthRequest mWealthRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_modify_payment_password_suffer;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.screens_modify_payment_password_title);
        mEtOld = (EditText) findViewById(R.id.et_modify_payment_password_old);
        mEtNew = (EditText) findViewById(R.id.et_modify_payment_password_new);
        mEtSure = (EditText) findViewById(R.id.et_modify_payment_password_sure);
        mCommit = findViewById(R.id.tv_modify_payment_password_commit);
        mCommit.setOnClickListener(this);
        // The forgot link and the commit button both use this activity as listener, so onClick
        // tells them apart by view id.
        findViewById(R.id.tv_modify_payment_password_forgot).setOnClickListener(this);
    }

    @Override
    protected void onViewInitialized() {
        mWealthRequest = new WealthRequest(getHandler());
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    @Override
    public void onClick(View v) {
        // The forgot link is tested first; every other view id goes on to the submit path.
        if (v.getId() == R.id.tv_modify_payment_password_forgot) {
            launchActivity(ForgotPaymentPasswordActivity.class);
            return;
        }
        // Because of trimming, spaces around a value are never part of it, so " 123456 " counts as
        // six digits.
        String oldPwd = mEtOld.getText().toString().trim();
        String newPwd = mEtNew.getText().toString().trim();
        String surePwd = mEtSure.getText().toString().trim();
        // Checks stop at the first failure. First, either field is empty. Next, the new value is
        // not exactly six digits ("12345" and "12345a" fail, "123456" passes). Last, the
        // confirmation differs. The old password only has to be non-empty.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
            showToast(R.string.screens_password_empty);
        } else if (newPwd.length() != 6 || !TextUtils.isDigitsOnly(newPwd)) {
            showToast(R.string.screens_payment_password_must_six_digits);
        } else if (!newPwd.equals(surePwd)) {
            showToast(R.string.screens_password_not_same);
        } else {
            // The button stays disabled until the reply arrives, so a second tap cannot send the
            // request twice.
            mCommit.setEnabled(false);
            showProgressCircle();
            mWealthRequest.ModifyPaymentPasswordURL(Md5Utils.getMD5Str(oldPwd), Md5Utils.getMD5Str(newPwd), HANDLER_WHAT_MODIFY_PAYMENT_PASSWORD);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        if (msg.what == HANDLER_WHAT_MODIFY_PAYMENT_PASSWORD) {
            dismissProgressCircle();
            mCommit.setEnabled(true);
            // On success the screen closes. On failure the button is already enabled again, so the
            // user can retry.
            if (response.isSuccessful) {
                showToast(R.string.screens_modify_payment_password_success);
                finish();
            } else {
                showToast(CodeTable.getInstance().getCodeDescription(response));
            }
        }
    }
}

/*
 * Form screen with three text fields and one submit button. The flow is click, validate, disable
 * the button, send through WealthRequest, and handle the reply that reaches the activity handler
 * under a fixed what code. Only that reply re-enables the button.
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
 * 绑定(或修改)支付宝账号: 账号、实名、支付密码(MD5), 经 alipayBinding.action 提交;
 * 成功后回到 QueryAlipayListActivity 显示新的绑定信息.
 */
public class BindAlipayActivity extends TitleActivity implements View.OnClickListener {

    /**
     * Tags the bind reply so handleResponseMessage can tell it apart from other messages on the
     * shared handler.
     */
    private static final int HANDLER_WHAT_BIND_ALIPAY = 1;

    private EditText mEtAccount;
    private EditText mEtName;
    private EditText mEtPayPassword;
    private View mCommit;
    private WealthRequest mWealthRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.screens_bind_alipay_title);
        mEtAccount = (EditText) findViewById(R.id.et_bind_alipay_account);
        mEtName = (EditText) findViewById(R.id.et_bind_alipay_name);
        mEtPayPassword = (EditText) findViewById(R.id.et_bind_alipay_pay_password);
        mCommit = findViewById(R.id.tv_bind_alipay_commit);
        mCommit.setOnClickListener(this);
    }

    @Override
    protected void onViewInitialized() {
        // Bound to this activity's handler, so the reply comes back through handleResponseMessage.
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
        // The inputs are trimmed, so an entry of only spaces counts as empty and is rejected
        // below.
        String account = mEtAccount.getText().toString().trim();
        String name = mEtName.getText().toString().trim();
        String payPassword = mEtPayPassword.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name) || TextUtils.isEmpty(payPassword)) {
            showToast(R.string.screens_alipay_info_incomplete);
            return;
        }
        // Disabled before sending so repeated taps cannot submit twice while the request is
        // pending.
        mCommit.setEnabled(false);
        showProgressCircle();
        // The pay password is sent as its MD5 hash, not as typed.
        mWealthRequest.getBindAlipay(account, name, Md5Utils.getMD5Str(payPassword), HANDLER_WHAT_BIND_ALIPAY);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // Base handling runs first for every message; the bind result is handled only under its
        // own what code.
        super.handleResponseMessage(msg, response);
        if (msg.what == HANDLER_WHAT_BIND_ALIPAY) {
            dismissProgressCircle();
            // Re-enabled on both success and failure, so a failed attempt can be retried.
            mCommit.setEnabled(true);
            if (response.isSuccessful) {
                showToast(R.string.screens_bind_alipay_success);
                // Opens the list screen and finishes this one, so Back does not return to the
                // filled form.
                launchActivity(QueryAlipayListActivity.class);
                finish();
            } else {
                showToast(CodeTable.getInstance().getCodeDescription(response));
            }
        }
    }
}

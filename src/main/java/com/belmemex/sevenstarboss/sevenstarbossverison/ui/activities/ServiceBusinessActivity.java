/*
 * Collects an application to become a service provider and sends it as one formatted text through
 * WealthRequest.BackBookUrl. onClick checks the name and phone, puts the three fields into one
 * string resource, and disables the submit button. handleResponseMessage matches the reply by its
 * what code, enables the button again, and then closes the screen on success or shows the
 * CodeTable message on failure.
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
import com.lovely3x.common.utils.Response;

/**
 * 申请服务商: 联系人、电话、说明. 服务端没有单独的申请接口, 申请内容经已有的意见反馈接口
 * (addfeedback.action) 提交给平台审核.
 */
public class ServiceBusinessActivity extends TitleActivity implements View.OnClickListener {

    /**
     * Tags the reply; messages with any other what value are passed over.
     */
    private static final int HANDLER_WHAT_APPLY = 1;

    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtRemark;
    private View mSubmit;
    private WealthRequest mWealthRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_service_business;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.screens_service_business_title);
        mEtName = (EditText) findViewById(R.id.et_service_business_name);
        mEtPhone = (EditText) findViewById(R.id.et_service_business_phone);
        mEtRemark = (EditText) findViewById(R.id.et_service_business_remark);
        mSubmit = findViewById(R.id.tv_service_business_submit);
        mSubmit.setOnClickListener(this);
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
        // All three fields are trimmed, so surrounding spaces never reach the sent text.
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String remark = mEtRemark.getText().toString().trim();
        // Only the name and phone are checked. The phone is checked by length alone: "1380013800"
        // (10 characters) is refused, and any 11 characters pass. The remark may be empty and is
        // still placed into the text.
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.screens_service_business_name_empty);
        } else if (phone.length() != 11) {
            showToast(R.string.screens_phone_must_11);
        } else {
            // The button stays disabled until the reply arrives, so a second tap cannot submit
            // twice.
            mSubmit.setEnabled(false);
            showProgressCircle();
            // The string resource takes name, phone and remark as its three format arguments, in
            // that order. Any change to its placeholders must keep that order.
            mWealthRequest.BackBookUrl(getString(R.string.screens_service_business_format, name, phone, remark), HANDLER_WHAT_APPLY);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        if (msg.what == HANDLER_WHAT_APPLY) {
            dismissProgressCircle();
            mSubmit.setEnabled(true);
            // On success the screen closes. On failure the button is already enabled again, so the
            // user can retry.
            if (response.isSuccessful) {
                showToast(R.string.screens_service_business_success);
                finish();
            } else {
                showToast(CodeTable.getInstance().getCodeDescription(response));
            }
        }
    }
}

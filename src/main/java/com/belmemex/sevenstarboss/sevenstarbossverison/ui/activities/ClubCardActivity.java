/*
 * Two request paths share this screen. The code request and the store lookup go through
 * handler-based request objects and arrive in handleResponseMessage by what code. Collection
 * instead uses a Retrofit call with its own callback. The store lookup starts as soon as the views
 * are ready and fills mStoreUid, which collection needs. Each button is disabled while its own
 * request is pending and re-enabled on any outcome.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.StoreDetailsBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.http.RetrofitUtil;
import com.belmemex.sevenstarboss.sevenstarbossverison.http.response.BaseResponse;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.Response;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 会员卡收款: 输入会员手机号发送收款码 (pushCode.do, 会员卡服务器), 再填会员收到的收款码和金额
 * 确认收款 (cardConsume.do, 与消费记录同一 Retrofit 接口; storeid 同 ClubCardSpendingHistory 取店铺 uid).
 */
public class ClubCardActivity extends TitleActivity implements View.OnClickListener {

    /**
     * These what codes cover the two handler-based requests; collection needs none because its
     * reply comes through a Retrofit callback.
     */
    private static final int HANDLER_WHAT_GET_STORE_DETAILS = 1;
    private static final int HANDLER_WHAT_SEND_GATHERING_CODE = 2;

    private EditText mEtPhone;
    private EditText mEtCode;
    private EditText mEtMoney;
    private View mSendCode;
    private View mCollect;
    private HomeRequest mHomeRequest;
    private WealthRequest mWealthRequest;
    /**
     * 店铺 uid, 收款时作为 storeid 发送; 店铺详情返回前为 null.
     */
    private String mStoreUid;

    @Override
    protected int getContentView() {
        return R.layout.activity_club_card;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.screens_club_card_title);
        mEtPhone = (EditText) findViewById(R.id.et_club_card_phone);
        mEtCode = (EditText) findViewById(R.id.et_club_card_code);
        mEtMoney = (EditText) findViewById(R.id.et_club_card_money);
        mSendCode = findViewById(R.id.tv_club_card_send_code);
        mCollect = findViewById(R.id.tv_club_card_collect);
        mSendCode.setOnClickListener(this);
        mCollect.setOnClickListener(this);
    }

    @Override
    protected void onViewInitialized() {
        mHomeRequest = new HomeRequest(getHandler());
        mWealthRequest = new WealthRequest(getHandler());
        // Started at once and without a progress circle, so its reply branch below dismisses
        // nothing.
        mHomeRequest.GetStoreDetials(HANDLER_WHAT_GET_STORE_DETAILS);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    @Override
    public void onClick(View v) {
        String phone = mEtPhone.getText().toString().trim();
        // The length check runs before the clicked button is identified, so it gates both sending
        // and collecting. For example, a 10-digit entry is refused on either button. Only the
        // length is checked, not the characters.
        if (phone.length() != 11) {
            showToast(R.string.screens_phone_must_11);
            return;
        }
        if (v.getId() == R.id.tv_club_card_send_code) {
            mSendCode.setEnabled(false);
            showProgressCircle();
            mWealthRequest.getClubCardGatheringCode(phone, HANDLER_WHAT_SEND_GATHERING_CODE);
        } else {
            String code = mEtCode.getText().toString().trim();
            String money = mEtMoney.getText().toString().trim();
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(money)) {
                showToast(R.string.screens_club_card_info_incomplete);
            } else if (mStoreUid == null) {
                showToast(R.string.screens_club_card_store_not_loaded);
            } else {
                collect(phone, code, money);
            }
        }
    }

    /**
     * Builds the form fields from the current inputs and the cached store uid, then posts them.
     * The caller has already checked that none of them is empty or null.
     */
    private void collect(String phone, String code, String money) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("money", money);
        params.put("storeid", mStoreUid);
        // Disabled until the callback runs, so a second tap cannot post the same payment twice.
        mCollect.setEnabled(false);
        showProgressCircle();
        RetrofitUtil.createHttpApiInstance().clubCardConsume(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, retrofit2.Response<BaseResponse> response) {
                dismissProgressCircle();
                mCollect.setEnabled(true);
                BaseResponse body = response.body();
                // Success needs an HTTP 2xx status, a parsed body and the code "20000" compared as
                // text. An HTTP 200 reply with any other code falls through to the next branches.
                if (response.isSuccessful() && body != null && "20000".equals(body.code)) {
                    showToast(R.string.screens_club_card_collect_success);
                    // Only the code and amount are cleared; the phone stays filled for the next
                    // payment.
                    mEtCode.setText("");
                    mEtMoney.setText("");
                } else if (body != null && !TextUtils.isEmpty(body.message)) {
                    showToast(body.message);
                } else {
                    showToast(R.string.screens_club_card_collect_failure);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                dismissProgressCircle();
                // A network or parse failure also re-enables the button, so the payment can be
                // retried.
                mCollect.setEnabled(true);
                showToast(R.string.screens_club_card_collect_failure);
            }
        });
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // Base handling runs first for every message; the switch ignores any what code it does not
        // list.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_STORE_DETAILS:
                if (response.isSuccessful) {
                    // Caches the store uid as text, for example uid 1024 becomes "1024"; storeId
                    // is not used here. A failed lookup leaves the field null, which blocks
                    // collection.
                    mStoreUid = String.valueOf(((StoreDetailsBean) response.obj).getUid());
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_SEND_GATHERING_CODE:
                dismissProgressCircle();
                // Re-enabled whether or not the code was sent, so the code can be requested again.
                mSendCode.setEnabled(true);
                if (response.isSuccessful) {
                    showToast(R.string.screens_club_card_code_sent);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }
}

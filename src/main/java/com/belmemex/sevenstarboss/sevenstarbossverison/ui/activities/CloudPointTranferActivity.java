/*
 * Lets the user transfer cloud points to another phone number after confirming with a payment
 * password. onCreate shows the balance passed in the extras and asks the server for explanatory
 * text. Submitting checks that both inputs are filled, then opens the password screen for a
 * result. When that screen returns a password, it is MD5-hashed and sent with the phone and
 * amount. handleResponseMessage tells the two server replies apart by their request codes, 2 and
 * 34.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.TransBeanTest;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.Md5Utils;
import com.lovely3x.common.utils.Response;

/**
 * 云点转让
 */
public class CloudPointTranferActivity extends TitleActivity {
    /**
     * Request code for the password screen, matched in dispatchOnActivityForResultEvent.
     */
    private static final int REQUEST_CODE_INPUT_PAY_PASSWORD = 0x12;
    @Bind(R.id.tv_show_cloud_point_number)
    TextView mTvShowCloudPointNumber;
    @Bind(R.id.et_input_phone_number)
    EditText mEtInputPhoneNumber;
    @Bind(R.id.et_input_cloud_number)
    EditText mEtInputCloudNumber;
    @Bind(R.id.submit_ok)
    Button mSubmitOk;
    @Bind(R.id.tv_show_cloud_point_text)
    TextView mTvShowCloudPointText;
    private String mCloudstar;
    private TextView mTvTransferHistory;
    private static final int GET_CLOUD_POINT_TRANSFER_URL = 2;
    private static final int GET_CLOUD_POINT_TRANSFER_TEXT_URL = 34;
    private WealthRequest mWealthRequest;
    /**
     * Inputs captured when submit is tapped; the transfer request sends these stored values once
     * the password screen returns.
     */
    private String phone, cloudnumber;

    @Override
    protected int getContentView() {
        return R.layout.activity_cloud_point_transfer;
    }


    protected void onViewInitialized() {
        mWealthRequest = new WealthRequest(getHandler());
    }

    protected void initViews() {
        ButterKnife.bind(this);
        setTitle("云点转让");
        // The right-hand title button opens the transfer history; its click listener is attached
        // in onCreate.
        mTvTransferHistory = addRightBtn("转账记录", R.id.cloud_point_transfer_history);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }


    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // Balance text for display, read from the extra keyed mCloudstar and shown without
        // parsing.
        mCloudstar = bundle.getString("mCloudstar");
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mTvShowCloudPointNumber.setText(mCloudstar);
        // No progress circle is shown for this text request, so its response branch does not
        // dismiss one.
        mWealthRequest.cloudPointTransferText(GET_CLOUD_POINT_TRANSFER_TEXT_URL);
        // mTvTransferHistory is created in initViews, so this must run after super.onCreate.
        mTvTransferHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(CloudPointTranferHistoryActivity.class);
            }
        });
    }

    @OnClick(R.id.submit_ok)
    public void onClick() {
        phone = mEtInputPhoneNumber.getText().toString().trim();
        cloudnumber = mEtInputCloudNumber.getText().toString().trim();
        // Both inputs are trimmed first, so entries made only of whitespace count as empty.
        if (phone.equals("")) {
            showToast("请输入手机号");
        } else {
            if (cloudnumber.equals("")) {
                showToast("请输入转让云点");
            } else {
                // Nothing is sent yet; the transfer request goes out only after the password
                // screen returns RESULT_OK.
                launchActivityForResult(PaymentPasswordInputActivity.class, REQUEST_CODE_INPUT_PAY_PASSWORD);
            }
        }
    }

    @Override
    protected void dispatchOnActivityForResultEvent(int requestCode, int resultCode, Intent data) {
        super.dispatchOnActivityForResultEvent(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_INPUT_PAY_PASSWORD:
                if (resultCode == Activity.RESULT_OK) {
                    String password = data.getStringExtra(PaymentPasswordInputActivity.EXTRA_PASSWORD);
                    // A cancelled screen or an empty password sends nothing and shows no message,
                    // and the user stays on this screen.
                    if (!TextUtils.isEmpty(password)) {
                        // Only the MD5 digest of the password goes into the request.
                        password = Md5Utils.getMD5Str(password);
                        showProgressCircle();
                        mWealthRequest.cloudPointTransfer(phone, cloudnumber, password, GET_CLOUD_POINT_TRANSFER_URL);
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            // A successful transfer closes this screen; a failure keeps it open with the inputs
            // still filled in, so the user can submit again.
            case GET_CLOUD_POINT_TRANSFER_URL:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast("云点转出成功");
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case GET_CLOUD_POINT_TRANSFER_TEXT_URL:
                if (response.isSuccessful) {
                    TransBeanTest transferText = (TransBeanTest) response.obj;
                    // The five remark fields are joined one per line into the single text view.
                    mTvShowCloudPointText.setText(transferText.getRemark1() + "\n" + transferText.getRemark2() + "\n" + transferText.getRemark3() + "\n" + transferText.getRemark4() + "\n" + transferText.getRemark5());
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Exchanges an entered amount for integral points. The caller passes a WealthBean under
 * CLOUD_POINT; its integral is shown, and its cloud scale multiplies the typed amount for the
 * preview in tv_need_integral. Confirming validates the amount and sends it through WealthRequest;
 * success returns RESULT_OK and closes, failure shows the server code's description. onInitExtras
 * must have stored the bean before onViewInitialized reads it.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.WealthBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.Response;

public class RechangeIntegralActivity extends TitleActivity implements TextWatcher {
    /**
     * Callers put the WealthBean under this key; onInitExtras reads it back with getParcelable.
     */
    public static final String CLOUD_POINT = "GetCashActivity.beans";
    private static final int GET_INTEGERAL_INFO_URL = 1;
    /**
     * Request code sent with the exchange and matched against msg.what in handleResponseMessage.
     */
    private static final int EXCHANGE_INTEGARAL_URL = 2;
    @Bind(R.id.tv_mine_integral)
    TextView tv_mine_integral;
    @Bind(R.id.et_exchange_number)
    EditText et_exchange_number;
    @Bind(R.id.tv_need_integral)
    TextView tv_need_integral;

    private WealthRequest wealthRequest;
    private WealthBean wealthBean;
    /**
     * Multiplier parsed from the bean's cloud scale string; every entered amount is multiplied by
     * it for the preview.
     */
    private float buy_scale;

    @Override
    protected int getContentView() {
        return R.layout.activity_rechange_integral;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(R.string.RechangeIntegral);
    }

    @Override
    protected void onViewInitialized() {
        tv_mine_integral.setText(String.format(getString(R.string.second), wealthBean.getIntegral()));
        wealthRequest = new WealthRequest(getHandler());
        // Registering this activity as TextWatcher makes afterTextChanged refresh the preview
        // after each edit.
        et_exchange_number.addTextChangedListener(this);
        // parseFloat throws on a null or non-numeric scale, so the bean must carry a number here.
        buy_scale = Float.parseFloat(wealthBean.getCloudscale());
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        wealthBean = bundle.getParcelable(CLOUD_POINT);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case EXCHANGE_INTEGARAL_URL:
                if (response.isSuccessful) {
                    showToast(getString(R.string.exchange_success));
                    // RESULT_OK reports the successful exchange to the activity that started this
                    // one for a result.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The preview is input times buy_scale: input 20 with a scale of 1.5 shows 30.0; blank or
        // all-space input shows 0.
        String input_value = s.toString().trim();
        if (!input_value.equals("")) {
            tv_need_integral.setText(String.valueOf(Float.parseFloat(input_value) * buy_scale));
            ALog.e(TAG, "测试--------------------->" + Float.parseFloat(input_value) * buy_scale);
        } else tv_need_integral.setText("0");
    }

    @OnClick(R.id.sure_rechange)
    void OnClicked() {
        String exchange_number = et_exchange_number.getText().toString().trim();
        // Checks run in order and stop at the first failure: blank input, an amount not divisible
        // by 10, then a zero integral balance; 25 is rejected because 25 % 10 is 5, while 30 goes
        // on to the balance check.
        if (exchange_number.equals("")) {
            showToast(getString(R.string.please_complete_information));
        } else if (Integer.parseInt(exchange_number) % 10 != 0) {
            showToast(getString(R.string.Please_enter_a_multiple_of_10));
        } else if (wealthBean.getIntegral().equals("0")) {
            showToast(getString(R.string.intgral_not_full));
        } else {
            // The entered text is sent as is, not the computed preview; the reply arrives under
            // EXCHANGE_INTEGARAL_URL.
            wealthRequest.ReChangeIntegralUrl(exchange_number, EXCHANGE_INTEGARAL_URL);
        }
    }

}

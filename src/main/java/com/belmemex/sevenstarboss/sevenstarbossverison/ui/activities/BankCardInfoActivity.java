/*
 * Shows a bank card record passed in through the extras, lets the user edit it after getting a
 * code sent to the mobile number, or delete it, and reports success to the caller. onInitExtras
 * stores the record, and initViews copies it into the form. onViewInitialized creates the request
 * objects on the activity's handler. OnClicked sends requests tagged with the what codes below,
 * and handleResponseMessage switches on those codes to show the outcome. On success it returns
 * result 10001 and finishes. onCreate opens the bank and province pickers, and onActivityResult
 * writes their picks back into the form.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.CityBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ShowBankCardBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.LoginRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.SendVerifyCodeActivity;
import com.lovely3x.common.utils.Response;

/**
 * 描述: 银行卡信息主页面
 */
public class BankCardInfoActivity extends SendVerifyCodeActivity {

    /**
     * This is the extra key under which the caller must put the ShowBankCardBean parcelable.
     * onInitExtras reads the bean with this key.
     */
    public static final String BANK_INFO = "BankCardInfoActivity.bean";

    /**
     * This is the what code for the edit request. It must stay distinct from the other two codes,
     * because handleResponseMessage tells the responses apart by this value alone.
     */
    private static final int EDIT_BANK_INFO_URL = 1;

    private static final int DELECT_BANK_INFO_URL = 2;

    /**
     * 从网络获取验证码
     */
    private static final int HANDLER_WHAT_GET_VERIFY_BANK_CODE = 3;

    @Bind(R.id.tv_bank_card_choose_bankname)
    TextView mTvBankCardChooseBankname;
    @Bind(R.id.tv_bank_card_choose_provence)
    TextView mTvBankCardChooseProvence;
    @Bind(R.id.tv_bank_card_choose_city)
    TextView mTvBankCardChooseCity;
    @Bind(R.id.et_bank_card_name)
    EditText et_bank_card_name;
    @Bind(R.id.et_bank_card_number)
    EditText et_bank_card_number;
    @Bind(R.id.et_bank)
    EditText et_bank;
    @Bind(R.id.et_mobile)
    EditText et_mobile;
    @Bind(R.id.delect)
    Button mDelect;
    @Bind(R.id.et_people_id_number)
    TextView mEtPeopleIdNumber;
    @Bind(R.id.et_code_number)
    EditText mEtCodeNumber;
    @Bind(R.id.tv_get_verify)
    TextView mTvGetVerify;
    @Bind(R.id.edit)
    Button mEdit;


    private WealthRequest wealthRequest;

    private ShowBankCardBean bean;

    private LoginRequest loginRequest;

    /**
     * This countdown drives the get-verify view after a code is requested. It is created in
     * onViewInitialized.
     */
    private com.lovely3x.loginandresgiter.SendVerifyCodeActivity.CountDownDesc mCountDownDesc;


    @Override
    protected int getContentView() {
        return R.layout.activity_bank_card_info;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.bank_card_info));
        // When bean is still null at this point, every field keeps its layout text. That includes
        // the picker placeholders that the edit check rejects.
        if (bean != null) {
            et_bank_card_name.setText(bean.getName());
            et_bank_card_number.setText(bean.getBanknum());
            et_bank.setText(bean.getBankname());
            et_mobile.setText(bean.getPhone());
            mEtPeopleIdNumber.setText(bean.getCard());
            mTvBankCardChooseBankname.setText(bean.getBankaccount());
            mTvBankCardChooseProvence.setText(bean.getProname());
            mTvBankCardChooseCity.setText(bean.getCityname());

            // When isprove is "1", the delete button is hidden, so only the edit path stays
            // available for this card.
            if (bean.getIsprove().equals("1")) {
                mDelect.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void onViewInitialized() {

        wealthRequest = new WealthRequest(getHandler());

        loginRequest = new LoginRequest(getHandler());

        // The countdown is keyed to the get-verify view's id and lasts 60 * 1000L = 60000 ms.
        mCountDownDesc = new com.lovely3x.loginandresgiter.SendVerifyCodeActivity.CountDownDesc(mTvGetVerify.getId(), 60 * 1000L, 100);

    }

    @Override
    protected void onInitExtras(@NonNull Bundle extras) {
        super.onInitExtras(extras);
        bean = extras.getParcelable(BANK_INFO);

    }

    /**
     * Every response passes through the base class first. Each case then matches the what code
     * that OnClicked or the request objects were given.
     */
    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case EDIT_BANK_INFO_URL:
                if (response.isSuccessful) {
                    showToast(getString(R.string.bank_card_modify_suceess));
                    // OnClicked made the edit button unclickable when it sent the request. It is
                    // made clickable again in both branches, so after a failure the user can
                    // retry.
                    mEdit.setClickable(true);
                    // Both a successful edit and a successful delete return 10001 before
                    // finishing. The caller cannot tell which of the two happened from the code
                    // alone.
                    setResult(10001);
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                    mEdit.setClickable(true);
                }
                break;

            case DELECT_BANK_INFO_URL:
                if (response.isSuccessful) {
                    showToast(getString(R.string.bank_card_delect_suceess));
                    setResult(10001);
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_GET_VERIFY_BANK_CODE:
                // OnClicked shows the progress circle just before sending the code request. It is
                // dismissed here whatever the outcome.
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(R.string.verify_code_sent);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                    // This hands the same countdown that was reset when the request started to
                    // sendVerifyCodeFailure.
                    sendVerifyCodeFailure(mCountDownDesc);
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

    /**
     * All nine inputs are read and trimmed before the switch, even though only edit uses all of
     * them. A value made only of spaces therefore counts as empty.
     */
    @OnClick({R.id.delect, R.id.edit, R.id.tv_get_verify})
    void OnClicked(View v) {
        String name = et_bank_card_name.getText().toString().trim();
        String number = et_bank_card_number.getText().toString().trim();
        String bank = et_bank.getText().toString().trim();
        String mobile = et_mobile.getText().toString().trim();
        String idnumber = mEtPeopleIdNumber.getText().toString().trim();
        String codenumber = mEtCodeNumber.getText().toString().trim();
        String bankaccount = mTvBankCardChooseBankname.getText().toString().trim();
        String proname = mTvBankCardChooseProvence.getText().toString().trim();
        String cityname = mTvBankCardChooseCity.getText().toString().trim();
        switch (v.getId()) {
            case R.id.edit:
                // Edit goes ahead only if no picker still shows its placeholder prompt and no text
                // field is empty. For example, a city label that still reads "请选择城市" shows the
                // please-complete toast instead of sending the request.
                if (!(cityname.equals("请选择城市") || proname.equals("请选择省份") || bankaccount.equals("请选开户行") ||
                        name.equals("") || idnumber.equals("") ||
                        number.equals("") || bank.equals("") || mobile.equals("")
                        || codenumber.equals(""))
                        ) {
                    // The binding number identifies the record being changed. It is null when no
                    // bean was passed in.
                    wealthRequest.EditBankCard(name, number, bank, mobile, bean == null ? null : bean.getBindingNum(), idnumber, codenumber, "1",bankaccount, proname, cityname, EDIT_BANK_INFO_URL);
                    // Blocking the button until handleResponseMessage re-enables it prevents a
                    // second edit request while one is pending.
                    mEdit.setClickable(false);
                } else {
                    showToast(getString(R.string.please_complete_information));
                }

                break;
            case R.id.delect:
                // Delete is sent at once, without checking the form. It uses the binding number,
                // or null when there is no bean.
                wealthRequest.DelectBankCard(bean == null ? null : bean.getBindingNum(), DELECT_BANK_INFO_URL);
                break;
            case R.id.tv_get_verify:
                // Only the length is checked. "1380013800" (10 chars) is rejected, while any
                // 11-character string is accepted.
                if (mobile.length() != 11) {
                    showToast(R.string.phone_number_incorrect);
                } else {
                    // The countdown is reset and started before the request goes out. If sending
                    // fails, handleResponseMessage passes it to sendVerifyCodeFailure.
                    sendVerifyCode(mCountDownDesc.reset());
                    showProgressCircle();
                    loginRequest.sendVerifyBankCode(mobile, HANDLER_WHAT_GET_VERIFY_BANK_CODE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both pickers use request code 20000. onActivityResult tells their answers apart by
        // result code only. The city label has no listener of its own; it is filled together with
        // the province.
        ButterKnife.bind(this);

        mTvBankCardChooseBankname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivityForResult(ChooseBankActivity.class, 20000);
            }
        });

        mTvBankCardChooseProvence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivityForResult(ChooseProvinceCityAreaActivity.class, 20000);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 20002 comes from the bank picker. Its CityBean's pname becomes the bank name
        // label.
        if (20000 == requestCode && 20002 == resultCode) {
            CityBean cityBean = data.getParcelableExtra("cityBeanData");
            if (cityBean != null) mTvBankCardChooseBankname.setText(cityBean.getPname());
        }

        // Result 20001 carries a province and city pair. pname fills the province label and cname
        // fills the city label.
        if (20000 == requestCode && 20001==resultCode){
            CityBean cityBean = data.getParcelableExtra("cityBeanData");
            if (cityBean != null) {
                mTvBankCardChooseProvence.setText(cityBean.getPname());
                mTvBankCardChooseCity.setText(cityBean.getCname());
            }
        }
    }
}

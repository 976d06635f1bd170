/*
 * Collects a bank card's holder, number, bank, branch, location, phone and verify code, then
 * submits them to bind the card. On creation it fetches store details to prefill the holder name
 * and ID number. It also opens pickers for the bank and for province and city, whose results fill
 * the choose text views. Sending a code and submitting each fire a request tagged with a message
 * id, and handleResponseMessage handles the replies by that id. A successful bind returns result
 * 10001 and closes the screen.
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
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.StoreDetailsBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.LoginRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.SendVerifyCodeActivity;
import com.lovely3x.common.utils.Response;

public class AddBankCardActivity extends SendVerifyCodeActivity {
    @Bind(R.id.tv_bank_card_choose_bankname)
    TextView mTvBankCardChooseBankname;
    @Bind(R.id.tv_bank_card_choose_provence)
    TextView mTvBankCardChooseProvence;
    @Bind(R.id.tv_bank_card_choose_city)
    TextView mTvBankCardChooseCity;
    @Bind(R.id.tv_get_verify)
    TextView mTvGetVerify;
    @Bind(R.id.et_code_number)
    EditText mEtCodeNumber;
    @Bind(R.id.et_people_id_number)
    EditText mEtPeopleIdNumber;
    @Bind(R.id.et_bank_card_name)
    EditText et_bank_card_name;
    @Bind(R.id.et_bank_card_number)
    EditText et_bank_card_number;
    @Bind(R.id.et_bank)
    EditText et_bank;
    @Bind(R.id.et_mobile)
    EditText et_mobile;
    @Bind(R.id.submit_ok)
    Button submit_ok;

    /**
     * Countdown for the get-code text, made in onViewInitialized from that view's id, 60 * 1000
     * and 100. It is reset on each send and passed to sendVerifyCodeFailure when a send fails.
     */
    private com.lovely3x.loginandresgiter.SendVerifyCodeActivity.CountDownDesc mCountDownDesc;
    private LoginRequest loginRequest;
    private WealthRequest wealthRequest;

    /**
     * Message ids 2, 1 and 17 tag the code, bind and store-detail requests; they must stay
     * distinct for the switch in handleResponseMessage.
     */
    private static final int HANDLER_WHAT_GET_VERIFY_BANK_CODE = 2;
    private static final int ADD_BANK_CARD_URL = 1;
    private static final int GET_STORE_DETIALS_URL = 17;
    HomeRequest homeRequest;
    /**
     * Holder name and ID number copied from the store details into the inputs. Submit reads the
     * inputs rather than these fields, so any edits the user makes there take effect.
     */
    private String mName;
    private String mCard;

    @Override
    protected int getContentView() {
        return R.layout.add_bank_card;
    }

    @Override
    protected void onViewInitialized() {
        homeRequest = new HomeRequest(getHandler());
        wealthRequest = new WealthRequest(getHandler());
        loginRequest = new LoginRequest(getHandler());
        mCountDownDesc = new com.lovely3x.loginandresgiter.SendVerifyCodeActivity.CountDownDesc(mTvGetVerify.getId(), 60 * 1000, 100);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.add_bank_card));
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case ADD_BANK_CARD_URL:
                // Re-enabled whatever the outcome, so a failed bind can be sent again.
                submit_ok.setEnabled(true);
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(getString(R.string.bind_bank_card_issuccess));
                    setResult(10001);
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_GET_VERIFY_BANK_CODE:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(R.string.verify_code_sent);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                    sendVerifyCodeFailure(mCountDownDesc);
                }
                break;
            case GET_STORE_DETIALS_URL:
                /**
                 * 默认添加和银行卡实名认证的信息
                 */
                if (response.isSuccessful) {
                    StoreDetailsBean storeDetails = (StoreDetailsBean) response.obj;
                    mName = storeDetails.getName();
                    et_bank_card_name.setText(mName);
                    mCard = storeDetails.getCard();
                    mEtPeopleIdNumber.setText(mCard);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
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
     * homeRequest is assigned in onViewInitialized, so that method must already have run inside
     * super.onCreate before GetStoreDetials is called here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        homeRequest.GetStoreDetials(GET_STORE_DETIALS_URL);
        // Both pickers start with request code 20000; onActivityResult tells their results apart
        // by result code alone.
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
        // Result code 20002 is read as a bank choice and fills only the bank text from getPname.
        // Result code 20001 fills province and city from getPname and getCname. For example,
        // request 20000 with result 20001 skips the first block and sets both location texts. Any
        // other pair changes nothing, and a null bean is ignored.
        if (requestCode == 20000 && resultCode == 20002) {
            CityBean cityBean = data.getParcelableExtra("cityBeanData");
            if (cityBean != null) {
                mTvBankCardChooseBankname.setText(cityBean.getPname());
            }
        }
        if (requestCode == 20000 && resultCode == 20001) {
            CityBean cityBean = data.getParcelableExtra("cityBeanData");
            if (cityBean != null) {
                mTvBankCardChooseProvence.setText(cityBean.getPname());
                mTvBankCardChooseCity.setText(cityBean.getCname());
            }
        }
    }

    /**
     * Reads and trims every input once, then branches on view id. The get-code path needs an
     * 11-character mobile and starts the countdown before sending. The submit path treats a picker
     * as unchosen only while its text still equals one of the placeholder literals. It requires
     * every text input except the verify code to be non-empty, then disables the button until the
     * reply arrives and sends all fields plus the fixed value "1".
     */
    @OnClick(value = {R.id.submit_ok, R.id.tv_get_verify})
    public void onClick(@NonNull View view) {
        String name = et_bank_card_name.getText().toString().trim();
        String number = et_bank_card_number.getText().toString().trim();
        String bank = et_bank.getText().toString().trim();
        String mobile = et_mobile.getText().toString().trim();
        String codenumber = mEtCodeNumber.getText().toString().trim();
        String idCard = mEtPeopleIdNumber.getText().toString().trim();
        String bankaccount = mTvBankCardChooseBankname.getText().toString().trim();
        String proname = mTvBankCardChooseProvence.getText().toString().trim();
        String cityname = mTvBankCardChooseCity.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_verify:
                if (mobile.length() != 11) {
                    showToast(R.string.phone_number_incorrect);
                    return;
                }
                sendVerifyCode(mCountDownDesc.reset());
                showProgressCircle();
                loginRequest.sendVerifyBankCode(mobile, HANDLER_WHAT_GET_VERIFY_BANK_CODE);
                break;
            case R.id.submit_ok:
                if (cityname.equals("请选择城市") || proname.equals("请选择省份") || bankaccount.equals("请选开户行") || name.equals("") || number.equals("") ||
                        bank.equals("") || mobile.equals("") || idCard.equals("")) {
                    showToast(getString(R.string.please_complete_information));
                    return;
                }
                if (bank.equals("")) {
                    showToast(getString(R.string.please_input_bank_card));
                    return;
                }
                submit_ok.setEnabled(false);
                showProgressCircle();
                wealthRequest.bindBankCard(name, mobile, bank, number, idCard, codenumber, "1", bankaccount, proname, cityname, ADD_BANK_CARD_URL);
                break;
            default:
                break;
        }
    }
}

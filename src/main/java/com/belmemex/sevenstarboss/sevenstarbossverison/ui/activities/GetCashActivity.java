/*
 * Lets the user withdraw cash against a wealth record passed in as an extra. onInitExtras reads
 * that record, and on each edit the amount field's watcher recomputes the needed cloud points
 * through choiceProportion. Tapping bank info returns the chosen card through onActivityResult.
 * Submit shows a fee notice; confirming checks the card, the amount and the card's verification
 * flag, then asks for the payment password. That result arrives in
 * dispatchOnActivityForResultEvent, which sends its MD5 with the card and amount, and the reply
 * comes back under GET_CASH_URL.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ShowBankCardBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.WealthBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.WithDrawalScale;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.Md5Utils;
import com.lovely3x.common.utils.Response;

import java.util.List;
import java.util.Locale;

/**
 * 提现界面
 */
public class GetCashActivity extends TitleActivity implements TextWatcher {

    private WealthRequest wealthRequest;
    /**
     * Set from the extras under CLOUD_POINT; holds the balance, withdrawal minimum and conversion
     * scales used below.
     */
    private WealthBean wealthBean;
    /**
     * Card binding number and verification flag, both filled only after a card is chosen.
     */
    private String banknum;
    private String mIsprove;
    private static final int GET_CASH_URL = 0x01;
    /**
     * Last ratio chosen by choiceProportion, updated on each digits-only edit.
     */
    private double proportion;
    private static final int REQUEST_CODE_INPUT_PAY_PASSWORD = 0x12;
    public static final String CLOUD_POINT = "GetCashActivity.beans";
    public static final String EXTRA_MIN_WITHDRAW_MONEY = "extra.min.withdraw.money";

    @Bind(R.id.tv_bank_info)
    TextView tv_bank_info;
    @Bind(R.id.input_cash_monry)
    EditText input_cash_monry;
    @Bind(R.id.tv_starpoint)
    TextView tv_starpoint;

    @Override
    protected int getContentView() {
        return R.layout.activity_get_cash;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.get_cash));
        // The hint is filled from wealthBean, so the extras must have been read before this runs.
        input_cash_monry.setHint(String.format(getString(R.string.sure_get_cash), wealthBean.getCashwithdraw()));
    }

    @Override
    protected void onViewInitialized() {
        wealthRequest = new WealthRequest(getHandler());
        input_cash_monry.addTextChangedListener(this);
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
        wealthBean = bundle.getParcelable(CLOUD_POINT);
    }


    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case GET_CASH_URL:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(getString(R.string.get_cash_success));
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    @OnClick(value = {R.id.tv_bank_info, R.id.submit, R.id.tv_starpoint})
    void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                hint();
                break;
            case R.id.tv_bank_info:
                Intent intent = new Intent(mActivity, ShowBankCardActivity.class);
                // 10000 is the request code that onActivityResult matches, together with result
                // code 10001.
                startActivityForResult(intent, 10000);
                break;
            case R.id.tv_starpoint:
                // The view acts as a buy link only while it shows the shortage text set in
                // afterTextChanged.
                if (tv_starpoint.getText().toString().equals(getString(R.string.Cloud_point_less))) {
                    launchActivity(BuyStarPointActivity.class, new Object[]{"BuyStarPointActivity.bean", wealthBean});
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000 && resultCode == 10001) {
            // The chosen card comes back under the extra key bankname.
            ShowBankCardBean bankCardBean = data.getParcelableExtra("bankname");
            tv_bank_info.setText(String.format(getString(R.string.bank_info), bankCardBean.getBankname(),
                    bankCardBean.getBanknum().substring(0, 5)));
            banknum = bankCardBean.getBindingNum();
            // The card's verification flag is checked in hint before any payment password is asked
            // for.
            mIsprove = bankCardBean.getIsprove();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String amountStr = s.toString();
        // Only all-digit text is handled, so an empty field or a value such as 12.5 leaves the
        // point view showing its last result.
        if (amountStr.length() > 0 && TextUtils.isDigitsOnly(amountStr)) {
            double amount = Double.parseDouble(amountStr);
            proportion = choiceProportion(amount);
            // For example, with a ratio of 0.1 an amount of 500 needs 50 points; if the balance is
            // below that, the shortage text appears instead of the figure.
            double needStar = proportion * amount;
            if (Double.parseDouble(wealthBean.getCloudstar()) < needStar) {
                tv_starpoint.setText(R.string.Cloud_point_less);
                tv_starpoint.setTextColor(getColor(R.color.yellow_ff9e1c, true));
            } else {
                tv_starpoint.setText(String.format(Locale.US, getString(R.string.format_goods_price_f), needStar));
                tv_starpoint.setTextColor(getColor(R.color.font_light_gray, true));
            }
        }
    }

    @Override
    protected void dispatchOnActivityForResultEvent(int requestCode, int resultCode, Intent data) {
        super.dispatchOnActivityForResultEvent(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_INPUT_PAY_PASSWORD:
                if (resultCode == RESULT_OK) {
                    // The entered password is MD5-hashed before sending; an empty one does nothing
                    // and shows no progress.
                    String password = data.getStringExtra("extra.password");
                    if (!TextUtils.isEmpty(password)) {
                        password = Md5Utils.getMD5Str(password);
                        showProgressCircle();
                        String cash_money = input_cash_monry.getText().toString().trim();
                        // banknum is the binding number from the chosen card, not the digits shown
                        // in the bank view.
                        wealthRequest.CashMoneyUrl(banknum, cash_money, password, GET_CASH_URL);
                    }
                }
                break;
        }
    }

    /**
     * 选择折算元素
     *
     * @param amount
     */
    public double choiceProportion(double amount) {
        // Each scale whose min..max range contains the amount overwrites the choice, so the last
        // match in list order wins; every ratio is also folded into maxProportion.
        List<WithDrawalScale> proportionBeen = wealthBean.getWithdrawalscale();
        double chosenProportion = -1;
        double maxProportion = 0;
        if (proportionBeen != null && proportionBeen.size() > 0) {
            for (WithDrawalScale p : proportionBeen) {
                if (p != null) {
                    double max = Double.parseDouble("" + p.getMaxmoney());
                    double min = Double.parseDouble("" + p.getMinmoney());
                    // The ratio is element divided by denominator, so 1 and 20 give 0.05.
                    double exchageProportion = Double.parseDouble(p.getElement()) / Double.parseDouble(p.getDenominator());
                    if (amount <= max && amount >= min) {
                        chosenProportion = exchageProportion;
                    }
                    maxProportion = Math.max(maxProportion, exchageProportion);
                }
            }
            // When no range matches, the highest ratio is used: with 0–1000 at 0.1 and 1001–5000
            // at 0.05, an amount of 9000 gets 0.1.
            if (chosenProportion == -1) {
                chosenProportion = maxProportion;
            }
        } else {
            // A null or empty scale list gives a ratio of 0, so any amount needs no points.
            chosenProportion = 0;
        }
        return chosenProportion;
    }

    private void hint() {
        AlertDialog.Builder bdr = new AlertDialog.Builder(this);
        // The dialog text is a fixed per-transfer fee notice; the checks below run only when the
        // user taps continue.
        bdr.setMessage("接银联通知 单笔转账：小于等于10000元每笔5元，10000以上每笔10元");
        bdr.setTitle("温馨提示");
        bdr.setPositiveButton("继续提现", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String cash_money = input_cash_monry.getText().toString().trim();
                String bank_info = tv_bank_info.getText().toString().trim();
                // The bank view still showing its prompt text means no card has been chosen yet.
                if (bank_info.equals(getString(R.string.choose_bank_card))) {
                    showToast(getString(R.string.please_choose_bank_card));
                } else if (cash_money.equals("")) {
                    showToast(getString(R.string.please_input_getcash_money));
                } else if (Double.parseDouble(cash_money) < wealthBean.getMinwithdraw()
                        || Double.parseDouble(cash_money) % wealthBean.getMinwithdraw() != 0) {
                    // Shown when the amount is below the minimum or not an exact multiple of it:
                    // with a minimum of 100, both 50 and 250 land here, while 300 passes on.
                    showToast(String.format(Locale.US, getString(R.string.withdraw_money_must_great_then),
                            wealthBean.getMinwithdraw(), wealthBean.getMinwithdraw()));
                } else if (cash_money.equals("0")) {
                    showToast(getString(R.string.get_cash_money_not_o));
                } else {
                    // Only a card whose flag is "1" moves on to the payment password screen, whose
                    // result returns under REQUEST_CODE_INPUT_PAY_PASSWORD.
                    if (mIsprove.equals("1")) {
                        launchActivityForResult(PaymentPasswordInputActivity.class, REQUEST_CODE_INPUT_PAY_PASSWORD);
                    } else {
                        showToast("请选择实名认证的银行卡");
                    }

                }
                // The dialog closes after every check, whether or not a toast was shown.
                dialog.dismiss();
            }
        });
        bdr.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        bdr.create().show();
    }
}

/*
 * Shows the user's wallet: balance figures, frozen amounts, cloud points and integral, plus a
 * payment-password row. getInfo runs when the view is initialized and again on each onResume, and
 * sends two requests. Their replies come back through the fragment's handler to
 * handleResponseMessage, keyed by msg.what. The wealth reply fills the text views and caches
 * wealthBean and mCloudstar, while the user reply sets setpayment. OnClicked, wired by the
 * generated binder, routes each tapped id to another screen; most routes need those cached values
 * and do nothing until a reply has arrived.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.UserDetailsInfo;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.WealthBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.UserRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.AboutPaymentPasswordActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.CloudPointTranferActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ClubCardSpendingHistory;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.GetCashActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ModifyPaymentPasswordSufferActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.PoketDetailsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.RechangeIntegralActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ScanCreateQrCode;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.SetActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ShowBankCardActivity;
import com.lovely3x.common.fragments.BaseCommonFragment;
import com.lovely3x.common.utils.Response;

/**
 * 钱包的fragment
 */
public class WealthFragment extends BaseCommonFragment {

    /**
     * These codes tag outgoing requests, and handleResponseMessage switches on the same values, so
     * they must stay distinct.
     */
    private static final int HANDLER_WHAT_UPDATE_USER_INFO = 3;

    private static final int GET_USER_INFO_URL = 1;
    private static final int GET_WEALTH_INFO_URL = 2;

    /**
     * Tags the withdrawal pre-check sent from the get_cash click; its reply decides whether
     * GetCashActivity opens.
     */
    private static final int HOLIDAY_NOT_ALLOWED = 4;

    /**
     * Raw cloud-point string from the last successful wealth reply. It is null until then, which
     * keeps the cloud transfer click inert.
     */
    private String mCloudstar;

    @Bind(R.id.modify_payment_password)
    TextView modify_payment_password;
    /**
     * Whether a payment password exists, taken from the user-info reply. It defaults to false, so
     * before that reply the row opens the set-password flow.
     */
    boolean setpayment;
    //==============================================
    //   余额Money、可提现、预存款
    //==============================================
    @Bind(R.id.tv_fragment_wealth_money)
    TextView tv_fragment_wealth_money;

    @Bind(R.id.tv_fragment_wealth_getcash)
    TextView tv_fragment_wealth_getcash;

    @Bind(R.id.tv_fragment_wealth_16)
    TextView tv_fragment_wealth_16;


    @Bind(R.id.tv_fragment_wealth_17)
    TextView tv_fragment_wealth_17;


    @Bind(R.id.tv_fragment_wealth_23)
    TextView tv_fragment_wealth_23;

    @Bind(R.id.tv_fragment_wealth_24)
    TextView tv_fragment_wealth_24;


    @Bind(R.id.tv_fragment_wealth_28)
    TextView tv_fragment_wealth_28;
    //===========================
    //      俱乐部卡消费记录
    //===========================
    @Bind(R.id.club_card_spending_history)
    TextView mClubCardSpendingHistory;

    //===========================
    //      查询流水
    //===========================
    @Bind(R.id.tv_check_recode)
    TextView mTvCheckRecode;

//=======================================
//  扫一扫
//=======================================
    @Bind(R.id.img_mine_scan)
    ImageView mImgMineScan;

//=======================================
//  云点转账
//=======================================
    @Bind(R.id.cloud_point_transfer)
    TextView mCloudPointTransfer;

    /**
     * Created in onViewInitialized with the fragment's handler so replies land in
     * handleResponseMessage. Both requests in getInfo go through wealthRequest.
     */
    WealthRequest wealthRequest;
    UserRequest userRequest;
    /**
     * Last successful wealth reply, passed whole to the detail, recharge and withdrawal screens.
     * It is null until the first reply arrives.
     */
    private WealthBean wealthBean;

    @Override
    protected int getContentView() {
        return R.layout.fragment_wealth;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this, mRootView);
    }

    @Override
    protected void onViewInitialized() {
        userRequest = new UserRequest(getHandler());
        wealthRequest = new WealthRequest(getHandler());
        getInfo();

    }

    /**
     * Sends both requests back to back. Their handlers don't read each other's results, so the
     * order of the replies does not matter.
     */
    private void getInfo() {

        wealthRequest.GetUserInfo(GET_USER_INFO_URL);
        wealthRequest.GetWealthInfo(GET_WEALTH_INFO_URL);

    }

    @Override
    protected void restoreInstanceOnCreateBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void restoreInstanceOnCreateAfter(Bundle savedInstanceState) {

    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);

        // Failed replies for the two info codes are ignored, which leaves the previously shown
        // values on screen.
        switch (msg.what) {
            case GET_WEALTH_INFO_URL:
                if (response.isSuccessful) {
                    SetPageData((WealthBean) response.obj);
                }
                break;
            case GET_USER_INFO_URL:
                if (response.isSuccessful) {
                    SetUserInfo((UserDetailsInfo) response.obj);
                }
                break;
            case HOLIDAY_NOT_ALLOWED:
                // The withdrawal check reads errorCode rather than isSuccessful. Code 20000 opens
                // GetCashActivity with the cached bean, and is silently skipped if none has
                // loaded. Any other code shows the server's errorMsg as a toast.
                if (response.errorCode == 20000) {

                    if (wealthBean != null) {
                        mActivity.launchActivity(GetCashActivity.class, "GetCashActivity.beans", wealthBean);
                    }
                } else {
                    Toast.makeText(getActivity(), response.errorMsg, Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Caches the bean and fills the seven value views. Each uses a resource format string with the
     * raw getter value as its argument; for example, getSparemoney() goes into money_tag for the
     * balance view.
     */
    private void SetPageData(WealthBean obj) {
        wealthBean = obj;
        tv_fragment_wealth_money.setText(String.format(getString(R.string.money_tag), obj.getSparemoney()));

        tv_fragment_wealth_getcash.setText(String.format(getString(R.string.money_tag), obj.getCashwithdraw()));

        tv_fragment_wealth_16.setText(String.format(getString(R.string.Reconciliation_of_the_amount), obj.getReconciliation()));

        tv_fragment_wealth_17.setText(String.format(getString(R.string.Amount_review), obj.getFrozen()));

        tv_fragment_wealth_23.setText(String.format(getString(R.string.point), obj.getCloudstar()));
        // Kept separately because the cloud transfer click passes only this string, not the whole
        // bean.
        mCloudstar = obj.getCloudstar();
        tv_fragment_wealth_24.setText(String.format(getString(R.string.Cloud_point_is_not_in_effect), obj.getCloudstarfrozen()));//冻结云点

        tv_fragment_wealth_28.setText(String.format(getString(R.string.second), obj.getIntegral()));

    }

    /**
     * Only changes the row label; the click handler reads setpayment to choose between the modify
     * screen and the set-password flow.
     */
    private void SetUserInfo(UserDetailsInfo obj) {
        setpayment = obj.ispaypwd();
        if (setpayment) {
            modify_payment_password.setText(getString(R.string.modify_payment_password));
        } else {
            modify_payment_password.setText(getString(R.string.set_payment_password));
        }
    }

    /**
     * The generated binder attaches one listener per id in this list, each calling this method.
     */
    @OnClick({R.id.img_mine_scan, R.id.set, R.id.tv_check_recode, R.id.income_cost_record, R.id.get_cash,
            R.id.user_record, R.id.tv_fragment_wealth_24, R.id.intgral_details, R.id.intgral_rechange, R.id.bank_card, R.id.modify_payment_password,
            R.id.cloud_point_transfer, R.id.club_card_spending_history})
    void OnClicked(View view) {
        // In the cases below, show_type tells PoketDetailsActivity which record list to show: 4,
        // 0, 1, 2 or 3. Each value is sent together with the cached bean.
        switch (view.getId()) {
            case R.id.img_mine_scan:
                mActivity.launchActivity(ScanCreateQrCode.class);
                break;
            case R.id.set:
                mActivity.launchActivity(SetActivity.class);
                break;
            case R.id.tv_check_recode:
                if (wealthBean != null) {
                    mActivity.launchActivity(PoketDetailsActivity.class, "show_type", 4, "PoketDetailsActivity.beans", wealthBean);
                }//查询余额所有流水
                break;
            case R.id.income_cost_record:
                if (wealthBean != null) {
                    mActivity.launchActivity(PoketDetailsActivity.class, "show_type", 0, "PoketDetailsActivity.beans", wealthBean);
                }//现金记录
                break;
            case R.id.get_cash:
                // Does not open the screen directly: it asks the server first, and
                // handleResponseMessage opens GetCashActivity on reply code 20000.
                wealthRequest.holidayNotAllowed(HOLIDAY_NOT_ALLOWED);
                break;
            case R.id.user_record:
                if (wealthBean != null) {
                    mActivity.launchActivity(PoketDetailsActivity.class, "show_type", 1, "PoketDetailsActivity.beans", wealthBean);
                }//Y点
                break;
            case R.id.tv_fragment_wealth_24:
                if (wealthBean != null) {
                    mActivity.launchActivity(PoketDetailsActivity.class, "show_type", 2, "PoketDetailsActivity.beans", wealthBean);
                }//冻结云点
                break;
            case R.id.intgral_details:
                if (wealthBean != null) {
                    mActivity.launchActivity(PoketDetailsActivity.class, "show_type", 3, "PoketDetailsActivity.beans", wealthBean);
                }//积分明细
                break;
            case R.id.intgral_rechange:
                if (wealthBean != null) {
                    mActivity.launchActivity(RechangeIntegralActivity.class, "GetCashActivity.beans", wealthBean);
                }
                break;
            case R.id.bank_card:
                mActivity.launchActivity(ShowBankCardActivity.class);
                break;
            case R.id.modify_payment_password:
                if (setpayment) {
                    mActivity.launchActivity(ModifyPaymentPasswordSufferActivity.class);
                } else {
                    // With no password yet, this starts the set-password flow with value 1 and
                    // request code 10000, which onActivityResult checks.
                    startActivityForResult(new Intent(getActivity(), AboutPaymentPasswordActivity.class)
                            .putExtra("AboutPaymentPasswordActivity.value", 1), 10000);
                }

                break;

//===================================================================
//          俱乐部卡消费记录
//===================================================================
            case R.id.club_card_spending_history:
                mActivity.launchActivity(ClubCardSpendingHistory.class);
                break;

//===================================================================
//          云点转账
//===================================================================
            case R.id.cloud_point_transfer:

                // The transfer screen receives the cloud-point figure as a Bundle string under the
                // key mCloudstar.
                if (mCloudstar != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mCloudstar", mCloudstar);
                    mActivity.launchActivity(CloudPointTranferActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10001 from the set-password flow switches the label to the modify text.
        // setpayment itself keeps its old value until the next user-info reply, such as the
        // refresh in onResume.
        if (requestCode == 10000) {
            if (resultCode == 10001) {
                modify_payment_password.setText(getString(R.string.modify_payment_password));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches both replies every time the fragment resumes, for example after returning from
        // a transfer or withdrawal screen, so the figures reflect changes made there.
        getInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder's unbind once the view is
        // gone.
        ButterKnife.unbind(this);
    }

}

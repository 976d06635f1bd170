/*
 * Shows the refund details of one order and hosts a bottom panel. The caller passes an OrderItem
 * under ORDER_NUMBER or an OrderDetails under ORDER_NUMBERS; onViewInitialized takes the order
 * number from whichever is present and asks HomeRequest for the full details, which SetPageData
 * puts on screen. Reject asks for confirmation in a dialog, the buyer name opens a chat by phone
 * number, and agree, dismiss and commit drive the TranslationFromBottom panel.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderDetails;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.OrderTypesConst;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.chat.ChatActivity;
import com.lovely3x.common.animations.TranslationFromBottom;
import com.lovely3x.common.utils.Response;

/**
 * 退款详情
 */
public class RefundDetailsActivity extends TitleActivity {
    /**
     * 订单信息
     */
    public static final String ORDER_NUMBER = "RefundDetailsActivity.order_num";

    /**
     * Second extra key, carrying an OrderDetails rather than an OrderItem; either key may be
     * supplied.
     */
    public static final String ORDER_NUMBERS = "RefundDetailsActivity.order_number";
    /**
     * 他已拒绝退款
     */
    private static final int HE_REFUSED_TO_REFUND = 1793;
    /**
     * 退款详情接口URL
     */
    private static final int REFUND_DETAILS_URL = 1792;
    /**
     * 同意退款
     */
    private static final int AGREE_TO_A_REFUND_URL = 1794;
    /**
     * Request code for the details fetch; handleResponseMessage acts only on this code.
     */
    private static final int GET_ORDER_DETAILS_URL = 1795;
    @Bind(R.id.tv_activity_refund_details_application_date)
    TextView tvApplicationDate;
    @Bind(R.id.tv_activity_refund_details_transaction_amount2)
    TextView tvTransactionAmount2;
    @Bind(R.id.tv_activity_refund_details_5)
    TextView tv_activity_refund_details_5;
    @Bind(R.id.ll_activity_refund_details_37)
    LinearLayout ll_activity_refund_details_37;
    @Bind(R.id.tv_activity_refund_details_agree_refund_application)
    TextView tvAgreeRefundApplication;
    @Bind(R.id.tv_activity_refund_details_reject_refund_application)
    TextView tvRejectRefundApplication;
    @Bind(R.id.tv_activity_refund_details_application_date2)
    TextView tvApplicationDate2;
    @Bind(R.id.tv_activity_refund_details_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_activity_refund_details_reason)
    TextView tvReason;
    @Bind(R.id.tv_activity_refund_details_refund_type)
    TextView tvRefundType;
    @Bind(R.id.tv_activity_refund_details_buyer_name)
    TextView tvBuyerName;
    @Bind(R.id.tv_activity_refund_details_transaction_amount)
    TextView tvTransactionAmount;
    @Bind(R.id.et_money)
    EditText et_money;
    private HomeRequest homeRequest;
    /**
     * Set from extras and null when no OrderItem was passed; used for the request when present,
     * and for chat only when data is null.
     */
    private OrderItem bean;
    /**
     * Set from extras; supplies the order number when bean is null and is the first choice for the
     * chat phone number.
     */
    private OrderDetails data;
    /**
     * Animates the three views found in initViews; agree calls out on it, dismiss and commit call
     * in.
     */
    private TranslationFromBottom translationFromBottom;

    @Override
    protected int getContentView() {
        return R.layout.activity_refund_details;
    }

    @Override
    protected void onViewInitialized() {
        homeRequest = new HomeRequest(getHandler());
        // bean wins when both extras are present; with neither, no request is sent and the page
        // keeps its layout defaults.
        if (bean != null) homeRequest.getOrderDetails(bean.getIndentnum(), GET_ORDER_DETAILS_URL);
        else if (data != null)
            homeRequest.getOrderDetails(data.getIndentnum(), GET_ORDER_DETAILS_URL);
    }

    @Override
    protected void initViews() {
        // The extra layout is inflated into the root view before binding, so the views it adds are
        // present for the findById calls and the binder's lookups.
        getLayoutInflater().inflate(R.layout.view_refund_money, getRootView(), true);
        // findById returns null for an id absent from the window, so these three views must exist
        // once the extra layout is inflated.
        translationFromBottom = new TranslationFromBottom(ButterKnife.findById(this, R.id.touchmore),
                ButterKnife.findById(this, R.id.view_activity_friend_information_background),
                ButterKnife.findById(this, R.id.ll_activity_friend_information_more_content));
        ButterKnife.bind(this);
        setTitle(R.string.refund_details);
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        bean = bundle.getParcelable(ORDER_NUMBER);
        data = bundle.getParcelable(ORDER_NUMBERS);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case GET_ORDER_DETAILS_URL:
                if (response.isSuccessful) {
                    // The payload must be an OrderDetails; it is not stored in data, so chat still
                    // takes its phone number from the extras.
                    SetPageData((OrderDetails) response.obj);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;

            default:
                break;
        }
    }

    private void SetPageData(OrderDetails obj) {
        // Index states 8 and 9 hide the ll_activity_refund_details_37 block; this method never
        // sets it visible again.
        if (obj.getIndentstate() == 8 || obj.getIndentstate() == 9) {
            ll_activity_refund_details_37.setVisibility(View.GONE);
        }
        // Refund status 0 and 1 pick their own strings; every other value, negatives included,
        // falls through to the failure string.
        if (obj.getRefundstatus() == 0) {
            tv_activity_refund_details_5.setText(getString(R.string.waiting_process_refund_application));
        } else if (obj.getRefundstatus() == 1) {
            tv_activity_refund_details_5.setText(getString(R.string.refund_application_success));
        } else tv_activity_refund_details_5.setText(getString(R.string.refund_application_fail));

        tvTransactionAmount2.setText(obj.getRefundmoney());
        // Concatenating with an empty string turns the time value into text whatever its type.
        tvApplicationDate2.setText("" + obj.getRefundapplytime());
        tvBuyerName.setText(obj.getStorename());
        tvTransactionAmount.setText(obj.getPaymoney());
        tvRefundType.setText(OrderTypesConst.OderTypes(obj.getIndentstate()));
        tvReason.setText(obj.getRefundreason());
        tvOrderNumber.setText(obj.getIndentnum());
        tvApplicationDate.setText("" + obj.getRefundhandletime());
    }

    @OnClick({R.id.tv_activity_refund_details_reject_refund_application, R.id.tv_activity_refund_details_agree_refund_application})
    void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_activity_refund_details_reject_refund_application:
                // A null listener on the negative button means Cancel only closes the dialog.
                new AlertDialog.Builder(mActivity).setTitle(getString(R.string.trip)).setMessage(getString(R.string.are_you_sure_you_want_to_deny_a_refund)).setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showToast("呵呵");

                    }
                }).setNegativeButton(getString(R.string.cancel), null).show();
                break;
            case R.id.tv_activity_refund_details_agree_refund_application:
                // Agree calls out on the bottom panel; dismiss and commit later call in on the
                // same panel.
                translationFromBottom.out();
                break;
        }
    }


    @OnClick({R.id.tv_activity_refund_details_buyer_name, R.id.dismiss, R.id.commit})
    void OnClickeds(View view) {
        switch (view.getId()) {
            case R.id.tv_activity_refund_details_buyer_name:
                // data is checked before bean here, the reverse of onViewInitialized, so with both
                // extras the chat phone comes from the OrderDetails while the order number came
                // from the OrderItem.
                if (data != null) {
                    ChatActivity.launchMe(this, data.getPhone());
                } else if (bean != null) {
                    ChatActivity.launchMe(this, bean.getPhone());
                }
                break;
            case R.id.dismiss:
                translationFromBottom.in();
                break;
            case R.id.commit:
                translationFromBottom.in();
                break;

        }
    }
}

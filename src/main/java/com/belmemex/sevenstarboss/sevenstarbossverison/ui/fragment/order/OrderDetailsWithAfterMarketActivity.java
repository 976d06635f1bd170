/*
 * Shows an after-sales order and lets the seller delete a finished refund, reject a refund
 * request, or agree to one with an amount. The two handle methods override AbsOrderDetailsActivity
 * hooks and receive the loaded OrderDetails; their buttons send HomeRequest calls tagged with one
 * of three message codes. Agreeing stores the order in refundOrder and raises the amount panel,
 * whose commit button checks et_money and sends the agree request. Replies are matched by code in
 * handleResponseMessage, and on success the screen returns result 10001 and closes.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order;

import android.content.Intent;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderDetails;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.RefundDetailsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails.AbsOrderDetailsActivity;
import com.lovely3x.common.animations.TranslationFromBottom;
import com.lovely3x.common.utils.CommonUtils;
import com.lovely3x.common.utils.Response;

import java.util.Locale;

public class OrderDetailsWithAfterMarketActivity extends AbsOrderDetailsActivity {
    /**
     * These are message codes passed with each HomeRequest call and read back as msg.what in
     * handleResponseMessage; both reject variants use REFUSED_TO_REFUND_URL.
     */
    private static final int DELECT_AFTER_MARJKET_URL = 1281;
    private static final int REFUSED_TO_REFUND_URL=1283;
    private static final int AGREE_TO_A_REFUND_URL=1284;
    private HomeRequest homeRequest;
    /**
     * Set when the agree button is pressed; the commit branch of OnClicked reads its money, order
     * type and number, so it must be set before commit is used.
     */
    private OrderDetails refundOrder;
    /**
     * Drives the panel whose dismiss and commit buttons OnClicked handles; out() is called when
     * agreeing, and in() is called on dismiss or after a submit.
     */
    private TranslationFromBottom translationFromBottom;

    @Nullable
    @Bind(R.id.et_money)
    EditText et_money;

    @Override
    protected void onViewInitialized() {
        // The refund-money layout is attached to the root before the findById calls and
        // ButterKnife.bind, so its views are present for those lookups.
        getLayoutInflater().inflate(R.layout.view_refund_money, getRootView(), true);
        translationFromBottom = new TranslationFromBottom(ButterKnife.findById(getRootView(), R.id.touchmore), ButterKnife.findById(getRootView(), R.id.view_activity_friend_information_background), ButterKnife.findById(getRootView(), R.id.ll_activity_friend_information_more_content));
        homeRequest = new HomeRequest(getHandler());
        ButterKnife.bind(this);
        // Called last so that homeRequest, translationFromBottom and et_money are already set if
        // the parent's setup leads into the overridden hooks.
        super.onViewInitialized();
    }

    @Override
    protected void handleDefaultTopStatusBar(final OrderDetails data, TextView tvTitle, TextView tvDesc, ImageView ivIcon) {
        // States 9 and 10 get the finished-refund header, and states 6 and 7 get the
        // refund-request header with a deadline; every other state falls back to the parent's
        // header.
        if (data.getIndentstate() == 9 || data.getIndentstate() == 10) {
            //完成退款
            tvTitle.setText(R.string.refund_success);
            tvDesc.setText("退款已完成!");
            ivIcon.setImageResource(R.drawable.icon_order_details_refund_succeed);
        } else if (data.getIndentstate() == 7 || data.getIndentstate() == 6) {
            //买家申请退款
            tvTitle.setText(R.string.The_seller_has_applied_for_a_refund);
            // refundautotime is treated as seconds and must parse as a long; it is multiplied by
            // 1000 to give milliseconds for formatTime, so "90" becomes 90000.
            tvDesc.setText(String.format(Locale.US, getString(R.string.format_cancel_time_refund), CommonUtils.formatTime(Long.parseLong(data.getRefundautotime()) * 1000)));
            ivIcon.setImageResource(R.drawable.icon_order_details_refund_succeed);
        } else {
            super.handleDefaultTopStatusBar(data, tvTitle, tvDesc, ivIcon);
        }
    }

    @Override
    protected void handleBottomOperationBar(final OrderDetails data, FrameLayout flBottomBarContainer) {
        // Each special state inflates its own bar, wires its buttons and picks which time rows
        // show; unlike the header, the parent's handler still runs afterwards for every state.
        if (data.getIndentstate() == 9 || data.getIndentstate() == 10) {
            //完成退款
            getLayoutInflater().inflate(R.layout.view_list_adapter_completed_refund_order_operation_bar, flBottomBarContainer, true);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_view_list_adapter_completed_refund_order_operation_bar_refund_details:
                            launchActivity(RefundDetailsActivity.class, new Object[]{"RefundDetailsActivity.order_number", data});
                            break;
                        case R.id.tv_view_list_adapter_completed_refund_order_operation_bar_del_order://删除
                            // The spinner stays until the reply with DELECT_AFTER_MARJKET_URL is
                            // handled, where it is dismissed.
                            showProgressCircle();
                            homeRequest.DelectDetailsOrderUrl(data.getIndentnum(),DELECT_AFTER_MARJKET_URL);
                            break;
                    }
                }
            };
            flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_completed_refund_order_operation_bar_refund_details).setOnClickListener(onClickListener);
            flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_completed_refund_order_operation_bar_del_order).setOnClickListener(onClickListener);
            payment_date_contain_colon.setVisibility(View.VISIBLE);
            orders_time_contain_colon.setVisibility(View.GONE);
            orders_time_send_goods_colon.setVisibility(View.GONE);
            orders_time_get_goods_colon.setVisibility(View.GONE);
            handle_date_contain_colon.setVisibility(View.GONE);
            refund_time_contain_colon.setVisibility(View.VISIBLE);
            application_time_colon.setVisibility(View.VISIBLE);
        } else if (data.getIndentstate() == 7 ||data.getIndentstate() == 6){
            //买家申请退款
            getLayoutInflater().inflate(R.layout.view_list_adapter_refund_application_order_operation_bar, flBottomBarContainer, true);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.reject_refund_application://拒绝退款申请
                            showProgressCircle();
                            // States 7 and 6 call different reject endpoints with the same
                            // arguments and message code, so one response case handles both.
                            if(data.getIndentstate()==7){
                                showProgressCircle();
                                homeRequest.RefusedToRefundMonry(data.getIndentnum(),2,REFUSED_TO_REFUND_URL);
                            }else{
                                showProgressCircle();
                                homeRequest.RefusedToRefundMonryNotSendGoods(data.getIndentnum(),2,REFUSED_TO_REFUND_URL);
                            }
                            break;
                        case R.id.agree_refund_application:
                            // Kept for OnClicked, which runs later from the panel's commit button
                            // and has no other way to reach this order.
                            refundOrder=data;
                            translationFromBottom.out();

                            break;
                    }
                }
            };
            flBottomBarContainer.findViewById(R.id.reject_refund_application).setOnClickListener(onClickListener);
            flBottomBarContainer.findViewById(R.id.agree_refund_application).setOnClickListener(onClickListener);
            payment_date_contain_colon.setVisibility(View.VISIBLE);
            orders_time_contain_colon.setVisibility(View.GONE);
            orders_time_send_goods_colon.setVisibility(View.GONE);
            orders_time_get_goods_colon.setVisibility(View.GONE);
            handle_date_contain_colon.setVisibility(View.GONE);
            refund_time_contain_colon.setVisibility(View.GONE);
            application_time_colon.setVisibility(View.VISIBLE);
        }
        super.handleBottomOperationBar(data, flBottomBarContainer);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The parent handles the message first; only the three codes below are acted on here, and
        // other codes fall through.
        super.handleResponseMessage(msg, response);
        // The activity's own launching intent is passed back with result code 10001 on each
        // successful reply.
        Intent intent = getIntent();
        switch (msg.what) {
            case DELECT_AFTER_MARJKET_URL://删除售后服务订单
                dismissProgressCircle();
                // On failure the spinner is gone and the screen stays open; CodeTable turns the
                // response into the toast text.
                if (response.isSuccessful) {
                    showToast(getString(R.string.delect_success));
                    setResult(10001,intent);
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case REFUSED_TO_REFUND_URL://拒接退款
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(getString(R.string.you_refused_this_refund_money));
                    setResult(10001,intent);
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case AGREE_TO_A_REFUND_URL://同意退款
                dismissProgressCircle();
                if(response.isSuccessful){
                    showToast(getString(R.string.refund_success));
                    setResult(10001,intent);
                    finish();
                }else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }
    @Nullable
    @OnClick({ R.id.dismiss, R.id.commit})
    void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.dismiss:
                translationFromBottom.in();
                break;
            case R.id.commit:
                // Text that Double.parseDouble rejects, including a field that is empty or only
                // whitespace after trim, becomes the empty string and is stopped by the check
                // below.
                String money=et_money.getText().toString().trim();
                try {
                    Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    money=""; // no amount, such as a lone "."
                }
                if(money.equals("")){
                    showToast(getString(R.string.refund_money_not_null));
                    return;
                }else {
                    // Amounts above the order's money are refused and equal ones pass. For
                    // example, with money "10", "12.5" is refused while "10" and "9.99" go on.
                    // getMoney must parse as a double.
                    if(Double.parseDouble(money)>Double.parseDouble(refundOrder.getMoney())){
                        showToast(R.string.refund_amount_must_less_then_goods_money);
                        return;
                    }else {
                        // Order type 6 uses AgreeToARefundMonry and any other type uses
                        // AgreeDetailsToARefundMonry, both with the same arguments and message
                        // code.
                        if(refundOrder.getOrderType()==6){
                            showProgressCircle();
                            homeRequest.AgreeToARefundMonry(refundOrder.getIndentnum(),money,1,AGREE_TO_A_REFUND_URL);
                            // The panel is lowered right after sending; the spinner stays until
                            // handleResponseMessage dismisses it.
                            translationFromBottom.in();
                        }else {
                            showProgressCircle();
                            homeRequest.AgreeDetailsToARefundMonry(refundOrder.getIndentnum(),money,1,AGREE_TO_A_REFUND_URL);
                            translationFromBottom.in();
                        }
                    }
                }
                break;
        }

    }

}

/*
 * Handles paid orders, meaning either order type 2 or state 2. For these it shows a payment banner
 * and a bottom bar with reject and agree buttons. Each button sends a request through HomeRequest
 * tagged with its own message code. The replies arrive in handleResponseMessage. On success it
 * shows a toast, sets RESULT_OK and closes the screen. On failure it shows the description that
 * CodeTable gives for the response. Orders that are not paid get the base class banner and bottom
 * bar.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails;

import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderDetails;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.lovely3x.common.utils.Response;

/**
 * <p><em>e.g. 在订单列表中-{@link com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.AbsOrderListFragment 点击自动处理的订单,}
 * 别人发起的取消订单,用户付款完成等.</em></p>
 */
public class WaitingProcessOrderDetailsActivity extends AbsOrderDetailsActivity {
    /**
     * Request helper built on this activity's Handler; its replies reach handleResponseMessage
     * with msg.what set to the code passed with each call.
     */
    private HomeRequest homeRequest;
    /**
     * The two codes must stay distinct, because the switch in handleResponseMessage tells the
     * replies apart only by msg.what.
     */
    private static final int REJECT_ORDER_URL = 12553;  //拒绝取消订单接口
    private static final int AGREE_ORDER_URL = 201841; //同意取消订单

    @Override
    protected void onViewInitialized() {
        super.onViewInitialized();
        // Built after the base setup so that getHandler returns the activity's handler.
        homeRequest = new HomeRequest(getHandler());
    }

    @Override
    protected void handleDefaultTopStatusBar(OrderDetails details, TextView tvTitle, TextView tvDesc, ImageView ivIcon) {
        // Either flag is enough to treat the order as paid; for example, an order of type 2 counts
        // as paid whatever its state is.
        if (details.getOrderType() == 2 /* 用户已付款的订单 */ ||
                details.getIndentstate() == 2 /* 用户已付款订单状态 */) {

            tvTitle.setText(R.string.buyer_payments);
            tvDesc.setText(R.string.buyer_paymonet_please_handle_order);
            ivIcon.setImageResource(R.drawable.icon_order_details_waiting_pay_ment_clock);

        } else {
            super.handleDefaultTopStatusBar(details, tvTitle, tvDesc, ivIcon);
        }
    }

    @Override
    protected void handleBottomOperationBar(final OrderDetails details, FrameLayout flBottomBarContainer) {

        // Uses the same test as the banner, so the banner and the button bar always describe the
        // same kind of order.
        if (details.getOrderType() == 2 /* 用户已付款的订单 */ ||
                details.getIndentstate() == 2 /* 用户已付款订单状态 */) {
            getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_process_with_order_details_operation_bar, flBottomBarContainer, true);

            // Looks the buttons up on the whole activity rather than the container; this works
            // because the inflated bar has already been attached into the activity's views.
            findViewById(R.id.reject_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeRequest != null) {
                        // Sends the whole order; the reply comes back with msg.what equal to
                        // REJECT_ORDER_URL.
                        homeRequest.RejectOrderDetailsUrl(details, REJECT_ORDER_URL);
                    }
                }
            });

            findViewById(R.id.agree_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply comes back with msg.what equal to AGREE_ORDER_URL and is handled
                    // in the same switch as a reject.
                    homeRequest.AgreeOrderDetailsUrl(details, AGREE_ORDER_URL);
                }
            });

            //用户已付款
            payment_date_contain_colon.setVisibility(View.VISIBLE);
        } else {
            // Here the base bottom bar is used only for orders that are not paid; when the reject
            // and agree bar is shown, super is not called.
            super.handleBottomOperationBar(details, flBottomBarContainer);
        }
    }

    /**
     * 请求结果处理
     *
     * @param msg 消息
     * @param rs  请求结果
     */
    @Override
    protected void handleResponseMessage(Message msg, Response rs) {
        // The base class sees every response first, before this switch handles the two order
        // codes.
        super.handleResponseMessage(msg, rs);
        switch (msg.what) {
            case REJECT_ORDER_URL:
                // On success, RESULT_OK goes back to whatever started this screen before it
                // closes, so that caller can tell the order was handled.
                if (rs.isSuccessful) {
                    showToast(getString(R.string.remove_success));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On failure the screen stays open and shows the text that CodeTable maps from
                    // the response.
                    showToast(CodeTable.getInstance().getCodeDescription(rs));
                }
                break;

            case AGREE_ORDER_URL:
                if (rs.isSuccessful) {
                    showToast(getString(R.string.agree_order_success));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(rs));
                }
                break;
            default:
                break;
        }
    }

}

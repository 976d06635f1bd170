/*
 * Shows the details of a canceled order on top of AbsOrderDetailsActivity, replacing the top
 * status bar and bottom operation bar when the order state is 14, 15 or 16. onViewInitialized
 * creates the HomeRequest bound to this activity's handler, and the bar hooks receive the order
 * data. The bottom bar's delete button sends a request whose reply comes back through
 * handleResponseMessage under DELECT_CLOSED_ORDER_URL. A successful delete ends the activity with
 * result code 10001.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderDetails;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.RefundDetailsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails.AbsOrderDetailsActivity;
import com.lovely3x.common.utils.Response;

/**
 * 取消单详情
 */
public class OrderDetailsWithCanceledActivity extends AbsOrderDetailsActivity {
    /**
     * Message what value tagging the delete request, so handleResponseMessage can tell its reply
     * apart from those the base class handles.
     */
    private static final int DELECT_CLOSED_ORDER_URL = 35089;
    private HomeRequest homeRequest;

    @Override
    protected void onViewInitialized() {
        homeRequest = new HomeRequest(getHandler());
        super.onViewInitialized();
    }

    /**
     * States 14, 15 and 16 get the canceled status bar inflated into the container and the base
     * bar is not built; any other state is left wholly to the base class.
     */
    @Override
    protected void handTopStatusBar(OrderDetails data, FrameLayout flTopStatusBarContainer) {
        // 取消单的几个状态
        if (data.getIndentstate() == 14 ||
                data.getIndentstate() == 15 ||
                data.getIndentstate() == 16) {
            getLayoutInflater().inflate(R.layout.view_order_details_top_order_status_bar_with_canceled, flTopStatusBarContainer, true);
        } else {
            super.handTopStatusBar(data, flTopStatusBarContainer);
        }
    }

    @Override
    protected void handleBottomOperationBar(final OrderDetails data, FrameLayout flBottomBarContainer) {
        if (data.getIndentstate() == 14 ||
                data.getIndentstate() == 15 ||
                data.getIndentstate() == 16) {
            getLayoutInflater().inflate(R.layout.view_list_adapter_canceled_operation_bar, flBottomBarContainer, true);
            final View tvRefundDetails = flBottomBarContainer.findViewById(R.id.refund_details);

            payment_date_contain_colon.setVisibility(View.VISIBLE);
            application_time_colon.setVisibility(View.VISIBLE);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.refund_details:
                            launchActivity(RefundDetailsActivity.class, "RefundDetailsActivity.order_number", data);
                            break;
                        case R.id.delect_order:
                            showProgressCircle();
                            // Sends the order number with DELECT_CLOSED_ORDER_URL as the reply
                            // code; the progress circle shown above stays until that reply is
                            // handled.
                            homeRequest.DelectClosedOrderSingle(data.getIndentnum(),DELECT_CLOSED_ORDER_URL);
                            break;
                    }
                }
            };
            flBottomBarContainer.findViewById(R.id.delect_order).setOnClickListener(clickListener);
            tvRefundDetails.setOnClickListener(clickListener);
            // 只有状态 15 显示退款详情
            if (data.getIndentstate() == 15) {
                tvRefundDetails.setVisibility(View.VISIBLE);
            } else {
                tvRefundDetails.setVisibility(View.GONE);
            }
        }
        // The base bottom bar logic runs for every state, including after the canceled bar has
        // been inflated here.
        super.handleBottomOperationBar(data, flBottomBarContainer);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case DELECT_CLOSED_ORDER_URL:
                dismissProgressCircle();
                // On success the launching intent is handed back with result code 10001 and the
                // screen closes; otherwise CodeTable turns the response into the toast text.
                if (response.isSuccessful) {
                    showToast(getString(R.string.delect_success));
                    Intent intent=getIntent();
                    setResult(10001,intent);
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }
}

/*
 * Shows the details of a completed order on top of AbsOrderDetailsActivity, replacing the top
 * status bar and bottom operation bar when the order state is 22, 11 or 13. onViewInitialized
 * creates a HomeRequest posting to this activity's handler before the base setup, and the bar
 * hooks receive the order data. The bottom bar offers logistics and delete buttons. The delete
 * reply arrives in handleResponseMessage as DELECT_CLOSED_ORDER_URL and, on success, ends the
 * activity with result code 10001.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderDetails;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ViewLogisticsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails.AbsOrderDetailsActivity;
import com.lovely3x.common.utils.Response;

/**
 * 交易完成单详情
 */
public class OrderDetailsWithCompletedActivity extends AbsOrderDetailsActivity {
    /**
     * Reply code for the delete request; its value differs from the canceled details screen's
     * code, though both screens send the same DelectClosedOrderSingle call.
     */
    private static final int DELECT_CLOSED_ORDER_URL = 35097;
    private HomeRequest homeRequest;

    @Override
    protected void onViewInitialized() {
        homeRequest = new HomeRequest(getHandler());
        super.onViewInitialized();
    }

    @Override
    protected void handTopStatusBar(OrderDetails data, FrameLayout flTopStatusBarContainer) {
        // 交易完成的几个状态
        if (data.getIndentstate() == 22 ||
                data.getIndentstate() == 11 ||
                data.getIndentstate() == 13) {
            getLayoutInflater().inflate(R.layout.view_order_details_top_order_status_bar_with_completed, flTopStatusBarContainer, true);
        } else {
            super.handTopStatusBar(data, flTopStatusBarContainer);
        }
    }

    @Override
    protected void handleBottomOperationBar(final OrderDetails data, FrameLayout flBottomBarContainer) {
        if (data.getIndentstate() == 22 ||
                data.getIndentstate() == 11 ||
                data.getIndentstate() == 13) {
            // 交易完成的几个状态
            getLayoutInflater().inflate(R.layout.view_list_adapter_completed_operation_bar, flBottomBarContainer, true);
            TextView trans= (TextView) flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_completed_operation_bar_view_logistics);
            // A delivery type of 0 leaves the logistics button gone, so a state 22 order with type
            // 0 offers no logistics view.
            if (data.getDeliverytype()==0){
                trans.setVisibility(View.GONE);
            }else{
                trans.setVisibility(View.VISIBLE);
            }
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_view_list_adapter_completed_operation_bar_view_logistics:
                            // The click checks the delivery type again before opening
                            // ViewLogisticsActivity with the logistics number under the
                            // extra.order.id key.
                            if (data.getDeliverytype()!=0){
                                launchActivity(ViewLogisticsActivity.class, "extra.order.id", data.getLogisticsnum());
                            }
                            break;
                        case R.id.tv_view_list_adapter_completed_operation_bar_del_order:
                            showProgressCircle();
                            // Sends the order number for deletion; handleResponseMessage dismisses
                            // the progress circle when the DELECT_CLOSED_ORDER_URL reply arrives.
                            homeRequest.DelectClosedOrderSingle(data.getIndentnum(),DELECT_CLOSED_ORDER_URL);
                            break;
                    }
                }
            };
            View btnViewLogistics=flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_completed_operation_bar_view_logistics);
            View btnDel=flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_completed_operation_bar_del_order);
            btnDel.setOnClickListener(clickListener);
            btnViewLogistics.setOnClickListener(clickListener);

            orders_time_send_goods_colon.setVisibility(View.GONE);//通用页面的orders_time_send_goods_colon需要隐藏
            payment_date_contain_colon.setVisibility(View.VISIBLE);
            orders_time_contain_colon.setVisibility(View.VISIBLE);
            orders_time_get_goods_colon.setVisibility(View.VISIBLE);
        }

        // The base bottom bar handling still runs for every state, after any completed bar
        // inflation above.
        super.handleBottomOperationBar(data, flBottomBarContainer);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case DELECT_CLOSED_ORDER_URL:
                dismissProgressCircle();
                // Success returns the launching intent with result code 10001 and finishes;
                // failure shows the description CodeTable gives for the response.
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

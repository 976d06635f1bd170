/*
 * Lists orders of data type 1 directly on AbsOrderListFragment. Only rows in state 1 get a label,
 * a details screen and a contact-buyer bar. For other states the label and click hooks do nothing,
 * while the bar hooks fall back to the parent.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.chat.ChatActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails.WaitingPaymentOrderDetailsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.AbsOrderListFragment;

public class WaitingPaymentOrderListFragment extends AbsOrderListFragment<OrderItem> {
    /**
     * Stores the type under extra.type in the arguments, as the other order lists do.
     */
    public static WaitingPaymentOrderListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra.type", type);
        WaitingPaymentOrderListFragment fragment = new WaitingPaymentOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getOrderDataType() {
        return 1;
    }

    @Override
    protected void handleSpecItemView(int position, OrderItem data, OrderListAdapter.ViewHolder holder) {
        // There is no super call, so rows in other states get no label from this method.
        if (data.getIndent_state() == 1) {
            holder.tvOrderState.setText(R.string.waiting_buyer_payment);
        }
    }

    @Override
    protected void handleItemClicked(int position, OrderItem orderItem) {
        if (orderItem.getIndent_state() == 1) {//代付款点击事件
            // Opens details without a result, passing the order number and type 1, so no reload
            // follows.
            mActivity.launchActivity(WaitingPaymentOrderDetailsActivity.class,
                    new Object[]{"extra.order.id", orderItem.getIndentnum(), "extra.order.type", 1});
        }
    }

    @Override
    protected View getOperationBar(int position, OrderItem data, ViewGroup container) {
        if (data.getIndent_state() == 1) {
            // Returned detached, since attachToRoot is false.
            return getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_payment_with_delivery_operation_bar, container, false);
        }
        return super.getOperationBar(position, data, container);
    }

    @Override
    protected void handleOperationBar(int position, final OrderItem data, View operationBar) {
        if (data.getIndent_state() == 1) {
            View contactBuyer = operationBar.findViewById(R.id.tv_view_list_adapter_waiting_payment_with_delivery_operation_bar_contact_buyer);
            contactBuyer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data != null) {
                        // The buyer's phone identifies the chat to open.
                        ChatActivity.launchMe(mActivity,data.getPhone());
                    }
                }
            });
        } else {
            // Only rows not in state 1 reach the parent's wiring.
            super.handleOperationBar(position, data, operationBar);
        }
    }
}

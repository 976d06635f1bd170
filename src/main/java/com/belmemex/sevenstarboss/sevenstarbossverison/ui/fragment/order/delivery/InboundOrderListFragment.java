/*
 * Extends the awaiting-delivery list for data type 4, labelling state 4 rows as waiting for the
 * buyer's receipt and giving them a bar with logistics and contact-buyer buttons. Each hook uses
 * if/else, so state 4 rows are handled only here. Every other row goes to
 * WaitingDeliverOrderListFragment, which adds the state 3 behaviour. Details open without a
 * result, so tapping a state 4 row never triggers a reload.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ViewLogisticsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.chat.ChatActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails.InboundOrderDetailsActivity;

public class InboundOrderListFragment extends WaitingDeliverOrderListFragment {
    public static InboundOrderListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra.type", type);
        InboundOrderListFragment fragment = new InboundOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getOrderDataType() {
        // Overrides the parent's 3.
        return 4;
    }

    @Override
    protected void handleSpecItemView(int position, OrderItem data, OrderListAdapter.ViewHolder holder) {
        if (data.getIndent_state() == 4) {
            holder.tvOrderState.setText(R.string.waiting_for_buyers_receipt);
        } else {
            super.handleSpecItemView(position, data, holder);
        }
    }

    @Override
    protected void handleItemClicked(int position, OrderItem orderItem) {
        if (orderItem.getIndent_state() == 4) {//已发货点击事件
            // Passes the order number and type 4 as extras; there is no request code, so no
            // onActivityResult reload follows.
            mActivity.launchActivity(InboundOrderDetailsActivity.class, new Object[]{"extra.order.id", orderItem.getIndentnum(), "extra.order.type", 4});
        } else {
            super.handleItemClicked(position, orderItem);
        }
    }

    @Override
    protected View getOperationBar(int position, OrderItem data, ViewGroup container) {
        if (data.getIndent_state() == 4) {
            // attachToRoot is false, so the bar comes back detached for the caller to place.
            return getLayoutInflater().inflate(R.layout.view_list_adapter_inbound_with_delivery_operation_bar, container, false);
        } else {
            return super.getOperationBar(position, data, container);
        }
    }

    @Override
    protected void handleOperationBar(int position, final OrderItem data, View operationBar) {
        if (data.getIndent_state() == 4) {
            TextView tv = (TextView) operationBar.findViewById(R.id.view_logistics);
            // getLogisticsnum() must not be null. The logistics button shows only for a tracking
            // number of this row's own (a reused row may come with it hidden); its listener is
            // still set.
            tv.setVisibility(data.getLogisticsnum().equals("") ? View.GONE : View.VISIBLE);
            operationBar.findViewById(R.id.view_logistics).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tracking number is sent under the key extra.order.id, not the order
                    // number.
                    mActivity.launchActivity(ViewLogisticsActivity.class, new Object[]{"extra.order.id", data.getLogisticsnum()});
                }
            });
            operationBar.findViewById(R.id.contact_buyer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data != null) {
                        // The buyer's phone is what identifies the chat to open.
                        ChatActivity.launchMe(mActivity, data.getPhone());
                    }

                }
            });
        } else {
            // Rows not in state 4 get the parent's bar wiring, including the deliver button for
            // state 3.
            super.handleOperationBar(position, data, operationBar);
        }
    }
}

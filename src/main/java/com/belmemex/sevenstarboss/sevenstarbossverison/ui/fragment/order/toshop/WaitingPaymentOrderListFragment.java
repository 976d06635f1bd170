/*
 * Base of the to-shop order lists: it fills AbsOrderListFragment with OrderItem rows and handles
 * state 1, the orders still awaiting the buyer's payment. Such a row gets the waiting-payment
 * label, opens WaitingPaymentOrderDetailsActivity when tapped, and shows a bar with a
 * contact-buyer button that opens a chat with the order's phone number. Subclasses check their own
 * state first and call up here for the rest.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.chat.ChatActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails.WaitingPaymentOrderDetailsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.AbsOrderListFragment;

/*待付款*/
public class WaitingPaymentOrderListFragment extends AbsOrderListFragment<OrderItem> {
    public static WaitingPaymentOrderListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra.type", type);
        WaitingPaymentOrderListFragment fragment = new WaitingPaymentOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getOrderDataType() {
        // 1 matches the indent_state value that the switches below handle.
        return 1;
    }

    @Override
    protected void handleSpecItemView(final int position, final OrderItem data, AbsOrderListFragment.OrderListAdapter.ViewHolder holder) {
        // With no default branch, rows in other states get no label here, and the base class's
        // version is never reached.
        switch (data.getIndent_state()) {
            case 1:
                holder.tvOrderState.setText(R.string.waiting_buyer_payment);
                break;
        }
    }

    @Override
    protected void handleItemClicked(final int position, final OrderItem orderItem) {
        // Taps on rows in other states do nothing at this level, since this override does not call
        // the base.
        switch (orderItem.getIndent_state()) {
            case 1:
                mActivity.launchActivity(WaitingPaymentOrderDetailsActivity.class,
                        "extra.order.id", orderItem.getIndentnum(), "extra.order.type", 1);
                break;
        }
    }

    @Override
    protected View getOperationBar(int position, OrderItem data, ViewGroup container) {
        // Only state 1 gets this class's layout; every other state takes whatever bar the base
        // provides.
        switch (data.getIndent_state()) {
            case 1:
                return getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_payment_with_to_shop_operation_bar, container, false);
            default:
                return super.getOperationBar(position, data, container);
        }
    }

    @Override
    protected void handleOperationBar(final int position, final OrderItem data, View operationBar) {
        switch (data.getIndent_state()) {
            case 1:
                final View contactBuyer = operationBar.findViewById(R.id.tv_view_list_adapter_waiting_payment_with_to_shop_operation_bar_contact_buyer);
                contactBuyer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data !=null) {
                            // Starts a chat keyed by the phone number carried on the order.
                            ChatActivity.launchMe(mActivity, data.getPhone());
                        }
                    }
                });
                break;
            default:
                super.handleOperationBar(position, data, operationBar);
                break;
        }
    }
}

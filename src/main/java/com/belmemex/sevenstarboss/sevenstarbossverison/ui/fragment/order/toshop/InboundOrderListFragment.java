/*
 * Lists to-shop orders in state 4 and adds that state's handling on top of the to-shop
 * WaitingProcessOrderListFragment, which in turn sits on WaitingPaymentOrderListFragment. A
 * state-4 row shows the awaiting-receipt label with a default picture and the app name as store
 * name, and opens InboundOrderDetailsActivity when tapped. It also gets a bar whose contact button
 * starts a chat with the buyer's phone. Clicks and operation bars for other states pass up the
 * chain, so rows in states 2 and 1 keep the behaviour those classes give them.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.chat.ChatActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails.InboundOrderDetailsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.AbsOrderListFragment;

public class InboundOrderListFragment extends WaitingProcessOrderListFragment {
    public static InboundOrderListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra.type", type);
        InboundOrderListFragment fragment = new InboundOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getOrderDataType() {
        // 4 is also the indent_state value that the overrides below match.
        return 4;
    }

    @Override
    protected void handleSpecItemView(final int position, final OrderItem data, AbsOrderListFragment.OrderListAdapter.ViewHolder holder) {
        // There is no default branch and super is not called, so rows in other states get no label
        // from this class or from its parents.
        switch (data.getIndent_state()) {
            case 4:
                holder.tvOrderState.setText(R.string.waiting_for_buyers_receipt);
                //加载门店图片
                holder.img_store_pic.setImageResource(R.drawable.defual_pic);
                //加载门店名字
               holder.tv_store_name.setText(getString(R.string.app_name));
                break;

        }
    }

    @Override
    protected void handleItemClicked(final int position, final OrderItem orderItem) {
        switch (orderItem.getIndent_state()) {
            case 4:
                // The order number and type 4 go to the detail screen as extras; other states fall
                // through to the parent's click routing.
                mActivity.launchActivity(InboundOrderDetailsActivity.class,
                        "extra.order.id", orderItem.getIndentnum(), "extra.order.type", 4);
                break;
            default:
                super.handleItemClicked(position, orderItem);
                break;
        }
    }
    @Override
    protected View getOperationBar(int position, OrderItem data, ViewGroup container) {
        switch (data.getIndent_state()) {
            case 4:
                // Inflated without attaching, like the parents' bars; other states get the bar
                // their own class chooses.
                return getLayoutInflater().inflate(R.layout.view_list_adapter_inbound_with_to_shop_operation_bar, container, false);
            default:
                return super.getOperationBar(position, data, container);
        }
    }

    @Override
    protected void handleOperationBar(final int position, final OrderItem data, View operationBar) {
        switch (data.getIndent_state()) {
            case 4:
                final View contactBuyer = operationBar.findViewById(R.id.tv_view_list_adapter_inbound_with_to_shop_operation_bar_contact_buyer);
                contactBuyer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        
                        if (data !=null){
                            // The phone number stored on the order identifies the buyer to
                            // ChatActivity.
                            ChatActivity.launchMe(mActivity,data.getPhone());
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

/*
 * Lists orders of data type 3 on top of WaitingProcessOrderListFragment, giving state 3 rows a
 * buyer-paid label, a bar with a deliver button, and a details screen opened for a result. Every
 * hook calls the parent after its own state 3 work, so the parent's handling also applies to those
 * rows. A RESULT_OK from the delivery screen (10000) or the details screen (18) reloads the list
 * through reloadData(false).
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.DeliveryActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails.WaitingDeliverOrderDetailsActivity;

public class WaitingDeliverOrderListFragment extends WaitingProcessOrderListFragment {
    /**
     * The request code for the details screen; onActivityResult matches it to decide on a reload.
     */
    private static final int REQUEST_VIEW_DETAILS = 18;

    public static WaitingDeliverOrderListFragment newInstance(int type) {
        // The type is stored under extra.type in the arguments, so it is restored along with the
        // fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("extra.type", type);
        WaitingDeliverOrderListFragment fragment = new WaitingDeliverOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getOrderDataType() {
        return 3;//待发货
    }

    @Override
    protected void handleSpecItemView(int position, OrderItem data, OrderListAdapter.ViewHolder holder) {
        // The label is set before super, so the parent may still change it for the same row.
        if (data.getIndent_state() == 3) {
            holder.tvOrderState.setText(R.string.buyer_paid);
        }
        super.handleSpecItemView(position, data, holder);
    }

    @Override
    protected View getOperationBar(int position, OrderItem data, ViewGroup container) {
        if (data.getIndent_state() == 3) {
            return getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_deliver_with_delivery_operation_bar, container, false);
        }
        return super.getOperationBar(position, data, container);
    }

    @Override
    protected void handleItemClicked(int position, OrderItem orderItem) {
        if (orderItem.getIndent_state() == 3) {//待发货点击事件
            // Extras are key/value pairs: the order number and type 3.
            mActivity.launchActivityForResult(WaitingDeliverOrderDetailsActivity.class, REQUEST_VIEW_DETAILS, new Object[]{"extra.order.id", orderItem.getIndentnum(), "extra.order.type", 3});
        }
        super.handleItemClicked(position, orderItem);
    }

    @Override
    protected void handleOperationBar(final int position, final OrderItem data, View operationBar) {
        if (data.getIndent_state() == 3) {
            View deliver = operationBar.findViewById(R.id.tv_view_list_adapter_waiting_deliver_with_delivery_operation_bar_deliver);
            deliver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 10000 is shared with onActivityResult, which reloads only when the delivery
                    // screen returns RESULT_OK.
                    mActivity.launchActivityForResult(DeliveryActivity.class, 10000, new Object[]{"DeliveryActivity.order_id", data.getIndentnum()});
                }
            });
        }
        super.handleOperationBar(position, data, operationBar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent sees every result first; results with other codes, or not RESULT_OK, leave
        // the list alone here.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            reloadData(false);
        }
        if (REQUEST_VIEW_DETAILS == requestCode && resultCode == Activity.RESULT_OK) {
            reloadData(false);
        }
    }
}

/*
 * Lists shop orders fetched for getmType(), adding handling for rows in state 3 on top of the
 * completed-order list it extends. Each hook handles state 3 and then still calls the parent, so
 * the parent's handling also runs for those rows. A row opens its details screen and the deliver
 * button opens DeliveryActivity, both for a result. A RESULT_OK from either one reloads the list.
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
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.CompletedOrderListFragment;

public class AllOrderListFragment extends CompletedOrderListFragment {
    private static final int REQUEST_CODE_VIEW_DETAILS = 20;

    /**
     * The type goes into the fragment arguments under "extra.type", which are kept when the
     * fragment is re-created.
     */
    public static AllOrderListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra.type", type);
        AllOrderListFragment fragment = new AllOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getOrderItemTypeCount() {
        // A fixed count of item types handed to the parent, whatever data is loaded.
        return 100;
    }

    @Override
    protected void getOrderData(int current, int requestAction) {
        // current and requestAction are forwarded unchanged, with 0 as the second argument and the
        // fragment's type as the third.
        getHomeRequest().GetToShopOrderList(current, 0, getmType(), requestAction);
    }

    @Override
    protected void handleSpecItemView(int position, OrderItem data, OrderListAdapter.ViewHolder holder) {
        // The buyer-paid label is set before the parent runs, so a label the parent sets for the
        // same row would replace it.
        if (data.getIndent_state() == 3) {
            holder.tvOrderState.setText(R.string.buyer_paid);
        }
        super.handleSpecItemView(position, data, holder);
    }

    @Override
    protected View getOperationBar(int position, OrderItem data, ViewGroup container) {
        if (data.getIndent_state() == 3) {
            // attachToRoot is false, so the bar is returned without being added to container.
            return getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_deliver_with_delivery_operation_bar, container, false);
        }
        return super.getOperationBar(position, data, container);
    }

    @Override
    protected void handleItemClicked(int position, OrderItem orderItem) {
        if (orderItem.getIndent_state() == 3) {//待发货点击事件
            // Opens details for a result under code 20, passing the order number and type 3 as
            // key/value extras.
            mActivity.launchActivityForResult(WaitingDeliverOrderDetailsActivity.class, REQUEST_CODE_VIEW_DETAILS, new Object[]{"extra.order.id", orderItem.getIndentnum(), "extra.order.type", 3});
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
                    // Request code 10000 is the one onActivityResult checks to reload after a
                    // delivery.
                    mActivity.launchActivityForResult(DeliveryActivity.class, 10000, new Object[]{"DeliveryActivity.order_id", data.getIndentnum()});
                }
            });
        }
        super.handleOperationBar(position, data, operationBar);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves the list as it is.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            reloadData(false);
        }
        if(REQUEST_CODE_VIEW_DETAILS==requestCode&&resultCode==Activity.RESULT_OK){
            reloadData(false);
        }
    }
}

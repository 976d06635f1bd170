/*
 * Lists orders in state 2 for the delivery flow and gives those rows their own status label,
 * detail screen and an operation bar with reject and agree buttons, handing every other state to
 * the parent class. The buttons send HomeRequest calls tagged with the what codes 11 and 12.
 * Because the request is built on this fragment's handler, the replies come back through
 * handleResponseMessage, which shows the outcome as a toast and reloads the list. homeRequest is
 * only created in onViewInitialized, so the click handlers check it for null.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails.WaitingProcessOrderDetailsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.AbsOrderListFragment;
import com.lovely3x.common.utils.Response;

/**
 * 待处理,待收货
 */
public class WaitingProcessOrderListFragment extends WaitingPaymentOrderListFragment {
    /**
     * Holds the adapter position of the last state-2 row whose operation bar was bound; the click
     * listeners act on their captured order instead of this value.
     */
    private int positions;
    //拒绝
    private static final int REJECT_ORDER_URL=11;
    //同意
    private static final int AGREE_ORDER_URL=12;
    /**
     * Built on getHandler(), so each reply is posted as a Message whose what is the code passed
     * with the request; stays null until onViewInitialized runs.
     */
    private HomeRequest homeRequest;
    @Override
    protected void onViewInitialized() {
        // The parent's setup runs first, so homeRequest is still null for the whole of that call.
        super.onViewInitialized();
        //实例化请求数据
        homeRequest=new HomeRequest(getHandler());
    }

    /**
     * Arguments are used instead of a constructor parameter because the framework recreates
     * fragments through the no-argument constructor and restores only the arguments Bundle.
     */
    public static WaitingProcessOrderListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra.type", type);
        WaitingProcessOrderListFragment fragment = new WaitingProcessOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The parent handles its own message codes first; this switch reacts only to 11 and 12 and
        // leaves any other what untouched.
        super.handleResponseMessage(msg, response);
              switch (msg.what){
                  case REJECT_ORDER_URL:
                      // On success reloadData(false) fetches the list again so the rejected
                      // order's new state shows; on failure CodeTable turns the response into the
                      // message shown.
                      if (response.isSuccessful){
                          mActivity.showToast(getString(R.string.remove_success));
                          reloadData(false);
                      }else {
                          mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                      }
                      break;
                  case AGREE_ORDER_URL:
                      // Same handling as a rejection, differing only in the success text.
                      if (response.isSuccessful){
                          mActivity.showToast(getString(R.string.agree_order_success));
                          reloadData(false);
                      }else{
                          mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                      }
                      break;
              }
    }
    @Override
    public int getOrderDataType() {
        // 2 is also the indent_state value that the switches below treat specially.
        return 2;
    }

    @Override
    protected void handleSpecItemView(final int position, final OrderItem data, AbsOrderListFragment.OrderListAdapter.ViewHolder holder) {
        // Only state 2 gets the buyer-paid label here; any other state is labelled by the parent.
        switch (data.getIndent_state()) {
            case 2:
                holder.tvOrderState.setText(R.string.buyer_paid);
                break;
            default:
                super.handleSpecItemView(position, data, holder);
                break;
        }
    }

    @Override
    protected void handleItemClicked(int position, OrderItem orderItem) {
        switch (orderItem.getIndent_state()) {
            case 2:
                // Passes the order number and the type 2 to the detail screen as extras.
                mActivity.launchActivity(WaitingProcessOrderDetailsActivity.class,
                        "extra.order.id", orderItem.getIndentnum(), "extra.order.type", 2);
                break;
            default:
                super.handleItemClicked(position, orderItem);
                break;
        }
    }
    @Override
    protected View getOperationBar(int position, OrderItem data, ViewGroup container) {
        switch (data.getIndent_state()) {
            case 2:
                // attachToRoot is false, so container only supplies layout parameters and the
                // caller is left to add the view.
                return getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_receive_with_delivery_operation_bar, container, false);
            default:
                return super.getOperationBar(position, data, container);
        }
    }
    @Override
    protected void handleOperationBar(final int position, final OrderItem data, View operationBar) {
        switch (data.getIndent_state()) {
            case 2:
                // The listeners below capture data itself, so a tap always acts on the order this
                // bar was bound with, not on whatever row positions last recorded.
                positions=position;
                //拒绝订单
                operationBar.findViewById(R.id.reject_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (homeRequest!=null){
                            // The listeners are set again on every bind. The reply is handled in
                            // handleResponseMessage under REJECT_ORDER_URL.
                            homeRequest.RejectOrderUrl(data,REJECT_ORDER_URL);
                        }
                    }
                });
                //同意
                operationBar.findViewById(R.id.agree_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (homeRequest!=null){
                            // Handled in handleResponseMessage under AGREE_ORDER_URL, which
                            // reloads the list on success.
                            homeRequest.AgreeOrderUrl(data,AGREE_ORDER_URL);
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

/*
 * Lists closed orders on top of InboundOrderListFragment, requesting pages of type 21 that come
 * back on HANDLER_WHAT_CLOSED_ORDER_LIST. Rows in states 14 to 16 get a delete bar and open
 * OrderDetailsWithCanceledActivity, and other states defer to the superclass.
 * AfterMarketOrderListFragment extends this class and replaces its loading and row handling, but
 * this handleResponseMessage and onActivityResult still run for it through super calls.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.OrderDetailsWithCanceledActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop.InboundOrderListFragment;
import com.lovely3x.common.utils.Response;

import java.util.List;
import java.util.Random;

/**
 * 关闭订单列表
 */
public class ClosedOrderListFragment extends InboundOrderListFragment implements View.OnClickListener{


    /**
     * Private, so each subclass creates its own. This instance serves the delete button and
     * GetListData here.
     */
    private HomeRequest homeRequest;
    /**
     * What codes that route replies in handleResponseMessage.
     */
    private static final int DELECT_CLOSED_ORDER_URL = 2193;
    private static final int HANDLER_WHAT_CLOSED_ORDER_LIST = 35105;
    @Override
    protected void onViewInitialized() {
        // Set before the super call, so code reached from that call sees a non-null request.
        homeRequest = new HomeRequest(getHandler());
        super.onViewInitialized();
    }

    @Override
    protected void initViews() {
        super.initViews();
        getListView().setPadding(0, 0, 0, 0);
    }

    @Override
    protected void getOrderData(int index, int what) {
        // The what argument is ignored, and pages answer on HANDLER_WHAT_CLOSED_ORDER_LIST.
        GetListData(index);
    }

    private void GetListData(int page) {
        homeRequest.GetRefundOrderList(page, 21, HANDLER_WHAT_CLOSED_ORDER_LIST);
    }

    @Override
    public int getOrderDataType() {
        return 21;
    }

    @Override
    protected void handleSpecItemView(final int position, final OrderItem data, OrderListAdapter.ViewHolder holder) {
        // Only state 21 sets text here. Other states do not fall back to the superclass.
        if (data.getIndent_state()==21) {
            int[] stateString = new int[]{R.string.rejected_with_seller, R.string.buyer_canceled};
            holder.tvOrderState.setText(stateString[new Random().nextInt(stateString.length)]);
        }
    }

    @Override
    protected void handleItemClicked(int position, final OrderItem orderItem) {
        // States 14 to 16 open the canceled-order details with request code 10000, which
        // onActivityResult checks.
        if (orderItem.getIndent_state() == 14 || orderItem.getIndent_state() == 15 || orderItem.getIndent_state() == 16)
            mActivity.launchActivityForResult(OrderDetailsWithCanceledActivity.class, 10000, "extra.order.id", orderItem.getIndentnum(), "extra.order.type", orderItem.getIndent_state());
        else
            super.handleItemClicked(position, orderItem);
    }

    @Override
    protected View getOperationBar(int Position, OrderItem data, ViewGroup parent) {
        // Kept in step with handleOperationBar, which looks up delect_order in this layout.
        if (data.getIndent_state() == 14 || data.getIndent_state() == 15 || data.getIndent_state()==16)
            return getLayoutInflater().inflate(R.layout.view_list_adapter_closed_order_operation_bar, parent, false);
        else
            return super.getOperationBar(Position, data, parent);

    }

    @Override
    protected void handleOperationBar(int Position, final OrderItem data, View operationBar) {
        if (data.getIndent_state() == 14 || data.getIndent_state() == 15 || data.getIndent_state()==16) {
            operationBar.findViewById(R.id.delect_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply comes back on DELECT_CLOSED_ORDER_URL and removes the row there.
                    homeRequest.DelectClosedOrder(data, DELECT_CLOSED_ORDER_URL);
                }
            });
        } else
            super.handleOperationBar(Position, data, operationBar);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // In subclasses, this switch also sees their messages, because they call super first.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_CLOSED_ORDER_LIST:
                handleRefreshState(response, getAdapter());
                if (response.isSuccessful) {
                    onContentStatusChanged(3);
                    SetListData((List<OrderItem>) response.obj, response.addtional);
                } else {
                    // A failed later page leaves the current list in place with no error state.
                    // Only a failed first page shows the retry view.
                    if ((response.addtional) == 0) {
                        onContentStatusChanged(4, response.errorCode, this);
                    }
                }
                break;
            case DELECT_CLOSED_ORDER_URL:
                if (response.isSuccessful) {
                    // The row is removed by equality with response.obj, and the adapter is then
                    // told to redraw.
                    getAdapter().getDatas().remove(response.obj);
                    getAdapter().notifyDataSetChanged();
                    mActivity.showToast(getString(R.string.delect_success));
                } else {
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    /**
     * An addtional value of 0 replaces the adapter data, and any other value appends the page to
     * the end.
     */
    private void SetListData(List<OrderItem> obj, int addtional) {
        switch (addtional) {
            case 0:
                getAdapter().setData(obj);
                break;
            default:
                getAdapter().addDataToLast(obj);
                break;
        }
    }

    /**
     * Retry action passed to onContentStatusChanged. It shows loading and refetches page 0.
     */
    @Override
    public void onClick(View v) {
        handleLoadingContent();
        currentIndex = 0;
        GetListData(currentIndex);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the details activity returns 10001, the list reloads from page 0, each subclass
        // through its own request.
        if (requestCode == 10000 && resultCode == 10001) {
            reloadData(false);
        }
    }
}

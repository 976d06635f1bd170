/*
 * Lists completed orders on top of AfterMarketOrderListFragment, requesting pages of type 22 that
 * come back on HANDLER_WHAT_COMPLETED_ORDER_LIST. Rows in states 22, 11 or 13 get a delete bar and
 * open OrderDetailsWithCompletedActivity, and other states pass to the after-market handling and
 * from there to the closed-order handling. Because of that chain, initViews also attaches the
 * refund panel, and each reply passes through both superclass switches before this one.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.OrderDetailsWithCompletedActivity;
import com.lovely3x.common.utils.Response;

import java.util.List;

/**
 * 完成订单列表
 */
public class CompletedOrderListFragment extends AfterMarketOrderListFragment implements View.OnClickListener {

    /**
     * Private, separate from the superclasses' requests. It serves GetListData and the delete
     * button here.
     */
    private HomeRequest homeRequest;
    private static final int HANDLER_WHAT_COMPLETED_ORDER_LIST = 1656 ;
    private static final int DELECT_SUCCESS_ORDER_URL = 1929 ;

    @Override
    protected void onViewInitialized() {
        // Set before the super call. The two superclasses then create their own requests on the
        // same handler.
        homeRequest = new HomeRequest(getHandler());
        super.onViewInitialized();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Repeats the zero padding the superclasses already set, and also turns on clipping to
        // padding.
        getListView().setClipToPadding(true);
        getListView().setPadding(0, 0, 0, 0);
    }


    @Override
    public int getOrderDataType() {
        return 22;
    }

    /**
     * The what argument is ignored, and pages answer on HANDLER_WHAT_COMPLETED_ORDER_LIST.
     */
    @Override
    protected void getOrderData(int index, int what) {
        GetListData(index);
    }

    private void GetListData(int page) {
        homeRequest.GetRefundOrderList(page, 22, HANDLER_WHAT_COMPLETED_ORDER_LIST);
    }


    @Override
    protected void handleSpecItemView(final int position, final OrderItem data, OrderListAdapter.ViewHolder holder) {
        // Only state 22 sets text. There is no super call, so the after-market labels for order
        // types 13 and 14 are not applied here.
        if (data.getIndent_state() == 22)
            holder.tvOrderState.setText(R.string.transaction_successfully);
    }

    @Override
    protected View getOperationBar(int Position, OrderItem data, ViewGroup parent) {
        // These three states must stay the same in handleItemClicked and handleOperationBar, which
        // finds delete_order in this layout.
        if (data.getIndent_state() == 22||data.getIndent_state()==11||data.getIndent_state()==13)
            return getLayoutInflater().inflate(R.layout.view_list_adapter_completed_order_operation_bar, parent, false);
        else
            return super.getOperationBar(Position, data, parent);

    }

    @Override
    protected void handleItemClicked(int position, final OrderItem orderItem) {
        // Uses request code 10000, so the inherited onActivityResult reloads the list when the
        // details activity returns 10001.
        if (orderItem.getIndent_state() == 22 ||orderItem.getIndent_state()==11 ||orderItem.getIndent_state()==13 )
            mActivity.launchActivityForResult(OrderDetailsWithCompletedActivity.class, 10000, "extra.order.id", orderItem.getIndentnum(), "extra.order.type", orderItem.getIndent_state());
        else
            super.handleItemClicked(position, orderItem);
    }

    @Override
    protected void handleOperationBar(int Position, final OrderItem data, View operationBar) {
        if (data.getIndent_state() == 22||data.getIndent_state()==11 ||data.getIndent_state()==13) {
            operationBar.findViewById(R.id.delete_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply comes back on DELECT_SUCCESS_ORDER_URL and removes the row there.
                    homeRequest.DelectSuccessOrder(data, DELECT_SUCCESS_ORDER_URL);
                }
            });
        } else
            super.handleOperationBar(Position, data, operationBar);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The super call runs the after-market switch, which first runs the closed-order switch,
        // and then this one.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_COMPLETED_ORDER_LIST:
                handleRefreshState(response, getAdapter());
                if (response.isSuccessful) {
                    onContentStatusChanged(3);
                    SetListData((List<OrderItem>) response.obj, response.addtional);
                } else {
                    // A failed later page keeps the list with no error state. Unlike the
                    // after-market handling, currentIndex is not stepped back here.
                    if ((response.addtional) == 0) {
                        onContentStatusChanged(4, response.errorCode, this);
                    }
                }
                break;
            case DELECT_SUCCESS_ORDER_URL:
                if (response.isSuccessful) {
                    // The row is removed by equality with response.obj, followed by a redraw and a
                    // toast.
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
     * Retry action for the error view. It shows loading and refetches page 0 through this class's
     * GetListData.
     */
    @Override
    public void onClick(View v) {
        handleLoadingContent();
        currentIndex = 0;
        GetListData(currentIndex);
    }
}

/*
 * Lists after-sale refund orders on top of ClosedOrderListFragment. It requests pages of type 20
 * through its own HomeRequest, and the replies come back on this class's what codes. Rows in
 * states 9 or 10 get a bar with refund details and delete, and rows in states 6 or 7 get a bar
 * with reject and agree. Agree stores the row in refundOrder and slides out a panel where the
 * amount is typed into et_money. Commit checks that amount against the order's paymoney before
 * sending it, and a successful reject or agree reloads the list from page 0. All other states fall
 * through to the superclass.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.RefundDetailsActivity;
import com.lovely3x.common.animations.TranslationFromBottom;
import com.lovely3x.common.utils.Response;

import java.util.List;

/**
 * 售后订单列表
 */
public class AfterMarketOrderListFragment extends ClosedOrderListFragment implements View.OnClickListener {

    /**
     * Bound by ButterKnife.bind in initViews, after view_refund_money has been inflated into the
     * root. Holds the refund amount that commit reads.
     */
    @Bind(R.id.et_money)
    EditText et_money;
    private HomeRequest homeRequest;
    private TranslationFromBottom translationFromBottom;
    /**
     * The row whose agree button last opened the panel. It stays null until a row's agree button
     * is pressed, and commit reads it.
     */
    private OrderItem refundOrder;
    /**
     * Each message passes through ClosedOrderListFragment's switch first, so these codes differ
     * from the ones it handles (2193 and 35105).
     */
    private static final int HANDLER_WHAT_AFTER_MARKET_ORDER_LIST = 2195;
    private static final int DELECT_AFTER_MARJKET_URL = 2194;
    private static final int REFUSED_TO_REFUND_URL = 2196;
    private static final int AGREE_TO_A_REFUND_URL = 2197;

    /**
     * The superclass builds the root first. The refund panel is then attached to it, and the bind
     * call runs last so that et_money, dismiss and commit exist in the root when ButterKnife looks
     * them up.
     */
    @Override
    protected void initViews() {
        super.initViews();
        getLayoutInflater().inflate(R.layout.view_refund_money, (ViewGroup) getRootView(), true);
        translationFromBottom = new TranslationFromBottom(ButterKnife.findById(getRootView(), R.id.touchmore), ButterKnife.findById(getRootView(), R.id.view_activity_friend_information_background), ButterKnife.findById(getRootView(), R.id.ll_activity_friend_information_more_content));
        getListView().setPadding(0, 0, 0, 0);
        ButterKnife.bind(this, getRootView());
    }

    @Override
    protected void onViewInitialized() {
        // Set before the super call, so code reached from that call sees a non-null request.
        homeRequest = new HomeRequest(getHandler());
        super.onViewInitialized();
    }

    @Override
    public HomeRequest getHomeRequest() {
        return homeRequest;
    }

    /**
     * Matches the type value that GetListData sends.
     */
    @Override
    public int getOrderDataType() {
        return 20;
    }

    /**
     * The superclass's what argument is ignored, and every page answers on
     * HANDLER_WHAT_AFTER_MARKET_ORDER_LIST.
     */
    @Override
    protected void getOrderData(int index, int what) {
        GetListData(index);
    }

    private void GetListData(int index) {
        // The arguments are the page index, the list type (the same 20 that getOrderDataType
        // returns) and the what code for the reply.
        homeRequest.GetRefundOrderList(index, 20, HANDLER_WHAT_AFTER_MARKET_ORDER_LIST);
    }

    @Override
    protected void handleSpecItemView(final int position, final OrderItem data, OrderListAdapter.ViewHolder holder) {
        // This check reads getOrderType, not getIndent_state, unlike the other overrides. Order
        // types 14 and 13 get refund labels, and the rest keep the superclass text.
        if (data.getOrderType() == 14)
            holder.tvOrderState.setText(R.string.completed_refund_and_after_market);
        else if (data.getOrderType() == 13)
            holder.tvOrderState.setText(R.string.refund_application);
        else
            super.handleSpecItemView(position, data, holder);

    }


    @Override
    protected View getOperationBar(int Position, OrderItem data, ViewGroup parent) {
        // These states must match handleOperationBar, which looks up ids that exist only in the
        // bar inflated here.
        if (data.getIndent_state() == 9 || data.getIndent_state() == 10)
            return getLayoutInflater().inflate(R.layout.view_list_adapter_completed_refund_order_operation_bar, parent, false);
        else if (data.getIndent_state() == 7 || data.getIndent_state() == 6)
            return getLayoutInflater().inflate(R.layout.view_list_adapter_refund_application_order_operation_bar, parent, false);
        else
            return super.getOperationBar(Position, data, parent);
    }

    @Override
    protected void handleItemClicked(int position, final OrderItem orderItem) {
        // Opens the after-market details activity with request code 10000.
        // ClosedOrderListFragment.onActivityResult reloads the list when that activity returns
        // 10001.
        if (orderItem.getIndent_state() == 9 || orderItem.getIndent_state() == 10 || orderItem.getIndent_state() == 7 || orderItem.getIndent_state() == 6)
            mActivity.launchActivityForResult(OrderDetailsWithAfterMarketActivity.class, 10000, "extra.order.id", orderItem.getIndentnum(), "extra.order.type", orderItem.getIndent_state());
        else
            super.handleItemClicked(position, orderItem);
    }

    /**
     * Attaches the per-row listeners to the bar chosen by getOperationBar for the same state.
     */
    @Override
    protected void handleOperationBar(final int position, final OrderItem data, View operationBar) {
        if (data.getIndent_state() == 9 || data.getIndent_state() == 10) {
            operationBar.findViewById(R.id.tv_view_list_adapter_completed_refund_order_operation_bar_refund_details).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole OrderItem as the extra, not just its order number.
                    mActivity.launchActivity(RefundDetailsActivity.class, "RefundDetailsActivity.order_num", data);
                }
            });
            operationBar.findViewById(R.id.tv_view_list_adapter_completed_refund_order_operation_bar_del_order).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No progress circle is shown here. The reply removes response.obj from the
                    // adapter.
                    homeRequest.DelectAfterMarketOrderUrl(data, DELECT_AFTER_MARJKET_URL);
                }
            });
        } else if (data.getIndent_state() == 7) {
            operationBar.findViewById(R.id.reject_refund_application).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.showProgressCircle();
                    // State 7 rejects through RefusedToRefundMonry and state 6 through
                    // RefusedToRefundMonryNotSendGoods. Both reply on REFUSED_TO_REFUND_URL, where
                    // the progress circle is dismissed.
                    homeRequest.RefusedToRefundMonry(data.getIndentnum(), 2, REFUSED_TO_REFUND_URL);
                }
            });
            operationBar.findViewById(R.id.agree_refund_application).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order is remembered before the panel slides out, because commit reads
                    // refundOrder rather than the row.
                    refundOrder = data;
                    translationFromBottom.out();
                }
            });
        } else if (data.getIndent_state() == 6) {
            operationBar.findViewById(R.id.reject_refund_application).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.showProgressCircle();
                    homeRequest.RefusedToRefundMonryNotSendGoods(data.getIndentnum(), 2, REFUSED_TO_REFUND_URL);
                }
            });
            operationBar.findViewById(R.id.agree_refund_application).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refundOrder = data;
                    translationFromBottom.out();
                }
            });
        } else
            super.handleOperationBar(position, data, operationBar);
    }

    /**
     * The superclass switch runs first, then this one handles this class's own codes.
     */
    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_AFTER_MARKET_ORDER_LIST:
                handleRefreshState(response, getAdapter());
                if (response.isSuccessful) {
                    onContentStatusChanged(3);
                    SetListData((List<OrderItem>) response.obj, response.addtional);
                } else {
                    // A failed later page (addtional not 0) keeps the current list and shows no
                    // error state; the next load-more asks for it again. Passing this makes
                    // onClick the retry action.
                    if ((response.addtional) == 0) {
                        onContentStatusChanged(4, response.errorCode, this);
                    } else {
                        currentIndex--;
                    }
                }
                break;
            case DELECT_AFTER_MARJKET_URL:
                if (response.isSuccessful) {
                    // The row is removed by equality with response.obj. If no element matches, the
                    // list stays as it is but the success toast still shows.
                    getAdapter().getDatas().remove(response.obj);
                    getAdapter().notifyDataSetChanged();
                    mActivity.showToast(getString(R.string.delect_success));
                } else {
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case REFUSED_TO_REFUND_URL:
                // Dismissed before the branch, so the circle closes on failure too.
                mActivity.dismissProgressCircle();
                if (response.isSuccessful) {
                    // The row's state has changed, so the list is fetched again from page 0.
                    // Resetting currentIndex makes later load-more requests count from the first
                    // page.
                    handleLoadingContent();
                    currentIndex = 0;
                    GetListData(currentIndex);
                    mActivity.showToast(getString(R.string.you_refused_this_refund_money));
                } else {
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case AGREE_TO_A_REFUND_URL:
                mActivity.dismissProgressCircle();
                if (response.isSuccessful) {
                    handleLoadingContent();
                    currentIndex = 0;
                    GetListData(currentIndex);
                    mActivity.showToast(getString(R.string.refund_success));
                } else {
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    /**
     * An addtional value of 0 replaces the adapter data, as on a first load or a refresh. Any
     * other value, such as 2, appends the page to the end.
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
     * Retry action for the error state set up in handleResponseMessage. It shows loading and
     * refetches page 0.
     */
    @Override
    public void onClick(View v) {
        handleLoadingContent();
        currentIndex = 0;
        GetListData(currentIndex);
    }

    /**
     * Dismiss slides the panel back in. Commit validates the amount and then sends the agree
     * request for refundOrder.
     */
    @OnClick({R.id.dismiss, R.id.commit})
    void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.dismiss:
                translationFromBottom.in();
                break;
            case R.id.commit:
                String money = et_money.getText().toString().trim();
                try {
                    // The result is discarded, because this parse only tests the input. Text that
                    // is not a number becomes empty, so "abc" gets the refund_money_not_null toast
                    // rather than the over-limit one.
                    Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    money = ""; // no amount, such as a lone "."
                }
                if (!TextUtils.isEmpty(money)) {
                    // The amount may equal the paid amount but not exceed it. For example, with
                    // paymoney "50.00", an input of 50 passes and an input of 60 shows
                    // refund_amount_must_less_then_goods_money.
                    if (Double.parseDouble(money) <= Double.parseDouble(refundOrder.getPaymoney())) {
                        // State 6 agrees through AgreeToARefundMonry, and other states use
                        // AgreeDetailsToARefundMonry. Both reply on AGREE_TO_A_REFUND_URL, and the
                        // panel slides back in without waiting for that reply.
                        if (refundOrder.getIndent_state() == 6) {
                            mActivity.showProgressCircle();
                            homeRequest.AgreeToARefundMonry(refundOrder.getIndentnum(), money, 1, AGREE_TO_A_REFUND_URL);
                            translationFromBottom.in();
                        } else {
                            mActivity.showProgressCircle();
                            homeRequest.AgreeDetailsToARefundMonry(refundOrder.getIndentnum(), money, 1, AGREE_TO_A_REFUND_URL);
                            translationFromBottom.in();
                        }
                    } else {
                        mActivity.showToast(R.string.refund_amount_must_less_then_goods_money);
                    }
                } else {
                    mActivity.showToast(getString(R.string.refund_money_not_null));
                }
                break;
        }
    }



}

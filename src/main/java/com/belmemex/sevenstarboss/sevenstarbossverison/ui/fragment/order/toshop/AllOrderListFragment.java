/*
 * Lists to-shop orders by fetching pages through GetToShopOrderList while reusing the row handling
 * inherited from CompletedOrderListFragment.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.CompletedOrderListFragment;

public class AllOrderListFragment extends CompletedOrderListFragment {
    public static AllOrderListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra.type", type);
        AllOrderListFragment fragment = new AllOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getOrderItemTypeCount() {
        return 100;
    }
    @Override
    protected void getOrderData(int page, int what) {
        // page and what pass straight through, so the reply reaches the handler under the caller's
        // code; the fixed 0 is the second argument and getmType() supplies the list type.
        getHomeRequest().GetToShopOrderList(page, 0, getmType(),what);
    }
    @Override
    protected View getOperationBar(int position, OrderItem data, ViewGroup container) {
        return super.getOperationBar(position, data, container);
    }
}

/*
 * Fills the six annotated view fields of an OrderListAdapter.ViewHolder from one order row, using
 * the same find-then-cast pattern for each id. unbind nulls exactly those six fields. The holder's
 * operationBar field has no annotation, so neither method touches it; handItemViewData in the
 * fragment fills it.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.LightWeightListView;

public class AbsOrderListFragment$OrderListAdapter$ViewHolder$$ViewBinder<T extends AbsOrderListFragment.OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The goods list is the nested LightWeightListView. Its GoodsListOfOrderAdapter is
        // attached later, when the row is first filled.
        view = finder.findRequiredView(source, R.id.lwl_view_list_adapter_order_list_item_goods_list, "field 'lwlGoodsList'");
        target.lwlGoodsList = (LightWeightListView) finder.castView(view, R.id.lwl_view_list_adapter_order_list_item_goods_list, "field 'lwlGoodsList'");
        // This container is where handItemViewData places the operation bar that a subclass
        // supplies.
        view = finder.findRequiredView(source, R.id.fl_view_list_adapter_order_list_item_operation_bar_container, "field 'operationBarContainer'");
        target.operationBarContainer = (FrameLayout) finder.castView(view, R.id.fl_view_list_adapter_order_list_item_operation_bar_container, "field 'operationBarContainer'");
        view = finder.findRequiredView(source, R.id.tv_view_list_adapter_order_list_item_order_state, "field 'tvOrderState'");
        target.tvOrderState = (TextView) finder.castView(view, R.id.tv_view_list_adapter_order_list_item_order_state, "field 'tvOrderState'");

        view = finder.findRequiredView(source, R.id.img_store_pic, "field 'img_store_pic'");
        target.img_store_pic = (ImageView) finder.castView(view, R.id.img_store_pic, "field 'img_store_pic'");

        view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name'");
        target.tv_store_name = (TextView) finder.castView(view, R.id.tv_store_name, "field 'tv_store_name'");

        view = finder.findRequiredView(source, R.id.order_price_and_post_monry, "field 'order_price_and_post_monry'");
        target.order_price_and_post_monry = (TextView) finder.castView(view, R.id.order_price_and_post_monry, "field 'order_price_and_post_monry'");

    }

    @Override
    public void unbind(T target) {
        // These six fields mirror the six assignments in bind, so a field added to one method must
        // be added to the other.
        target.lwlGoodsList = null;
        target.operationBarContainer = null;
        target.tvOrderState = null;

        target.img_store_pic = null;
        target.tv_store_name = null;
        target.order_price_and_post_monry = null;
    }
}

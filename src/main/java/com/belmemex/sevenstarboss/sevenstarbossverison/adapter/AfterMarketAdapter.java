/*
 * Fills a list with rows inflated from item_aftermarket for AfterMarketBean items and routes taps
 * on two row controls to the adapter's view-click listener. createViewHolder inflates the row and
 * wraps it in ViewHolder, whose @Bind fields are filled by the matching ViewBinder; handleData
 * then attaches one shared click listener to tv_delect_order and tv_refund_details. The listener
 * reports the row position and the tapped view, so the receiver tells the two controls apart by
 * the view's id.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.AfterMarketBean;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;

import java.util.List;

/**
 * 售后列表adapter
 */
public class AfterMarketAdapter extends ListAdapter<AfterMarketBean> {

    public AfterMarketAdapter(List<AfterMarketBean> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the row take its layout params from the list
        // while leaving attachment to the list.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_aftermarket, parent, false));
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Built anew on each bind so the captured position matches the item now shown; a listener
        // built once would keep reporting the position the row view was first bound to.
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener has been registered.
                if (mViewClickedListener != null) {
                    mViewClickedListener.onViewClicked(position,v);
                }
            }
        };
        viewHolder.tv_delect_order.setOnClickListener(onClickListener);
        viewHolder.tv_refund_details.setOnClickListener(onClickListener);
    }

    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.img_user_head)
        ImageView img_user_head;
        @Bind(R.id.tv_user_name)
        TextView tv_user_name;
        @Bind(R.id.tv_status)
        TextView tv_status;
        @Bind(R.id.img_buy_product)
        ImageView img_buy_product;
        @Bind(R.id.tv_buy_product_name)
        TextView tv_buy_product_name;
        @Bind(R.id.tv_buy_product_sales)
        TextView tv_buy_product_sales;
        @Bind(R.id.tv_buy_product_money_and_postmoney)
        TextView tv_buy_product_money_and_postmoney;
        @Bind(R.id.tv_buy_product_number)
        TextView tv_buy_product_number;
        @Bind(R.id.tv_transaction_money)
        TextView tv_transaction_money;
        @Bind(R.id.tv_refund_monry)
        TextView tv_refund_monry;
        @Bind(R.id.tv_delect_order)
        TextView tv_delect_order;
        @Bind(R.id.tv_refund_details)
        TextView tv_refund_details;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

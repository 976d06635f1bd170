/*
 * Shows PostMoney entries as rows with one summary line and a delete view. createViewHolder
 * inflates item_post_money into a ViewHolder. handleData writes the spending and freight amounts
 * into the text and routes delete taps to the base class's view-click listener along with the row
 * position.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PostMoney;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;

import java.util.List;

public class PostMoneyAdapter extends ListAdapter<PostMoney> {

    public PostMoneyAdapter(List<PostMoney> datas, Context context) {
        super(datas, context);

    }

    @Override
    public
    @NonNull
    BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_post_money, parent, false));
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PostMoney postMoney = datas.get(position);
        // Builds a Chinese summary of spending and freight in yuan; for money 50 and freight 8 the
        // text reads "消费50元  运费8元".
        viewHolder.tv_money.setText("消费" + postMoney.getMoney() + "元  运费" + postMoney.getFreightmoney() + "元");

        // The listener is created per bind and captures this position; the clicked view is passed
        // on so the receiver can tell which view fired.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickedListener != null) {
                    mViewClickedListener.onViewClicked(position, v);
                }
            }
        };

        // This adapter attaches the listener only to the delete view, so it is the one view here
        // that reports to mViewClickedListener.
        viewHolder.delete.setOnClickListener(onClickListener);
    }

    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_money)
        TextView tv_money;
        @Bind(R.id.delete)
        TextView delete;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

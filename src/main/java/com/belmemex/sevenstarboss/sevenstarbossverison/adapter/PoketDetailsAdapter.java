/*
 * Lists PoketDetailsBean records as rows of three text views. createViewHolder inflates
 * item_poket_details into a ViewHolder, and handleData copies the record's add time, money and
 * text info into those views by position.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PoketDetailsBean;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;

import java.util.List;

public class PoketDetailsAdapter extends ListAdapter<PoketDetailsBean> {
    public PoketDetailsAdapter(List<PoketDetailsBean> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_poket_details, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder= (ViewHolder) holder;
        // Reads straight from the datas list rather than through getItem, so position must be
        // within the list's bounds.
        PoketDetailsBean poketDetailsBean=datas.get(position);
        viewHolder.tv_time.setText(poketDetailsBean.getAddtime());
        viewHolder.tv_money.setText(poketDetailsBean.getMoney());
        viewHolder.tv_context.setText(poketDetailsBean.getTextinfo());
    }

    /**
     * Non-static inner class; its three fields are filled by the matching view binder and read in
     * handleData, so they must stay visible within the package.
     */
    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_money)
        TextView tv_money;
        @Bind(R.id.tv_context)
        TextView tv_context;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

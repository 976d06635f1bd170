/*
 * A list adapter for the trace lines of a logistics query. createViewHolder inflates a row and
 * caches the text, time and dot views. handleData fills them from the TransBean at that position
 * and marks only the first row selected.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.TransBean;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;

import java.util.List;

/**
 * Trace lines of a logistics query, newest first as the server sends them; the first row is
 * highlighted.
 */
public class ViewLogisticsListAdapter extends ListAdapter<TransBean> {

    public ViewLogisticsListAdapter(List<TransBean> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // The row is inflated without attaching it to the parent, so the list view adds it itself.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_view_logistics, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder h = (ViewHolder) holder;
        // The bean is read from datas directly, so the position must be within that list.
        TransBean bean = datas.get(position);
        h.tvContext.setText(bean.getContext());
        h.tvTime.setText(bean.getTime());
        // The selected state is set to false on every other row, because a reused row may have
        // been the first one earlier.
        h.tvContext.setSelected(position == 0);
        // The dot and the text share one selected state, so both highlight or clear together.
        h.vDot.setSelected(position == 0);
    }

    static class ViewHolder extends BaseViewHolder {
        final TextView tvContext;
        final TextView tvTime;
        final View vDot;

        ViewHolder(View rootView) {
            super(rootView);
            tvContext = (TextView) rootView.findViewById(R.id.tv_item_view_logistics_context);
            tvTime = (TextView) rootView.findViewById(R.id.tv_item_view_logistics_time);
            // vDot is a plain View; only its selected state is changed.
            vDot = rootView.findViewById(R.id.v_item_view_logistics_dot);
        }
    }
}

/*
 * A list adapter for the monthly car-wash history. The base ListAdapter gets a row holder from
 * createViewHolder and then has handleData fill it from the bean at that position. Each holder
 * looks up its two TextViews once, when its row is inflated.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ClearCarHomeListBean;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;

import java.util.List;

/**
 * Car washes of a month, one row per day: the date (rq) and the count (num). getItem gives the
 * row's ClearCarHomeListBean, which the screen opens the day view with.
 */
public class ClearCarMonthHistoryAdapter extends ListAdapter<ClearCarHomeListBean> {

    public ClearCarMonthHistoryAdapter(Context context, List<ClearCarHomeListBean> list) {
        // Note the argument order: the base class takes the list first and the context second. The
        // list is passed through as the adapter's data.
        super(list, context);
    }

    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params to
        // the row without adding the row to the parent here.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_clear_car_month_history, parent, false));
    }

    @Override
    public void handleData(int position, BaseViewHolder baseHolder) {
        ViewHolder holder = (ViewHolder) baseHolder;
        ClearCarHomeListBean bean = getItem(position);
        holder.tvDate.setText(bean.getRq());
        // own_clear_car_num is a format string, and getNum fills its placeholder. String.format
        // uses the default locale.
        holder.tvNum.setText(String.format(mContext.getString(R.string.own_clear_car_num), bean.getNum()));
    }

    static class ViewHolder extends BaseViewHolder {
        /**
         * The views are found once per inflated row, so refilling a recycled row needs no
         * findViewById.
         */
        final TextView tvDate;
        final TextView tvNum;

        ViewHolder(View view) {
            super(view);
            tvDate = (TextView) view.findViewById(R.id.tv_item_clear_car_month_history_date);
            tvNum = (TextView) view.findViewById(R.id.tv_item_clear_car_month_history_num);
        }
    }
}

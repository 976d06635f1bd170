package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ClearCarHomeListBean;

import java.util.List;

/**
 * Car washes of a month, one row per day: the date (rq) and the count (num). getItem gives the
 * row's ClearCarHomeListBean, which the screen opens the day view with.
 */
public class ClearCarMonthHistoryAdapter extends BaseAdapter {
    private final List<ClearCarHomeListBean> mList;
    private final Context mContext;

    public ClearCarMonthHistoryAdapter(Context context, List<ClearCarHomeListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ClearCarHomeListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_clear_car_month_history, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ClearCarHomeListBean bean = getItem(position);
        holder.tvDate.setText(bean.getRq());
        holder.tvNum.setText(String.format(mContext.getString(R.string.own_clear_car_num), bean.getNum()));
        return convertView;
    }

    static class ViewHolder {
        final TextView tvDate;
        final TextView tvNum;

        ViewHolder(View view) {
            tvDate = (TextView) view.findViewById(R.id.tv_item_clear_car_month_history_date);
            tvNum = (TextView) view.findViewById(R.id.tv_item_clear_car_month_history_num);
        }
    }
}

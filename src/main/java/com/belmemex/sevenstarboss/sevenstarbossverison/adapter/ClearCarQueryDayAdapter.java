package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ClearCarDayDateListBean;
import com.lovely3x.imageloader.ImageLoader;

import java.util.List;

/**
 * Car washes of one day: the user's head image and phone, the store name and the time.
 */
public class ClearCarQueryDayAdapter extends BaseAdapter {
    private final List<ClearCarDayDateListBean> mList;
    private final Context mContext;

    public ClearCarQueryDayAdapter(Context context, List<ClearCarDayDateListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ClearCarDayDateListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_clear_car_query_day, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ClearCarDayDateListBean bean = getItem(position);
        if (bean.getHeadimg() == null || bean.getHeadimg().isEmpty()) {
            holder.ivHead.setImageResource(R.drawable.defual_pic);
        } else {
            ImageLoader.getInstance().display(holder.ivHead, bean.getHeadimg());
        }
        holder.tvPhone.setText(bean.getPhone());
        holder.tvStorename.setText(bean.getStorename());
        holder.tvTime.setText(bean.getAddtime());
        return convertView;
    }

    static class ViewHolder {
        final ImageView ivHead;
        final TextView tvPhone;
        final TextView tvStorename;
        final TextView tvTime;

        ViewHolder(View view) {
            ivHead = (ImageView) view.findViewById(R.id.iv_item_clear_car_query_day_head);
            tvPhone = (TextView) view.findViewById(R.id.tv_item_clear_car_query_day_phone);
            tvStorename = (TextView) view.findViewById(R.id.tv_item_clear_car_query_day_storename);
            tvTime = (TextView) view.findViewById(R.id.tv_item_clear_car_query_day_time);
        }
    }
}

/*
 * A list adapter for one day of car-wash records. createViewHolder inflates a row and caches its
 * four views. handleData then fills them from the ClearCarDayDateListBean at that position and
 * picks either the default image or a loaded head image.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ClearCarDayDateListBean;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.imageloader.ImageLoader;

import java.util.List;

/**
 * Car washes of one day: the user's head image and phone, the store name and the time.
 */
public class ClearCarQueryDayAdapter extends ListAdapter<ClearCarDayDateListBean> {

    public ClearCarQueryDayAdapter(Context context, List<ClearCarDayDateListBean> list) {
        super(list, context);
    }

    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_clear_car_query_day, parent, false));
    }

    @Override
    public void handleData(int position, BaseViewHolder baseHolder) {
        ViewHolder holder = (ViewHolder) baseHolder;
        ClearCarDayDateListBean bean = getItem(position);
        // A null or empty URL shows the bundled default image. Setting it explicitly also replaces
        // any image left from a recycled row.
        if (bean.getHeadimg() == null || bean.getHeadimg().isEmpty()) {
            holder.ivHead.setImageResource(R.drawable.defual_pic);
        } else {
            // ImageLoader loads the URL into the view asynchronously, based on its name and use
            // here.
            ImageLoader.getInstance().display(holder.ivHead, bean.getHeadimg());
        }
        // The phone, store name and time are shown as the server sent them, with no formatting.
        holder.tvPhone.setText(bean.getPhone());
        holder.tvStorename.setText(bean.getStorename());
        holder.tvTime.setText(bean.getAddtime());
    }

    static class ViewHolder extends BaseViewHolder {
        final ImageView ivHead;
        final TextView tvPhone;
        final TextView tvStorename;
        final TextView tvTime;

        /**
         * The ids are looked up once per inflated row and kept in final fields for every later
         * refill.
         */
        ViewHolder(View view) {
            super(view);
            ivHead = (ImageView) view.findViewById(R.id.iv_item_clear_car_query_day_head);
            tvPhone = (TextView) view.findViewById(R.id.tv_item_clear_car_query_day_phone);
            tvStorename = (TextView) view.findViewById(R.id.tv_item_clear_car_query_day_storename);
            tvTime = (TextView) view.findViewById(R.id.tv_item_clear_car_query_day_time);
        }
    }
}

/*
 * A list adapter for cloud-point transfer records. createViewHolder inflates a row and caches its
 * five views. handleData fills them from the TransCloudHistoryBean at that position: it picks the
 * logo source and chooses the points format string by transfer direction. The bean's fields are
 * shown as text, with no parsing.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.TransCloudHistoryBean;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.imageloader.ImageLoader;

import java.util.List;

/**
 * Cloud-point transfer records: the other party's logo, store name and phone, the points (with
 * the transfer direction) and the time.
 */
public class CloudPointTransferHistoryAdapter extends ListAdapter<TransCloudHistoryBean> {

    public CloudPointTransferHistoryAdapter(Context context, List<TransCloudHistoryBean> list) {
        super(list, context);
    }

    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // The row is inflated without attaching it, so the list view adds it itself with the
        // parent's layout params.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_cloud_point_transfer_history, parent, false));
    }

    @Override
    public void handleData(int position, BaseViewHolder baseHolder) {
        ViewHolder holder = (ViewHolder) baseHolder;
        TransCloudHistoryBean bean = getItem(position);
        // A missing or empty logo URL shows the default image, which also clears a logo left from
        // a recycled row.
        if (bean.getLogo() == null || bean.getLogo().isEmpty()) {
            holder.ivLogo.setImageResource(R.drawable.defual_pic);
        } else {
            ImageLoader.getInstance().display(holder.ivLogo, bean.getLogo());
        }
        holder.tvName.setText(bean.getStorename());
        holder.tvPhone.setText(bean.getPhone());
        // givetype "1": given out by this store; anything else: received.
        int fmt = "1".equals(bean.getGivetype()) ? R.string.own_cloud_point_transfer_out : R.string.own_cloud_point_transfer_in;
        // The chosen resource is a format string that getCloudstat fills. String.format uses the
        // default locale.
        holder.tvCloudstat.setText(String.format(mContext.getString(fmt), bean.getCloudstat()));
        holder.tvTime.setText(bean.getGivetime());
    }

    static class ViewHolder extends BaseViewHolder {
        final ImageView ivLogo;
        final TextView tvName;
        final TextView tvPhone;
        final TextView tvCloudstat;
        final TextView tvTime;

        /**
         * All five views are found once here, so handleData only sets values on them.
         */
        ViewHolder(View view) {
            super(view);
            ivLogo = (ImageView) view.findViewById(R.id.iv_item_cloud_point_transfer_history_logo);
            tvName = (TextView) view.findViewById(R.id.tv_item_cloud_point_transfer_history_name);
            tvPhone = (TextView) view.findViewById(R.id.tv_item_cloud_point_transfer_history_phone);
            tvCloudstat = (TextView) view.findViewById(R.id.tv_item_cloud_point_transfer_history_cloudstat);
            tvTime = (TextView) view.findViewById(R.id.tv_item_cloud_point_transfer_history_time);
        }
    }
}

/*
 * A list adapter for users bound to the store. createViewHolder inflates a row and caches its
 * views. handleData fills the head image, nickname, phone and bind time from the
 * ContactUserHistoryBean at that position. Rows are refilled in place on reuse, so every view is
 * set on each call.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ContactUserHistoryBean;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.imageloader.ImageLoader;

import java.util.List;

/**
 * Users bound to this store: head image, nickname, phone and the time they were bound. The list
 * is held by reference.
 */
public class ContactUserHistoryAdapter extends ListAdapter<ContactUserHistoryBean> {

    public ContactUserHistoryAdapter(Context context, List<ContactUserHistoryBean> list) {
        // The context comes first here but second for the base class. The list goes to the base as
        // the data.
        super(list, context);
    }

    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        // The row is inflated with its parent for layout params but not attached, so the list view
        // places it itself.
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_contact_user_history, parent, false));
    }

    @Override
    public void handleData(int position, BaseViewHolder baseHolder) {
        ViewHolder holder = (ViewHolder) baseHolder;
        ContactUserHistoryBean bean = getItem(position);
        // A null or empty head image URL shows the default image. This also replaces a picture
        // left over when the row is reused.
        if (bean.getHeadimg() == null || bean.getHeadimg().isEmpty()) {
            holder.ivHead.setImageResource(R.drawable.defual_pic);
        } else {
            ImageLoader.getInstance().display(holder.ivHead, bean.getHeadimg());
        }
        // The nickname, phone and time are set every time, so a reused row never keeps an earlier
        // user's text.
        holder.tvName.setText(bean.getNickname());
        holder.tvPhone.setText(bean.getPhone());
        holder.tvTime.setText(bean.getAddtime());
    }

    static class ViewHolder extends BaseViewHolder {
        final ImageView ivHead;
        final TextView tvName;
        final TextView tvPhone;
        final TextView tvTime;

        /**
         * The view ids are resolved once per inflated row and kept in final fields.
         */
        ViewHolder(View view) {
            super(view);
            ivHead = (ImageView) view.findViewById(R.id.iv_item_contact_user_history_head);
            tvName = (TextView) view.findViewById(R.id.tv_item_contact_user_history_name);
            tvPhone = (TextView) view.findViewById(R.id.tv_item_contact_user_history_phone);
            tvTime = (TextView) view.findViewById(R.id.tv_item_contact_user_history_time);
        }
    }
}

package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ContactUserHistoryBean;
import com.lovely3x.imageloader.ImageLoader;

import java.util.List;

/**
 * Users bound to this store: head image, nickname, phone and the time they were bound. The list
 * is held by reference; null shows nothing.
 */
public class ContactUserHistoryAdapter extends BaseAdapter {
    private final List<ContactUserHistoryBean> mList;
    private final Context mContext;

    public ContactUserHistoryAdapter(Context context, List<ContactUserHistoryBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ContactUserHistoryBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_contact_user_history, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ContactUserHistoryBean bean = getItem(position);
        if (bean.getHeadimg() == null || bean.getHeadimg().isEmpty()) {
            holder.ivHead.setImageResource(R.drawable.defual_pic);
        } else {
            ImageLoader.getInstance().display(holder.ivHead, bean.getHeadimg());
        }
        holder.tvName.setText(bean.getNickname());
        holder.tvPhone.setText(bean.getPhone());
        holder.tvTime.setText(bean.getAddtime());
        return convertView;
    }

    static class ViewHolder {
        final ImageView ivHead;
        final TextView tvName;
        final TextView tvPhone;
        final TextView tvTime;

        ViewHolder(View view) {
            ivHead = (ImageView) view.findViewById(R.id.iv_item_contact_user_history_head);
            tvName = (TextView) view.findViewById(R.id.tv_item_contact_user_history_name);
            tvPhone = (TextView) view.findViewById(R.id.tv_item_contact_user_history_phone);
            tvTime = (TextView) view.findViewById(R.id.tv_item_contact_user_history_time);
        }
    }
}

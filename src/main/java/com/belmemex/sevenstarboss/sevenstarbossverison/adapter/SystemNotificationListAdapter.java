/*
 * A list adapter for system notices. createViewHolder inflates a row and caches three TextViews,
 * and handleData fills them from the SystemNotification at that position. The title row hides when
 * there is no title, and the add time is formatted by one shared date formatter. Every view is set
 * on each call, so reused rows carry nothing over.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SystemNotification;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the system notice list: title, date and content.
 */
public class SystemNotificationListAdapter extends ListAdapter<SystemNotification> {
    /**
     * One formatter serves all rows. It has minute precision and uses the default locale and time
     * zone.
     */
    private final SimpleDateFormat mSDF = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public SystemNotificationListAdapter(List<SystemNotification> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_system_notification, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder h = (ViewHolder) holder;
        // The bean is read from datas directly, so the position must be within that list.
        SystemNotification bean = datas.get(position);
        h.tvTitle.setText(bean.getTitle());
        // A null or empty title hides the view. Otherwise it is made visible again, because a
        // reused row may have been hidden.
        h.tvTitle.setVisibility(bean.getTitle() == null || bean.getTitle().isEmpty() ? View.GONE : View.VISIBLE);
        // addtime is read as epoch milliseconds. Zero or a negative value shows an empty date
        // instead of the 1970 epoch.
        h.tvDate.setText(bean.getAddtime() > 0 ? mSDF.format(new Date(bean.getAddtime())) : "");
        // The content is set as is. A null content shows as empty text.
        h.tvContent.setText(bean.getContent());
    }

    static class ViewHolder extends BaseViewHolder {
        final TextView tvTitle;
        final TextView tvDate;
        final TextView tvContent;

        ViewHolder(View rootView) {
            super(rootView);
            tvTitle = (TextView) rootView.findViewById(R.id.tv_item_system_notification_title);
            tvDate = (TextView) rootView.findViewById(R.id.tv_item_system_notification_date);
            tvContent = (TextView) rootView.findViewById(R.id.tv_item_system_notification_content);
        }
    }
}

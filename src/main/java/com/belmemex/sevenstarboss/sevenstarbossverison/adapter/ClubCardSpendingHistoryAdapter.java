/*
 * Shows a list of ClubCardSpendingHistoryInfo records, one row per record, each row holding five
 * text fields. getView inflates activity_club_card_spending_history_item only when the list offers
 * no recycled view, caches the five TextView lookups in a ViewHolder kept as the view's tag, and
 * then writes the record's values into them. getCount and getItem read the list passed to the
 * constructor directly, so changes to that list show once the adapter is notified.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ClubCardSpendingHistoryInfo;

import java.util.List;

public class ClubCardSpendingHistoryAdapter extends BaseAdapter {

    private List<ClubCardSpendingHistoryInfo> mList;
    private final Context mContext;

    public ClubCardSpendingHistoryAdapter(Context context, List<ClubCardSpendingHistoryInfo> mlistInfo) {
        mList = mlistInfo;
        mContext = context;

    }

    @Override
    public int getCount() {
        // The list is held as given, not copied; a null list makes this call fail.
        return mList.size();
    }

    @Override
    public ClubCardSpendingHistoryInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not stay with a record if the list order
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView){
            // Inflated without a parent, so the list itself supplies the row's layout params.
            convertView = View.inflate(mContext, R.layout.activity_club_card_spending_history_item, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Every view this adapter creates gets its holder tag in the branch above before being
        // returned, so recycled views arrive with a holder here.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ClubCardSpendingHistoryInfo info = getItem(position);
        // All five fields are rewritten on each call, so a recycled row keeps nothing from its
        // previous record.
        holder.tv_club_card_custom_history.setText(info.getCustom());
        holder.tv_club_card_pay_type.setText(info.getPaytype());
        holder.tv_club_card_time.setText(info.getCustomdate());
        holder.tv_club_card_order_number.setText(info.getOrdernumber());
        holder.tv_club_card_id.setText(info.getMuid());

        return convertView;
    }
    class ViewHolder{
        TextView tv_club_card_custom_history,tv_club_card_pay_type,tv_club_card_time,tv_club_card_order_number,tv_club_card_id;
        /**
         * Looks each view up once per row view, so later getView calls on the same row skip
         * findViewById.
         */
        ViewHolder(View convertView) {
            tv_club_card_custom_history = (TextView) convertView.findViewById(R.id.tv_club_card_custom_history);
            tv_club_card_pay_type = (TextView) convertView.findViewById(R.id.tv_club_card_pay_type);
            tv_club_card_time = (TextView) convertView.findViewById(R.id.tv_club_card_time);
            tv_club_card_order_number = (TextView) convertView.findViewById(R.id.tv_club_card_order_number);
            tv_club_card_id = (TextView) convertView.findViewById(R.id.tv_club_card_id);
        }
    }

}

/*
 * Provides rows for IderBean search results using the item_serach_all_suffer layout on top of
 * ListAdapter. createViewHolder wraps each inflated row in a ViewHolder whose four text views are
 * bound by id. handleData writes nothing into them, so rows show the layout's own content.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.IderBean;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;

import java.util.List;

public class SearchAdapter extends ListAdapter<IderBean> {
    public SearchAdapter(List<IderBean> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_serach_all_suffer, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
    }

    /**
     * Fields are package-visible so the binder in the same package can assign them.
     */
    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.search_title)
        TextView search_title;
        @Bind(R.id.search_content)
        TextView search_content;
        @Bind(R.id.username)
        TextView username;
        @Bind(R.id.publish_time)
        TextView publish_time;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

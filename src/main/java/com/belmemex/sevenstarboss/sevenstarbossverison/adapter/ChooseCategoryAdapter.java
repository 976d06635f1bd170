/*
 * Lists SetStoreInfoBean items as one-line rows showing each item's name. It matches
 * ChooseBankNameCategoryAdapter in layout, holder and binder use, and reads getName() where that
 * adapter reads getBankname(), so the same bean list shows different text in each.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SetStoreInfoBean;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;

import java.util.List;

public class ChooseCategoryAdapter extends ListAdapter<SetStoreInfoBean> {

    public ChooseCategoryAdapter(List<SetStoreInfoBean> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_choose_category, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SetStoreInfoBean bean = getItem(position);
        // Text is rewritten on every bind, so a reused row shows only the current item's name.
        viewHolder.tv_textview.setText(bean.getName());
    }

    class ViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_textview)
        TextView tv_textview;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

}

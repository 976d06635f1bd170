/*
 * Shows goods categories as rows of checkable text. createViewHolder inflates the row layout, and
 * handleData writes the category name and a checked state. The checked state is read from the base
 * adapter's selection, keyed by the row's position.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.Bind;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.GoodManagerClassBean;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;

import java.util.List;

//商品分类列表适配器
public class GoodManagerClassAdapter extends ListAdapter<GoodManagerClassBean> {

    public GoodManagerClassAdapter(List<GoodManagerClassBean> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_goodmanager_class, parent, false));
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {
        ViewHolder h = (ViewHolder) holder;
        GoodManagerClassBean bean = getItem(position);
        // The selection key is the position turned into a string, so row 2 asks for key "2"; the
        // check follows the position, not the bean, and stays on that position if the list is
        // reordered.
        h.tv_class.setChecked(isChecked(String.valueOf(position)));
        h.tv_class.setText(bean.getName());
    }

    /**
     * A non-static inner class; its tv_class field is filled by the matching ViewBinder.
     */
    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_class)
        CheckedTextView tv_class;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

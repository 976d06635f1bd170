/*
 * Fills the cells of a sign-in grid from SignCycleValueBean items. Each cell shows the day's
 * points and a day number worked out as getFirstDay() + position, so a subclass changes only that
 * offset to cover a later part of the cycle. Signed days are marked by setting the selected state
 * on the cell and both of its texts.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SignCycleValueBean;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;

import java.util.List;

/**
 * Cells of the first sign-in grid (days 1-4 of the cycle): the points of the day and the day
 * number; days already signed are highlighted.
 */
public class SignAdapter extends ListAdapter<SignCycleValueBean> {

    public SignAdapter(List<SignCycleValueBean> datas, Context context) {
        super(datas, context);
    }

    /**
     * @return day number of the first cell of this grid, 1-based
     */
    protected int getFirstDay() {
        // This grid starts the cycle at day 1, so positions 0-3 show days 1-4.
        return 1;
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_sign, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder h = (ViewHolder) holder;
        // The bean is read from datas directly, so the position must lie within that list.
        SignCycleValueBean bean = datas.get(position);
        h.tvIntegral.setText(String.format(mContext.getString(R.string.own_sign_integral), bean.getIntegral()));
        // For example, position 2 shows day 1 + 2 = 3 here and day 5 + 2 = 7 in SignTwoAdapter.
        h.tvDay.setText(String.format(mContext.getString(R.string.own_sign_day), getFirstDay() + position));
        // The selected state is set to true or false on every call, so a recycled cell never keeps
        // the highlight of a signed day. The root and both texts switch together, so their
        // selectors agree.
        h.mRootView.setSelected(bean.issignin());
        h.tvIntegral.setSelected(bean.issignin());
        h.tvDay.setSelected(bean.issignin());
    }

    static class ViewHolder extends BaseViewHolder {
        final TextView tvIntegral;
        final TextView tvDay;

        ViewHolder(View rootView) {
            super(rootView);
            tvIntegral = (TextView) rootView.findViewById(R.id.tv_item_sign_integral);
            tvDay = (TextView) rootView.findViewById(R.id.tv_item_sign_day);
        }
    }
}

/*
 * Shows a list of PayMethod items as rows with an icon, a name and a radio button, on top of the
 * shared ListAdapter base. createViewHolder inflates the row layout and wraps it in ViewHolder.
 * handleData then fills that holder for one position, taking the checked state from the base class
 * and forwarding row taps to the base's item-click listener.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PayMethod;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;

import java.util.List;

public class PayMethodListAdapter extends ListAdapter<PayMethod> {

    public PayMethodListAdapter(List<PayMethod> datas, Context context) {
        super(datas, context);

        // Check mode 1 is handed to the base class, whose isChecked result drives the radio
        // buttons in handleData.
        setCheckMode(1);
    }

    @Override
    public
    @NonNull
    BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_pay_method_item, parent, false));
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final PayMethod item = getItem(position);

        viewHolder.tvPayMethodName.setText(item.payMethodName);
        // The icon resource goes to the start side of the name; the three zeros leave the other
        // sides without a drawable.
        viewHolder.tvPayMethodName.setCompoundDrawablesWithIntrinsicBounds(item.iconSourceId, 0, 0, 0);
        viewHolder.rbIsChecked.setChecked(isChecked(item.typeId));
        // Only the radio button is disabled for an unavailable method; the row's click listener
        // below is still set, so taps on such a row still reach the listener.
        viewHolder.rbIsChecked.setEnabled(item.isAvailable);
        // A fresh listener replaces the previous one on each bind, capturing this call's position
        // and item so the callback reports the row that was bound last.
        viewHolder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onClicked(position, item);
                }
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_view_pay_method_item_method_name)
        TextView tvPayMethodName;
        @Bind(R.id.rb_view_pay_method_item_is_checked)
        RadioButton rbIsChecked;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

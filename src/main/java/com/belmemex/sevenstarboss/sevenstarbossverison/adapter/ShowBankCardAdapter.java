/*
 * Lists bank cards, each row showing bank name, masked card number, an optional real-name badge
 * and an edit action. handleData reads the ShowBankCardBean at the position and masks its number
 * with bankCardReplaceWithStar. It shows the badge only when isprove is "1" and forwards edit taps
 * to the base class's view-click listener.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ShowBankCardBean;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;

import java.util.List;

public class ShowBankCardAdapter extends ListAdapter<ShowBankCardBean> {

    public ShowBankCardAdapter(List<ShowBankCardBean> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_show_bank_card, parent, false));
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ShowBankCardBean showBankCardBean = datas.get(position);
        viewHolder.tv_bind_bank.setText(showBankCardBean.getBankname());
        // A null or empty number comes back as null from the masking helper, so that is what the
        // view receives.
        String num = bankCardReplaceWithStar(showBankCardBean.getBanknum());
        viewHolder.tv_bind_number.setText(num);

        // 显示是否通过实名验证
        viewHolder.mIvRealNameConfirm.setVisibility(View.GONE);
        // The badge is hidden first and shown only for "1", so its state never carries over from
        // an earlier bind of the same holder.
        if (showBankCardBean.getIsprove().equals("1")) {
            viewHolder.mIvRealNameConfirm.setVisibility(View.VISIBLE);
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickedListener != null) {
                    mViewClickedListener.onViewClicked(position, v);
                }
            }
        };
        // Only the edit view gets the listener, which passes the bound position and the tapped
        // view.
        viewHolder.tv_edit.setOnClickListener(onClickListener);
    }

    /**
     * Replaces every digit that has four more digits directly after it with "* ", leaving the last
     * four; "12345678" becomes "* * * * 5678". Input of four digits or fewer comes back unchanged.
     * A non-digit breaks the run, and the zero-digit lookbehind matches at any position.
     */
    public static String bankCardReplaceWithStar(String cardId) {

        if (cardId == null || cardId.isEmpty()) {
            return null;
        }

        return replaceAction(cardId, "(?<=\\d{0})\\d(?=\\d{4})");
    }

    /**
     * Every regex match in cardId becomes "* ", so the result grows by one character per masked
     * digit.
     */
    private static String replaceAction(String cardId, String regular) {
        return cardId.replaceAll(regular, "* ");
    }

    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_bind_bank)
        TextView tv_bind_bank;
        @Bind(R.id.tv_bind_number)
        TextView tv_bind_number;
        @Bind(R.id.tv_edit)
        TextView tv_edit;
        @Bind(R.id.iv_real_name_confirm)
        ImageView mIvRealNameConfirm;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

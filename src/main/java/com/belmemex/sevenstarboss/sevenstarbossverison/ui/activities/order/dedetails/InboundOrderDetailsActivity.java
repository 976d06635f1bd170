/*
 * Handles orders awaiting the buyer's receipt, recognised by order type 4 or indent state 4. For
 * such an order, the top bar shows a waiting title, the auto-confirm time and an icon. The bottom
 * bar gets logistics and chat buttons, and the payment, handle and accept date rows hidden by the
 * parent are shown again. For any other state, both hooks fall back to the parent's empty
 * versions.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderDetails;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ViewLogisticsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.chat.ChatActivity;
import com.lovely3x.common.activities.BaseCommonActivity;
import com.lovely3x.common.utils.CommonUtils;

import java.util.Locale;

/**
 * 待收货(出库中)状态详情
 */
public class InboundOrderDetailsActivity extends AbsOrderDetailsActivity {


    @Override
    protected void handleDefaultTopStatusBar(final OrderDetails details, TextView tvTitle, TextView tvDesc, ImageView ivIcon) {
        // Either field equal to 4 is enough. A bean whose type is 4 but whose indent state is 2
        // still gets the waiting bar.
        if (details.getOrderType()==4 || details.getIndentstate()==4) {
            tvTitle.setText(R.string.waiting_for_buyers_receipt);
            tvDesc.setText(String.format(Locale.US,
                    getString(R.string.zidong_queren_shouhuo),
                    CommonUtils.formatTime(details.getAffirmautotime() * 1000L)));
            ivIcon.setImageResource(R.drawable.icon_order_details_waiting_confirm);
        } else {
            super.handleDefaultTopStatusBar(details, tvTitle, tvDesc, ivIcon);
        }
    }

    @Override
    protected void handleBottomOperationBar(final OrderDetails details, FrameLayout flBottomBarContainer) {
        if (details.getOrderType()==4 || details.getIndentstate()==4) {
            getLayoutInflater().inflate(R.layout.view_list_adapter_inbound_with_order_details_operation_bar,
                    flBottomBarContainer, true);
            TextView trans = (TextView) flBottomBarContainer.
                    findViewById(R.id.see_tanspost);
            // Delivery type 0 always hides the logistics button. Any other type shows it only when
            // the logistics number is non-empty.
            if (details.getDeliverytype()==0) {
                trans.setVisibility(View.GONE);
            } else {
                if (details.getLogisticsnum().equals("")) {
                    trans.setVisibility(View.GONE);
                } else {
                    trans.setVisibility(View.VISIBLE);
                }
            }

            // The lookup searches the whole activity rather than the container; it finds the same
            // button because the bar was just attached to the layout.
            findViewById(R.id.see_tanspost).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The logistics number is sent under EXTRA_ORDER_ID.
                    launchActivity(ViewLogisticsActivity.class, EXTRA_ORDER_ID, details.getLogisticsnum());
                }
            });

            findViewById(R.id.chat_buyer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatActivity.launchMe((BaseCommonActivity) mActivity, details.getPhone());
                }
            });

            // The parent hid these rows before calling this hook and had already set their texts,
            // so making them visible here is enough.
            payment_date_contain_colon.setVisibility(View.VISIBLE);
            handle_date_contain_colon.setVisibility(View.VISIBLE);
            orders_time_contain_colon.setVisibility(View.VISIBLE);
        }
        // The parent's version does nothing, so this call has no effect in either branch.
        super.handleBottomOperationBar(details, flBottomBarContainer);
    }
}

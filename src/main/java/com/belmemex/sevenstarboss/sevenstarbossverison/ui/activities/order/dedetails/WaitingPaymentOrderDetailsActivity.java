/*
 * Customises the shared order details screen for orders whose state code is 1. For those orders it
 * shows a banner with the time of automatic cancellation. It also adds a bottom bar button that
 * opens a chat with the buyer's phone number. Other states fall back to the base class banner, and
 * the base bottom bar handling runs in every case.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderDetails;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.chat.ChatActivity;
import com.lovely3x.common.activities.BaseCommonActivity;
import com.lovely3x.common.utils.CommonUtils;

import java.util.Locale;

/**
 * <p><em>显示 待付款订单 e.g. 在订单列表 -{@link com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.AbsOrderListFragment}
 * 中点击待付款订单后,进入的订单详情.</em></p> <br/>
 */
public class WaitingPaymentOrderDetailsActivity extends AbsOrderDetailsActivity
{

    @Override
    protected void handleDefaultTopStatusBar(OrderDetails details, TextView tvTitle, TextView tvDesc, ImageView ivIcon)
    {
        if (details.getIndentstate() == 1 || details.getIndentstate() == 1)
        {
            tvTitle.setText(R.string.waiting_buyer_payments);
            // The auto-cancel time is multiplied by 1000L, so it is taken as seconds and turned
            // into milliseconds before formatting; for example, 60 becomes 60000. The long literal
            // keeps the product in long arithmetic. Locale.US fixes the format's digit style
            // whatever the device language is.
            tvDesc.setText(String.format(Locale.US, getString(R.string.format_cancel_time), CommonUtils.formatTime(details.getCancleautotime() * 1000L)));
            ivIcon.setImageResource(R.drawable.icon_order_details_waiting_pay_ment_clock);
        }
        else
        {
            super.handleDefaultTopStatusBar(details, tvTitle, tvDesc, ivIcon);
        }
    }

    @Override
    protected void handleBottomOperationBar(final OrderDetails details, FrameLayout flBottomBarContainer)
    {

        if (details.getIndentstate()/* 待付款订单 */ == 1 || details.getIndentstate() == 1)
        {
            // The bar is attached into the container, so the contact button can be looked up on
            // the container itself.
            getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_payment_with_order_details_operation_bar, flBottomBarContainer, true);
            final View btnContant = flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_waiting_payment_with_order_details_operation_bar_1);
            btnContant.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (details != null)
                    {
                        // Opens the chat screen keyed by the buyer's phone number; mActivity is
                        // cast to BaseCommonActivity because launchMe takes that type.
                        ChatActivity.launchMe((BaseCommonActivity) mActivity, details.getPhone());
                    }
                }
            });
        }

        // Runs for every state, so the base class can add to the bar after the contact button is
        // in place.
        super.handleBottomOperationBar(details, flBottomBarContainer);
    }
}

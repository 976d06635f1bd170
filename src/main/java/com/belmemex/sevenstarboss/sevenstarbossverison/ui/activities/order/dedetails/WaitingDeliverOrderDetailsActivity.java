/*
 * Customises the shared order details screen for orders whose state code is 3. For those orders it
 * shows its own top banner and adds a ship button to the bottom bar. The ship button opens
 * DeliveryActivity, and this screen closes with a success result once that screen reports success.
 * For any other state code, the banner is left to the base class.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderDetails;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.DeliveryActivity;

/**
 * <p><em>e.g. 在订单列表中-{@link com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.AbsOrderListFragment 显示 待发货订单}
 * 后,订单列表相应的点击事件.</em></p> <br/>
 */
public class WaitingDeliverOrderDetailsActivity extends AbsOrderDetailsActivity {
    /**
     * Links the result from DeliveryActivity back to the ship button; onActivityResult matches on
     * this code.
     */
    private static final int REQUEST_CODE_SHIP = 0x1823;

    @Override
    protected void handleDefaultTopStatusBar(OrderDetails details, TextView tvTitle, TextView tvDesc, ImageView ivIcon) {
        // Only state 3 gets the waiting-to-ship banner; every other state keeps the base class
        // text and icon.
        if (details.getIndentstate() == 3/* 待发货订单 */) {
            tvTitle.setText(R.string.waiting_deliver);
            tvDesc.setText(R.string.already_process_please_as_soon_as_deliver);
            ivIcon.setImageResource(R.drawable.icon_order_details_waiting_deliver_gift);
        } else {
            super.handleDefaultTopStatusBar(details, tvTitle, tvDesc, ivIcon);
        }
    }

    @Override
    protected void handleBottomOperationBar(final OrderDetails details, FrameLayout flBottomBarContainer) {
        if (details.getIndentstate()/* 待发货订单 */ == 3) {
            // With attachToRoot true the bar goes straight into the container, so the lookup on
            // the container below finds the ship button.
            getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_deliver_with_order_details_operation_bar, flBottomBarContainer, true);
            final View btnShip = flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_waiting_deliver_with_order_details_operation_bar_ship);
            btnShip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the order number under the "DeliveryActivity.order_id" key, and the
                    // reply comes back tagged with REQUEST_CODE_SHIP.
                    launchActivityForResult(DeliveryActivity.class, REQUEST_CODE_SHIP, "DeliveryActivity.order_id", details.getIndentnum());
                }
            });
            orders_time_contain_colon.setVisibility(View.VISIBLE);

        }
        // Runs for every state, including 3, so the base class bottom bar handling runs after the
        // ship bar has been added.
        super.handleBottomOperationBar(details, flBottomBarContainer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SHIP: {
                // Only RESULT_OK from the shipping screen closes this screen; a cancelled shipment
                // leaves the details open. Passing RESULT_OK on tells the caller the order
                // changed.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
            break;
        }
    }
}

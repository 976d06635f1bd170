package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails;

/**
 * 已关闭订单详情Acitvity
 */
public class ClosedOrderDetailsActivity extends AbsOrderDetailsActivity {
}

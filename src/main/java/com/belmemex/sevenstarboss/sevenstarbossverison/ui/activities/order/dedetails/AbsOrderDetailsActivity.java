/*
 * Loads one order's details and fills a shared order-detail screen, leaving the state-specific top
 * status bar and bottom operation bar to subclasses. onInitExtras reads the order id and type from
 * the launching bundle, and onViewInitialized creates a HomeRequest bound to the activity handler
 * and asks for the details without showing progress. The reply comes back to handleResponseMessage
 * under HANDLER_WHAT_GET_ORDER_DETAILS. On success, onOrderDetailsObtained keeps the bean, fills
 * the address, price and date fields, hides every date row, then rebuilds the top bar, goods list
 * and bottom bar through overridable hooks. On failure, the error status carries a retry listener
 * that reloads with progress shown.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.OrderDetailsGoodsListAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.AddressBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.Goods;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderDetails;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.ExactEmptyContentTipActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.chat.ChatActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.LightWeightListView;
import com.lovely3x.common.utils.Response;
import com.lovely3x.imageloader.ImageLoader;

import java.util.List;

/**
 * 订单详情Activity
 */
public abstract class AbsOrderDetailsActivity extends ExactEmptyContentTipActivity {

    /**
     * Bundle key for the order id read in onInitExtras; the inbound subclass also uses this key to
     * pass a logistics number to the logistics screen.
     */
    public static final String EXTRA_ORDER_ID = "extra.order.id";
    public static final String EXTRA_ORDER_TYPE = "extra.order.type";
    /**
     * Tag for the detail request; handleResponseMessage reacts only to this value, so any other
     * request sharing the handler needs a distinct what.
     */
    private static final int HANDLER_WHAT_GET_ORDER_DETAILS = 1;
    private String mOrderId;
    /**
     * Bundle.getInt yields 0 when the extra is absent, so a caller that omits EXTRA_ORDER_TYPE
     * gets type 0.
     */
    private int mOrderType;

    /**
     * Stays null until onViewInitialized, so refreshOrderDetails must not run before that point.
     */
    private HomeRequest homeRequest;
    //商品列表
    @Bind(R.id.lwl_activity_abs_order_details_goods_list)
    LightWeightListView lwlGoodsList;

    //配送方式:单地
    @Bind(R.id.ll_activity_abs_order_details_deliver_method_one_self)
    LinearLayout llDeliverMethodOneSelf;

    //配送方式：物流
    @Bind(R.id.ll_activity_abs_order_details_deliver_method_goods_delivery)
    LinearLayout llDeliverMethodGoodsDelivery;
    //顶部操作栏
    @Bind(R.id.fl_activity_abs_order_details_top_status_bar)
    FrameLayout flTopStatusBar;
    //底部操作栏
    @Bind(R.id.fl_activity_abs_order_details_bottom_operation_bar)
    FrameLayout flBottomOperationBar;

    //收货人，默认地址，收货人电话，送货方式
    @Bind(R.id.default_shipment_receiver)
    TextView default_shipment_receiver;
    @Bind(R.id.default_shipment_phone)
    TextView default_shipment_phone;
    @Bind(R.id.default_shipment_address)
    TextView default_shipment_address;
    @Bind(R.id.delivery_method)
    TextView delivery_method;
    @Bind(R.id.estimated_time)
    TextView estimated_time;
    // 头像
    @Bind(R.id.img_head_img)
    ImageView img_head_img;
    //用户名称
    @Bind(R.id.user_name)
    TextView user_name;
    //商品的总价和邮费
    @Bind(R.id.monry_and_post_money)
    TextView monry_and_post_money;
    // 使用优惠券
    @Bind(R.id.use_coupon)
    TextView use_coupon;
    // 使用积分
    @Bind(R.id.use_integral)
    TextView use_integral;
    // 实际支付
    @Bind(R.id.actual_payments)
    TextView actual_payments;
    //订单编号
    @Bind(R.id.order_id_contain_colon)
    TextView order_id_contain_colon;
    // 订单创建时间
    @Bind(R.id.order_creation_date_contain_colon)
    TextView order_creation_date_contain_colon;

    //支付时间
    @Bind(R.id.payment_date_contain_colon)
    public TextView payment_date_contain_colon;
    //受理时间
    @Bind(R.id.orders_time_contain_colon)
    public TextView orders_time_contain_colon;
    //发货时间
    @Bind(R.id.orders_time_send_goods_colon)
    public TextView orders_time_send_goods_colon;
    //收货时间
    @Bind(R.id.orders_time_get_goods_colon)
    public TextView orders_time_get_goods_colon;
    //处理日期
    @Bind(R.id.handle_date_contain_colon)
    public TextView handle_date_contain_colon;
    //退款受理时间
    @Bind(R.id.refund_time_contain_colon)
    public TextView refund_time_contain_colon;
    //退款申请时间
    @Bind(R.id.application_time_colon)
    public TextView application_time_colon;
    //判断
    @Bind(R.id.ll_judge_paument)
    LinearLayout ll_judge_paument;

    //将会重新获取订单详情
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passing false shows the progress status again before the new request, replacing the
            // error tip that holds this listener.
            refreshOrderDetails(false);
        }
    };


    /**
     * Null until the first successful reply, then replaced by each later one; the chat button
     * reads the buyer's phone from it.
     */
    private OrderDetails mOrderDetails;

    @Override
    protected int getContentView() {
        return R.layout.activity_abs_order_details;
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // Bundle.getString yields null when the extra is missing, and that value is passed
        // straight into every request.
        mOrderId = bundle.getString(EXTRA_ORDER_ID);
        mOrderType = bundle.getInt(EXTRA_ORDER_TYPE);
    }

    @Override
    protected void onViewInitialized() {
        // The request posts its result to this activity's handler, which is why replies arrive in
        // handleResponseMessage on the main thread.
        homeRequest = new HomeRequest(getHandler());
        // The first load passes true, so no progress status is set here.
        refreshOrderDetails(true);
    }

    /**
     * 重新获取订单详情
     *
     * @param silent true为静默刷新，不弹出进度；false将弹出进度
     */
    public void refreshOrderDetails(boolean silent) {
        if (!silent) {
            // Status 2 shows the progress until the reply sets 3 or 4 in handleResponseMessage.
            onContentStatusChanged(2);
        }
        // Tagging with HANDLER_WHAT_GET_ORDER_DETAILS routes the reply to the detail branch of
        // handleResponseMessage.
        homeRequest.getOrderDetails(mOrderId, HANDLER_WHAT_GET_ORDER_DETAILS);
    }

    /**
     * 获取订单详情
     *
     * @param orderId 订单ID
     * @param what    Message.what
     */
    protected void getOrderDetails(String orderId, int what) {
        // Builds a details bean that carries only the order type. It then hands that bean to
        // Response.mockResult with the handler, the given what and CodeTable's successful code.
        OrderDetails details = new OrderDetails();
        details.setOrderType(mOrderType);
        Response.mockResult(getHandler(), what, CodeTable.getInstance().getSuccessfulCode(), -1,
                details);
    }

    @Override
    protected void initViews() {
        setTitle(R.string.order_details);
        // All @Bind fields stay null until this call; onOrderDetailsObtained and the subclass
        // hooks write to them, so binding must come before any reply is handled.
        ButterKnife.bind(this);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    @OnClick(R.id.img_chat)
    void OnClicked() {
        // The buyer is known only once the details have loaded.
        if (mOrderDetails != null) ChatActivity.launchMe(this, mOrderDetails.getPhone());
    }

    /**
     * 订单详情获取到以后的回调
     *
     * @param bean
     */
    protected void onOrderDetailsObtained(OrderDetails bean) {
        mOrderDetails = bean;
        // Delivery type 1 means logistics: the address block is filled, or kept as laid out when
        // the address is null. Any other value, for example 0, hides the logistics block and
        // labels the order as single pickup.
        if (String.valueOf(bean.getDeliverytype()).equals("1")) {
            delivery_method.setText(getString(R.string.goods_transport));
            if (bean.getAddress() != null) {
                AddressBean address = bean.getAddress();
                default_shipment_receiver.setText(address.getName());
                default_shipment_phone.setText(address.getPhone());
                default_shipment_address.setText(address.getAddress());
            }
        } else {
            llDeliverMethodGoodsDelivery.setVisibility(View.GONE);
            delivery_method.setText(getString(R.string.goods_single_get));
        }
        // Only the exact empty string falls back to the placeholder drawable; any other logo value
        // goes to ImageLoader.
        if (!"".equals(bean.getLogo())) {
            ImageLoader.getInstance().display(img_head_img, bean.getLogo());
        } else {
            img_head_img.setImageResource(R.drawable.logo_bg);
        }
        user_name.setText(bean.getStorename());
        // The format string takes two arguments in order: goods total, then freight.
        monry_and_post_money.setText(String.format(getString(R.string.money_and_post_monry),
                bean.getMoney(), bean.getFreight()));
        use_coupon.setText(String.format(getString(R.string.user_money), bean.getFavorable()));
        use_integral.setText(String.format(getString(R.string.user_money), bean.getIntegral()));
        actual_payments.setText(String.format(getString(R.string.user_money), bean.getPaymoney()));
        // All seven time rows are hidden on every load while their texts are still filled below. A
        // subclass hook therefore only has to make a row visible, because these calls run before
        // the hooks.
        payment_date_contain_colon.setVisibility(View.GONE);
        orders_time_contain_colon.setVisibility(View.GONE);
        orders_time_send_goods_colon.setVisibility(View.GONE);
        orders_time_get_goods_colon.setVisibility(View.GONE);
        handle_date_contain_colon.setVisibility(View.GONE);
        refund_time_contain_colon.setVisibility(View.GONE);
        application_time_colon.setVisibility(View.GONE);
        order_id_contain_colon.setText(String.format(getString(R.string.order_number), bean.getIndentnum()));
        order_creation_date_contain_colon.setText(String.format(getString(R.string.create_time), bean.getIndenttime()));
        payment_date_contain_colon.setText(String.format(getString(R.string.pay_time), bean.getPaytime()));
        orders_time_contain_colon.setText(String.format(getString(R.string.orders_time_contain), bean.getHandletime()));
        orders_time_send_goods_colon.setText(String.format(getString(R.string.send_goods_time), bean.getShipmentstime()));
        orders_time_get_goods_colon.setText(String.format(getString(R.string.orders_time_get_goods_colon), bean.getAcceptchecktime()));
        handle_date_contain_colon.setText(String.format(getString(R.string.handle_time), bean.getHandletime()));
        refund_time_contain_colon.setText(String.format(getString(R.string.refund_time), bean.getRefundhandletime()));
        application_time_colon.setText(String.format(getString(R.string.application_time_colon), bean.getRefundapplytime()));

        //处理顶部信息栏
        flTopStatusBar.removeAllViews();
        // The container was just emptied, so each refresh leaves exactly one status bar; without
        // the clear, inflate with attachToRoot true in handTopStatusBar would add another copy on
        // every reload.
        handTopStatusBar(bean, flTopStatusBar);
        //处理商品列表
        handleGoodsList(bean.getIndentshop(), lwlGoodsList);
        //处理底部操作栏
        flBottomOperationBar.removeAllViews();
        // Cleared first for the same reason as the top bar, because subclasses inflate into this
        // container with attachToRoot true.
        handleBottomOperationBar(bean, flBottomOperationBar);
    }


    /**
     * 处理商品列表
     *
     * @param goods
     * @param goodsList
     */
    protected void handleGoodsList(List<Goods> goods, LightWeightListView goodsList) {
        // A new adapter is built on every load, so the list shows only the latest goods.
        OrderDetailsGoodsListAdapter adapter = new OrderDetailsGoodsListAdapter(goods, this);
        goodsList.setAdapter(adapter);
    }

    /**
     * 处理顶部信息栏
     *
     * @param details
     * @param flTopStatusBarContainer
     */
    protected void handTopStatusBar(OrderDetails details, FrameLayout flTopStatusBarContainer) {
        // attachToRoot true adds the inflated bar to the container, so the findViewById calls
        // below search only inside that bar. The views then go to handleDefaultTopStatusBar, which
        // leaves the layout's defaults in the base class.
        getLayoutInflater().inflate(R.layout.view_order_details_top_order_status_bar_with_common, flTopStatusBarContainer, true);
        TextView tvTitle = (TextView) flTopStatusBarContainer.findViewById(R.id.tv_view_order_details_top_order_status_bar_with_common_title);
        TextView tvDesc = (TextView) flTopStatusBarContainer.findViewById(R.id.tv_view_order_details_top_order_status_bar_with_common_desc);
        ImageView ivIcon = (ImageView) flTopStatusBarContainer.findViewById(R.id.iv_view_order_details_top_order_status_bar_with_common_icon);

        handleDefaultTopStatusBar(details, tvTitle, tvDesc, ivIcon);
    }

    /**
     * 默认顶部操作栏,基类该方法什么都没干，子类如果要展示需要覆写此方法
     *
     * @param details 订单详情
     * @param tvTitle 标题TextView
     * @param tvDesc  描述性文本的TextView
     * @param ivIcon  图标
     */
    protected void handleDefaultTopStatusBar(OrderDetails details, TextView tvTitle, TextView tvDesc, ImageView ivIcon) {

    }

    /**
     * 底部以操作栏,基类该方法什么都没干，子类如果要展示需要覆写此方法
     *
     * @param details             订单详情
     * @param flBottomBarContainer 容器
     */
    protected void handleBottomOperationBar(OrderDetails details, FrameLayout flBottomBarContainer) {

    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        // Empty and error tips are placed inside the title content group.
        return getTitleContent();
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The base class handles the message first; this switch then acts only on the detail
        // request and ignores other whats.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_ORDER_DETAILS:
                if (response.isSuccessful) {
                    onOrderDetailsObtained((OrderDetails) response.obj);
                    // Status 3 is set only after the views are filled, so the content appears
                    // already populated.
                    onContentStatusChanged(3);
                } else {
                    // Status 4 shows CodeTable's description of the failure along with
                    // retryListener, which calls refreshOrderDetails(false).
                    onContentStatusChanged(4, CodeTable
                            .getInstance().getCodeDescription(response), retryListener);
                }
                break;
        }
    }
}

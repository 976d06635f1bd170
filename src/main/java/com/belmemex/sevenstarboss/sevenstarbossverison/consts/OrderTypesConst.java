/*
 * Holds the integer order type and status values used by the merchant screens, plus a lookup that
 * turns a status number into a Chinese label. The values are grouped into top-level constants and
 * two nested holders. Several values overlap: the delivery and to-shop variants share 1, 2 and 4,
 * and OrderStatus gives 14 to both seller rejection and completed refund, so a number alone cannot
 * tell those cases apart.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.consts;

/**
 * 商户的各种订单类型
 */
public class OrderTypesConst {
    /**
     * 待付款（送货上门）
     */
    public static final int ORDER_TYPE_WAITING_PAYMENT_WITH_DELIVERY = 1;

    /**
     * 待收货（送货上门）
     */
    public static final int ORDER_TYPE_WAITING_RECEIVE_WITH_DELIVERY = 2;

    /**
     * 已发货（送货上门）
     */
    public static final int ORDER_TYPE_INBOUND_WITH_DELIVERY = 4;

    /**
     * 待付款（到店付款）
     */
    public static final int ORDER_TYPE_WAITING_PAYMENT_WITH_TO_SHOP = 1;

    /**
     * 待收货（到店付款）
     */
    public static final int ORDER_TYPE_WAITING_RECEIVE_WITH_TO_SHOP = 2;

    /**
     * 已发货（到店付款）
     */
    public static final int ORDER_TYPE_INBOUND_WITH_TO_SHOP = 4;

    /**
     * 用户退款
     */
    public static final int ORDER_TYPE_BUYER_RETURN_MONRY = 6;

    /**
     * 用户退货
     */
    public static final int ORDER_TYPE_BUYER_RETURN_GOODS = 7;

    /**
     * 用户退款成功
     */
    public static final int ORDER_TYPE_USER_RETURN_MONEY_SUCCESS = 9;

    /**
     * 用户退货成功
     */
    public static final int ORDER_TYPE_USER_RETURN_GOODS_SUCCESS = 10;

    /**
     * 用户确认收货
     */
    public static final int ORDER_STATUS_USER_RECEIPT = 11;

    /**
     * 确认订单完成
     */
    public static final int ORDER_STATUS_SUCCESS = 13;

    /**
     * 订单已完成
     */
    public static final int ORDER_TYPE_COMPLETED = 22;

    /**
     * Maps each status from 1 to 16 to its display label through a chain of equality checks. Both
     * 2 and 3 give 已付款, and 14 gives 商家拒单 rather than a refund label.
     */
    public static String OderTypes(int s) {
        // This starting value is returned unchanged for any number outside 1 to 16, so zero,
        // negatives or 22 (ORDER_TYPE_COMPLETED) yield an empty string rather than null.
        String name = "";
        if( s == 1 ){
            // 1 is the waiting-payment value shared by the delivery and to-shop constants.
            name = "待付款";
        }else  if( s == 2 ){
            name = "已付款";
        }else  if( s == 3 ){
            name = "已付款";
        }else  if( s == 4 ){
            name = "已发货";
        }else  if( s == 5 ){
            name = "商家退款";
        }else  if( s == 6 ){
            name = "用户退款";
        }else  if( s == 7 ){
            name = "用户退货";
        }else  if( s == 8 ){
            name = "商家退款完成";
        }else  if( s == 9 ){
            name = "用户退款完成";
        }else  if( s == 10 ){
            name = "退货完成";
        }else  if( s == 11 ){
            name = "用户收货";
        }else  if( s == 12 ){
            name = "异常订单";
        }else  if( s == 13 ){
            // 13 reads 订单完成 here, matching ORDER_STATUS_SUCCESS, although
            // OrderStatus.ORDER_STATUS_REFUND_APPLICATION also uses 13.
            name = "订单完成";
        }else  if( s == 14 ){
            name = "商家拒单";
        }else  if( s == 15 ){
            name = "商户未接单";
        }else  if( s == 16 ){
            name = "买家取消";
        }
        // Never null: the result is either one of the sixteen labels or the empty default.
        return name;
    }

    /**
     * 订单状态
     */
    public static final class OrderStatus {

        /**
         * 用户退款完成
         */
        public static final int ORDER_STATUS_USER_REFUND_MONRY_SUCCESS =9;

        /**
         * 退货完成
         */
        public static final int ORDER_STATUS_USER_REFUND_GOODS_SUCCESS = 10;

        /**
         * 商家拒单
         */
        public static final int ORDER_STATUS_SELLER_REJECTED = 14;
        /**
         * 完成退款
         */
        public static final int ORDER_STATUS_COMPLETED_REFUND = 14;

        /**
         * 商户未接单
         */
        public static final int ORDER_STATUS_BUSINESS_NO_ORDER = 15;

        /**
         * 买家取消
         */
        public static final int ORDER_STATUS_BUYER_CANCELED = 16;

        /**
         * 退款申请
         */
        public static final int ORDER_STATUS_REFUND_APPLICATION = 13;

        /**
         * 待发货（送货上门）
         */
        public static final int ORDER_TYPE_WAITING_DELIVER_WITH_DELIVERY = 3;
    }

    /**
     * 订单类型
     */
    public static final class OrderType {
        /**
         * 退款和售后（商家退款申请）
         */
        public static final int REFUND_AND_AFTERMARKET = 20;

        /**
         * 订单关闭
         */
        public static final int ORDER_TYPE_CLOSED = 21;
    }
}

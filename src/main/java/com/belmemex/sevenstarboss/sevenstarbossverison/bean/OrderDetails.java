/*
 * Holds a flat record of order data (money-like strings, status codes, timestamps, refund and
 * logistics fields) together with a list of Goods and an AddressBean, and lets that record travel
 * between Android components as a Parcelable. Values come in through the all-argument constructor,
 * through the setters, or through the JSON annotations on the goods list and address.
 * writeToParcel flattens every field in one fixed order, and the Parcel constructor reads the
 * fields back in that same order. CREATOR is the entry point Android uses to rebuild instances,
 * and it delegates to that constructor. Nested goods and the address are parcelled through their
 * own Parcelable support.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lovely3x.jsonparser.annotations.JSONArray;
import com.lovely3x.jsonparser.annotations.JSONObject;

import java.util.List;

/**
 * Every field appears in both writeToParcel and the Parcel constructor at the same position, so
 * adding, removing or retyping a field means editing both methods in step; otherwise every later
 * value is read misaligned.
 */
public class OrderDetails implements Parcelable {
    /**
     * orderType and indentstate are separate int fields with their own parcel slots, and nothing
     * in this class keeps them in step with each other.
     */
    private int orderType;//订单状态
    /**
     * Money-like values such as money, paymoney, favorable and refundmoney are held as String, so
     * any arithmetic needs the caller to parse them first.
     */
    private String money;//金额
    private String indentnum;//订单号
    private String paymoney;//支付积分
    private String integral;//获得积分
    private String freight;//运费
    private String logo;//头像
    private String storename;//店名
    private String indenttime;//下单时间
    /**
     * deliverytype is an int, while delivertype below is a separate String; each has its own
     * getter, setter and parcel slot, so setting one leaves the other unchanged.
     */
    private int deliverytype;//配送方式
    private String favorable;//优惠金额
    private boolean isfavorable;//是否有优惠
    private String delivertype;//配送方式
    private String phone;
    private int refundstatus;//退款状态
    private String refundreason;//退款原因
    private int indentstate;//状态
    private String paytime;
    private String handletime;
    private String cancletime;
    private String affirmtime;
    /**
     * cancleautotime, isacceptchecktime and affirmautotime are long, unlike the String time
     * fields, and go through writeLong/readLong; changing their type means changing both parcel
     * methods.
     */
    private long cancleautotime;
    private long isacceptchecktime;
    private String refundhandletime;
    private String refundapplytime;
    private long affirmautotime;
    private String acceptchecktime;
    private String shipmentstime;
    private String logisticsname;//物流名
    private String logisticsnum;//物流号
    private String refundautotime;
    private String refundmoney;
    /**
     * The annotation names the JSON key indentshop and gives Goods as the element class for this
     * list.
     */
    @JSONArray(value = "indentshop", object = Goods.class)
    private List<Goods> indentshop;
    /**
     * The annotation maps the address key to an AddressBean; because writeToParcel passes this
     * field to writeParcelable, AddressBean has to be Parcelable.
     */
    @JSONObject(value = "address", object = AddressBean.class)
    private AddressBean address;


    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Takes one parameter per field, in declaration order. Many neighbouring parameters are
     * Strings, so two swapped arguments still compile. The list and the address are stored by
     * reference, not copied.
     */
    public OrderDetails(int orderType, String money, String indentnum, String paymoney,
                        String integral, String freight, String logo, String storename, String indenttime,
                        int deliverytype, String favorable, boolean isfavorable, String delivertype,
                        String phone, int refundstatus, String refundreason, int indentstate, String paytime,
                        String handletime, String cancletime, String affirmtime, long cancleautotime, long isacceptchecktime,
                        String refundhandletime, String refundapplytime, long affirmautotime, String acceptchecktime, String shipmentstime,
                        String logisticsname, String logisticsnum, String refundautotime, String refundmoney, List<Goods> indentshop,
                        AddressBean address) {
        this.orderType = orderType;
        this.money = money;
        this.indentnum = indentnum;
        this.paymoney = paymoney;
        this.integral = integral;
        this.freight = freight;
        this.logo = logo;
        this.storename = storename;
        this.indenttime = indenttime;
        this.deliverytype = deliverytype;
        this.favorable = favorable;
        this.isfavorable = isfavorable;
        this.delivertype = delivertype;
        this.phone = phone;
        this.refundstatus = refundstatus;
        this.refundreason = refundreason;
        this.indentstate = indentstate;
        this.paytime = paytime;
        this.handletime = handletime;
        this.cancletime = cancletime;
        this.affirmtime = affirmtime;
        this.cancleautotime = cancleautotime;
        this.isacceptchecktime = isacceptchecktime;
        this.refundhandletime = refundhandletime;
        this.refundapplytime = refundapplytime;
        this.affirmautotime = affirmautotime;
        this.acceptchecktime = acceptchecktime;
        this.shipmentstime = shipmentstime;
        this.logisticsname = logisticsname;
        this.logisticsnum = logisticsnum;
        this.refundautotime = refundautotime;
        this.refundmoney = refundmoney;
        this.indentshop = indentshop;
        this.address = address;
    }

    /**
     * Leaves every field at its Java default (0, false or null), to be filled later through the
     * setters.
     */
    public OrderDetails() {
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIndentnum() {
        return indentnum;
    }

    public void setIndentnum(String indentnum) {
        this.indentnum = indentnum;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getIndenttime() {
        return indenttime;
    }

    public void setIndenttime(String indenttime) {
        this.indenttime = indenttime;
    }

    public int getDeliverytype() {
        return deliverytype;
    }

    public void setDeliverytype(int deliverytype) {
        this.deliverytype = deliverytype;
    }

    public String getFavorable() {
        return favorable;
    }

    public void setFavorable(String favorable) {
        this.favorable = favorable;
    }

    /**
     * This getter is named after the field itself rather than isIsfavorable, while the setter
     * keeps the usual set prefix.
     */
    public boolean isfavorable() {
        return isfavorable;
    }

    public void setIsfavorable(boolean isfavorable) {
        this.isfavorable = isfavorable;
    }

    public String getDelivertype() {
        return delivertype;
    }

    public void setDelivertype(String delivertype) {
        this.delivertype = delivertype;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getRefundstatus() {
        return refundstatus;
    }

    public void setRefundstatus(int refundstatus) {
        this.refundstatus = refundstatus;
    }

    public String getRefundreason() {
        return refundreason;
    }

    public void setRefundreason(String refundreason) {
        this.refundreason = refundreason;
    }

    public int getIndentstate() {
        return indentstate;
    }

    public void setIndentstate(int indentstate) {
        this.indentstate = indentstate;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getHandletime() {
        return handletime;
    }

    public void setHandletime(String handletime) {
        this.handletime = handletime;
    }

    public String getCancletime() {
        return cancletime;
    }

    public void setCancletime(String cancletime) {
        this.cancletime = cancletime;
    }

    public String getAffirmtime() {
        return affirmtime;
    }

    public void setAffirmtime(String affirmtime) {
        this.affirmtime = affirmtime;
    }

    public long getCancleautotime() {
        return cancleautotime;
    }

    public void setCancleautotime(long cancleautotime) {
        this.cancleautotime = cancleautotime;
    }

    public long getIsacceptchecktime() {
        return isacceptchecktime;
    }

    public void setIsacceptchecktime(long isacceptchecktime) {
        this.isacceptchecktime = isacceptchecktime;
    }

    public String getRefundhandletime() {
        return refundhandletime;
    }

    public void setRefundhandletime(String refundhandletime) {
        this.refundhandletime = refundhandletime;
    }

    public String getRefundapplytime() {
        return refundapplytime;
    }

    public void setRefundapplytime(String refundapplytime) {
        this.refundapplytime = refundapplytime;
    }

    public long getAffirmautotime() {
        return affirmautotime;
    }

    public void setAffirmautotime(long affirmautotime) {
        this.affirmautotime = affirmautotime;
    }

    public String getAcceptchecktime() {
        return acceptchecktime;
    }

    public void setAcceptchecktime(String acceptchecktime) {
        this.acceptchecktime = acceptchecktime;
    }

    public String getShipmentstime() {
        return shipmentstime;
    }

    public void setShipmentstime(String shipmentstime) {
        this.shipmentstime = shipmentstime;
    }

    public String getLogisticsname() {
        return logisticsname;
    }

    public void setLogisticsname(String logisticsname) {
        this.logisticsname = logisticsname;
    }

    public String getLogisticsnum() {
        return logisticsnum;
    }

    public void setLogisticsnum(String logisticsnum) {
        this.logisticsnum = logisticsnum;
    }

    public String getRefundautotime() {
        return refundautotime;
    }

    public void setRefundautotime(String refundautotime) {
        this.refundautotime = refundautotime;
    }

    public String getRefundmoney() {
        return refundmoney;
    }

    public void setRefundmoney(String refundmoney) {
        this.refundmoney = refundmoney;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this object's
     * goods.
     */
    public List<Goods> getIndentshop() {
        return indentshop;
    }

    public void setIndentshop(List<Goods> indentshop) {
        this.indentshop = indentshop;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    /**
     * Includes every field, with the goods list and the address rendered by their own toString. A
     * null String field prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "OrderDetails{" +
                "orderType=" + orderType +
                ", money='" + money + '\'' +
                ", indentnum='" + indentnum + '\'' +
                ", paymoney='" + paymoney + '\'' +
                ", integral='" + integral + '\'' +
                ", freight='" + freight + '\'' +
                ", logo='" + logo + '\'' +
                ", storename='" + storename + '\'' +
                ", indenttime='" + indenttime + '\'' +
                ", deliverytype=" + deliverytype +
                ", favorable='" + favorable + '\'' +
                ", isfavorable=" + isfavorable +
                ", delivertype='" + delivertype + '\'' +
                ", phone='" + phone + '\'' +
                ", refundstatus=" + refundstatus +
                ", refundreason='" + refundreason + '\'' +
                ", indentstate=" + indentstate +
                ", paytime='" + paytime + '\'' +
                ", handletime='" + handletime + '\'' +
                ", cancletime='" + cancletime + '\'' +
                ", affirmtime='" + affirmtime + '\'' +
                ", cancleautotime=" + cancleautotime +
                ", isacceptchecktime=" + isacceptchecktime +
                ", refundhandletime='" + refundhandletime + '\'' +
                ", refundapplytime='" + refundapplytime + '\'' +
                ", affirmautotime=" + affirmautotime +
                ", acceptchecktime='" + acceptchecktime + '\'' +
                ", shipmentstime='" + shipmentstime + '\'' +
                ", logisticsname='" + logisticsname + '\'' +
                ", logisticsnum='" + logisticsnum + '\'' +
                ", refundautotime='" + refundautotime + '\'' +
                ", refundmoney='" + refundmoney + '\'' +
                ", indentshop=" + indentshop +
                ", address=" + address +
                '}';
    }

    /**
     * Returns 0, which declares no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor must mirror exactly. For
     * example, orderType goes first with writeInt, so readInt must be the first call there. After
     * it, money is the first String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderType);
        dest.writeString(this.money);
        dest.writeString(this.indentnum);
        dest.writeString(this.paymoney);
        dest.writeString(this.integral);
        dest.writeString(this.freight);
        dest.writeString(this.logo);
        dest.writeString(this.storename);
        dest.writeString(this.indenttime);
        dest.writeInt(this.deliverytype);
        dest.writeString(this.favorable);
        // Stores the boolean as a byte: true becomes 1 and false becomes 0. The reader turns any
        // non-zero byte back into true.
        dest.writeByte(this.isfavorable ? (byte) 1 : (byte) 0);
        dest.writeString(this.delivertype);
        dest.writeString(this.phone);
        dest.writeInt(this.refundstatus);
        dest.writeString(this.refundreason);
        dest.writeInt(this.indentstate);
        dest.writeString(this.paytime);
        dest.writeString(this.handletime);
        dest.writeString(this.cancletime);
        dest.writeString(this.affirmtime);
        dest.writeLong(this.cancleautotime);
        dest.writeLong(this.isacceptchecktime);
        dest.writeString(this.refundhandletime);
        dest.writeString(this.refundapplytime);
        dest.writeLong(this.affirmautotime);
        dest.writeString(this.acceptchecktime);
        dest.writeString(this.shipmentstime);
        dest.writeString(this.logisticsname);
        dest.writeString(this.logisticsnum);
        dest.writeString(this.refundautotime);
        dest.writeString(this.refundmoney);
        // Each Goods is written through its own writeToParcel. A null list is written as a marker
        // and is read back as null.
        dest.writeTypedList(this.indentshop);
        // Writes the concrete class name ahead of the address contents, which is why the reading
        // side needs a class loader.
        dest.writeParcelable(this.address, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a mismatch in either
     * position or type shifts every value that follows.
     */
    protected OrderDetails(Parcel in) {
        this.orderType = in.readInt();
        this.money = in.readString();
        this.indentnum = in.readString();
        this.paymoney = in.readString();
        this.integral = in.readString();
        this.freight = in.readString();
        this.logo = in.readString();
        this.storename = in.readString();
        this.indenttime = in.readString();
        this.deliverytype = in.readInt();
        this.favorable = in.readString();
        // Restores the boolean from the byte written above: 1 becomes true and 0 becomes false.
        this.isfavorable = in.readByte() != 0;
        this.delivertype = in.readString();
        this.phone = in.readString();
        this.refundstatus = in.readInt();
        this.refundreason = in.readString();
        this.indentstate = in.readInt();
        this.paytime = in.readString();
        this.handletime = in.readString();
        this.cancletime = in.readString();
        this.affirmtime = in.readString();
        this.cancleautotime = in.readLong();
        this.isacceptchecktime = in.readLong();
        this.refundhandletime = in.readString();
        this.refundapplytime = in.readString();
        this.affirmautotime = in.readLong();
        this.acceptchecktime = in.readString();
        this.shipmentstime = in.readString();
        this.logisticsname = in.readString();
        this.logisticsnum = in.readString();
        this.refundautotime = in.readString();
        this.refundmoney = in.readString();
        // Rebuilds the list with Goods.CREATOR, which yields an ArrayList of newly created Goods
        // rather than the original objects.
        this.indentshop = in.createTypedArrayList(Goods.CREATOR);
        // Uses AddressBean's class loader so that the class name stored in the parcel can be
        // resolved and its CREATOR found.
        this.address = in.readParcelable(AddressBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild an OrderDetails from a Parcel
     * and to create typed arrays of it.
     */
    public static final Creator<OrderDetails> CREATOR = new Creator<OrderDetails>() {
        @Override
        public OrderDetails createFromParcel(Parcel source) {
            return new OrderDetails(source);
        }

        @Override
        public OrderDetails[] newArray(int size) {
            // Only allocates the array; every slot starts out null.
            return new OrderDetails[size];
        }
    };
}

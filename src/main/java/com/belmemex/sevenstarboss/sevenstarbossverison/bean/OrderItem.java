/*
 * Holds one order entry (order number, money-like strings, shop data, refund and logistics fields)
 * with a list of Goods, and can be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in the constructor's parameter order rather than in declaration
 * order, and the Parcel constructor reads them back in that same order. CREATOR rebuilds instances
 * through that constructor. The goods list is parcelled through the Goods class's own Parcelable
 * support.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lovely3x.jsonparser.annotations.JSON;
import com.lovely3x.jsonparser.annotations.JSONArray;

import java.util.List;

public class OrderItem implements Parcelable {
    /**
     * The annotation names the JSON key indentshop and gives Goods as the element class of the
     * list.
     */
    @JSONArray(value = "indentshop", object = Goods.class)
    private List<Goods> indentshop;
    /**
     * indent_state and orderType are two separate ints. orderType carries a JSON annotation naming
     * indent_state, but the setters and the parcelling still treat the two fields independently.
     */
    private int indent_state;//订单状态
    private String indentnum;//订单号
    private String paymoney;//价格
    private String freight;//运费
    private String logo;//拥有人头像
    private String storename;//拥有人店名
    private String id;
    private String money;
    private String imgpath;
    private String shopname;
    private String shopid;
    private String sellnumber;
    private String delivertype;
    private String phone;
    private String refundapplytime;
    private int refundstatus;
    private String refundreason;
    private String logisticsname;
    private String logisticsnum;
    @JSON("indent_state")
    private int orderType;
    /**
     * Typed Object, so it can hold a value of any type. Because writeToParcel never writes it, a
     * copy rebuilt by CREATOR has orderId null.
     */
    private Object orderId;

    /**
     * The getter and setter keep the underscore from the field name.
     */
    public int getIndent_state() {
        return indent_state;
    }

    public void setIndent_state(int indent_state) {
        this.indent_state = indent_state;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this item.
     */
    public List<Goods> getIndentshop() {
        return indentshop;
    }

    public void setIndentshop(List<Goods> indentshop) {
        this.indentshop = indentshop;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getSellnumber() {
        return sellnumber;
    }

    public void setSellnumber(String sellnumber) {
        this.sellnumber = sellnumber;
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

    public String getRefundapplytime() {
        return refundapplytime;
    }

    public void setRefundapplytime(String refundapplytime) {
        this.refundapplytime = refundapplytime;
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

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public Object getOrderId() {
        return orderId;
    }

    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    /**
     * The parameters follow the parcel order, not declaration order: indentshop comes eighth,
     * after id. Many adjacent String parameters mean that a swapped argument still compiles.
     */
    public OrderItem(int indent_state, String indentnum, String paymoney, String freight, String logo, String storename, String id, List<Goods> indentshop, String money, String imgpath, String shopname, String shopid, String sellnumber, String delivertype, String phone, String refundapplytime, int refundstatus, String refundreason, String logisticsname, String logisticsnum, int orderType, Object orderId) {
        this.indent_state = indent_state;
        this.indentnum = indentnum;
        this.paymoney = paymoney;
        this.freight = freight;
        this.logo = logo;
        this.storename = storename;
        this.id = id;
        this.indentshop = indentshop;
        this.money = money;
        this.imgpath = imgpath;
        this.shopname = shopname;
        this.shopid = shopid;
        this.sellnumber = sellnumber;
        this.delivertype = delivertype;
        this.phone = phone;
        this.refundapplytime = refundapplytime;
        this.refundstatus = refundstatus;
        this.refundreason = refundreason;
        this.logisticsname = logisticsname;
        this.logisticsnum = logisticsnum;
        this.orderType = orderType;
        this.orderId = orderId;
    }

    /**
     * Leaves every field at its Java default: 0, null or an empty reference.
     */
    public OrderItem() {
    }

    /**
     * Lists the fields in constructor order, with each Goods rendered by its own toString. A null
     * String prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "OrderItem{" +
                "indent_state=" + indent_state +
                ", indentnum='" + indentnum + '\'' +
                ", paymoney='" + paymoney + '\'' +
                ", freight='" + freight + '\'' +
                ", logo='" + logo + '\'' +
                ", storename='" + storename + '\'' +
                ", id='" + id + '\'' +
                ", indentshop=" + indentshop +
                ", money='" + money + '\'' +
                ", imgpath='" + imgpath + '\'' +
                ", shopname='" + shopname + '\'' +
                ", shopid='" + shopid + '\'' +
                ", sellnumber='" + sellnumber + '\'' +
                ", delivertype='" + delivertype + '\'' +
                ", phone='" + phone + '\'' +
                ", refundapplytime='" + refundapplytime + '\'' +
                ", refundstatus=" + refundstatus +
                ", refundreason='" + refundreason + '\'' +
                ", logisticsname='" + logisticsname + '\'' +
                ", logisticsnum='" + logisticsnum + '\'' +
                ", orderType=" + orderType +
                ", orderId=" + orderId +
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
     * Writes the fields in constructor parameter order. For example, the list goes right after id,
     * so the reader must call createTypedArrayList at that same point.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.indent_state);
        dest.writeString(this.indentnum);
        dest.writeString(this.paymoney);
        dest.writeString(this.freight);
        dest.writeString(this.logo);
        dest.writeString(this.storename);
        dest.writeString(this.id);
        // Each Goods is written through its own writeToParcel. A null list is written as a marker
        // and comes back as null.
        dest.writeTypedList(this.indentshop);
        dest.writeString(this.money);
        dest.writeString(this.imgpath);
        dest.writeString(this.shopname);
        dest.writeString(this.shopid);
        dest.writeString(this.sellnumber);
        dest.writeString(this.delivertype);
        dest.writeString(this.phone);
        dest.writeString(this.refundapplytime);
        dest.writeInt(this.refundstatus);
        dest.writeString(this.refundreason);
        dest.writeString(this.logisticsname);
        dest.writeString(this.logisticsnum);
        // orderType is the last value written, after the logistics strings.
        dest.writeInt(this.orderType);
    }

    // orderId is not parcelled, so it is not read back either
    protected OrderItem(Parcel in) {
        // Mirrors the write order: indent_state comes first as an int, then the Strings, then the
        // Goods list right after id.
        this.indent_state = in.readInt();
        this.indentnum = in.readString();
        this.paymoney = in.readString();
        this.freight = in.readString();
        this.logo = in.readString();
        this.storename = in.readString();
        this.id = in.readString();
        // Rebuilds the list with Goods.CREATOR, which yields an ArrayList of newly created Goods
        // rather than the original objects.
        this.indentshop = in.createTypedArrayList(Goods.CREATOR);
        this.money = in.readString();
        this.imgpath = in.readString();
        this.shopname = in.readString();
        this.shopid = in.readString();
        this.sellnumber = in.readString();
        this.delivertype = in.readString();
        this.phone = in.readString();
        this.refundapplytime = in.readString();
        this.refundstatus = in.readInt();
        this.refundreason = in.readString();
        this.logisticsname = in.readString();
        this.logisticsnum = in.readString();
        // This is the last read, and it must stay last as long as orderType is the last value
        // written.
        this.orderType = in.readInt();
    }

    /**
     * Android looks up this public static field by name to rebuild an OrderItem from a Parcel and
     * to create typed arrays of it.
     */
    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel source) {
            return new OrderItem(source);
        }

        @Override
        public OrderItem[] newArray(int size) {
            // Only allocates the array; every slot starts out null.
            return new OrderItem[size];
        }
    };
}

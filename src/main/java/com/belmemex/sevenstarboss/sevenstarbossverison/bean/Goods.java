/*
 * Data holder for one ordered goods line that can pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the six strings in one fixed order. CREATOR is
 * what the platform calls to rebuild an instance, so these three must change together.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One goods line of an order (element of "indentshop").
 */
public class Goods implements Parcelable {
    private String shopid;
    private String imgpath;//商品图片
    private String shopname;//商品名称
    private String sellnumber;//已售数量
    /**
     * Price kept as text, so no arithmetic or format check happens in this class.
     */
    private String money;//价格
    private String number;//购买数量

    public Goods() {
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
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

    public String getSellnumber() {
        return sellnumber;
    }

    public void setSellnumber(String sellnumber) {
        this.sellnumber = sellnumber;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return "Goods{" +
                "shopid=" + shopid +
                ", imgpath=" + imgpath +
                ", shopname=" + shopname +
                ", sellnumber=" + sellnumber +
                ", money=" + money +
                ", number=" + number +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 tells the platform that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Goods(Parcel): shopid, imgpath, shopname,
        // sellnumber, money, number. Swapping two lines silently swaps their values on the reading
        // side.
        dest.writeString(this.shopid);
        dest.writeString(this.imgpath);
        dest.writeString(this.shopname);
        dest.writeString(this.sellnumber);
        dest.writeString(this.money);
        dest.writeString(this.number);
    }

    protected Goods(Parcel in) {
        // Reads back in the same order as writeToParcel. readString returns null for a string
        // written as null, so unset fields survive the round trip.
        this.shopid = in.readString();
        this.imgpath = in.readString();
        this.shopname = in.readString();
        this.sellnumber = in.readString();
        this.money = in.readString();
        this.number = in.readString();
    }

    public static final Parcelable.Creator<Goods> CREATOR = new Parcelable.Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            return new Goods(source);
        }

        @Override
        public Goods[] newArray(int size) {
            // Lets the platform allocate a typed array when an array of Goods is unparcelled.
            return new Goods[size];
        }
    };
}

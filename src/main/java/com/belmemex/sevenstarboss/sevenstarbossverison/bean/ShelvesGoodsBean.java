/*
 * Holds one goods record as ten strings, filled through the setters, through the all-fields
 * constructor, or from a Parcel. Android passes it between components by calling writeToParcel,
 * which flattens the fields in a fixed order. It rebuilds the object through CREATOR, which calls
 * the protected Parcel constructor to read that same order back. Every field stays a String, so
 * values such as price, stock or counts are never parsed, range-checked or compared here. toString
 * lists all ten fields for logging.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShelvesGoodsBean implements Parcelable {
    private String surplusnumber;   //":"已出售数量",
    private String number;     // ":"库存",
    private String storetypename;   //":"商品名称",
    private String price;     // ":"现价",
    private String imgpath; //":"图片路径"
    private String shopname;    //":"门店名称",
    private String shopid;   // :"门店id",
    private String storetypeid;     // :"上架商品id"
    private String sellnumber;    //":"浏览量",
    private String soldouttime; //":"下架时间"

    public ShelvesGoodsBean() {
    }

    /**
     * Assigns each argument straight to its field with no checks. All ten parameters are Strings,
     * so a caller that swaps two neighbouring arguments still compiles and silently stores them in
     * the wrong fields.
     */
    public ShelvesGoodsBean(String surplusnumber, String number, String storetypename, String price, String imgpath, String shopname, String shopid, String storetypeid, String sellnumber, String soldouttime) {
        this.surplusnumber = surplusnumber;
        this.number = number;
        this.storetypename = storetypename;
        this.price = price;
        this.imgpath = imgpath;
        this.shopname = shopname;
        this.shopid = shopid;
        this.storetypeid = storetypeid;
        this.sellnumber = sellnumber;
        this.soldouttime = soldouttime;
    }

    public String getSurplusnumber() {
        return surplusnumber;
    }

    public void setSurplusnumber(String surplusnumber) {
        this.surplusnumber = surplusnumber;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStoretypename() {
        return storetypename;
    }

    public void setStoretypename(String storetypename) {
        this.storetypename = storetypename;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getStoretypeid() {
        return storetypeid;
    }

    public void setStoretypeid(String storetypeid) {
        this.storetypeid = storetypeid;
    }

    public String getSellnumber() {
        return sellnumber;
    }

    public void setSellnumber(String sellnumber) {
        this.sellnumber = sellnumber;
    }

    public String getSoldouttime() {
        return soldouttime;
    }

    public void setSoldouttime(String soldouttime) {
        this.soldouttime = soldouttime;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an unset field prints as
        // 'null' inside the quotes rather than failing.
        return "ShelvesGoodsBean{" +
                "surplusnumber='" + surplusnumber + '\'' +
                ", number='" + number + '\'' +
                ", storetypename='" + storetypename + '\'' +
                ", price='" + price + '\'' +
                ", imgpath='" + imgpath + '\'' +
                ", shopname='" + shopname + '\'' +
                ", shopid='" + shopid + '\'' +
                ", storetypeid='" + storetypeid + '\'' +
                ", sellnumber='" + sellnumber + '\'' +
                ", soldouttime='" + soldouttime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no file descriptors; every field written is
        // a plain string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the wire format: the Parcel constructor reads strings back one by
        // one in exactly this order. Adding, removing or reordering a field means changing both
        // methods together, or every later field shifts into its neighbour's slot.
        dest.writeString(this.surplusnumber);
        dest.writeString(this.number);
        dest.writeString(this.storetypename);
        dest.writeString(this.price);
        dest.writeString(this.imgpath);
        dest.writeString(this.shopname);
        dest.writeString(this.shopid);
        dest.writeString(this.storetypeid);
        dest.writeString(this.sellnumber);
        dest.writeString(this.soldouttime);
    }

    /**
     * Android finds this field by the exact name CREATOR when unmarshalling, so it must stay
     * public, static and keep that name.
     */
    public static final Parcelable.Creator<ShelvesGoodsBean> CREATOR = new Parcelable.Creator<ShelvesGoodsBean>() {
        @Override
        public ShelvesGoodsBean createFromParcel(Parcel source) {
            return new ShelvesGoodsBean(source);
        }

        @Override
        public ShelvesGoodsBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; it creates no beans
            // itself.
            return new ShelvesGoodsBean[size];
        }
    };

    /**
     * Reads the ten strings in the same sequence writeToParcel wrote them, from surplusnumber to
     * soldouttime. It is protected, so outside code rebuilds instances through CREATOR.
     */
    protected ShelvesGoodsBean(Parcel in) {
        this.surplusnumber = in.readString();
        this.number = in.readString();
        this.storetypename = in.readString();
        this.price = in.readString();
        this.imgpath = in.readString();
        this.shopname = in.readString();
        this.shopid = in.readString();
        this.storetypeid = in.readString();
        this.sellnumber = in.readString();
        this.soldouttime = in.readString();
    }
}

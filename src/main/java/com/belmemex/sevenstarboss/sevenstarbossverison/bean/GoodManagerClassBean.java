/*
 * Describes one goods entry with nine String fields, such as sellnumber, surplusnumber, price and
 * shopid, none of them parsed as numbers. It implements both Displayable and Parcelable. The
 * Parcelable part copies every field into a Parcel, and CREATOR rebuilds an instance through the
 * protected Parcel constructor. The Displayable methods return null for both the display text and
 * the unique ID.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lovely3x.common.utils.Displayable;

public class GoodManagerClassBean implements Displayable ,Parcelable{
    private String sellnumber;
    private String name;
    private String typeid;
    private String surplusnumber;
    private String number;
    private String price;
    private String imgpath;
    private String shopname;
    private String shopid;

    public GoodManagerClassBean() {
    }

    /**
     * Takes its arguments in field declaration order, with sellnumber first; the Parcel layout
     * uses a different order, so the two are not interchangeable.
     */
    public GoodManagerClassBean(String sellnumber, String name, String typeid, String surplusnumber, String number, String price, String imgpath, String shopname, String shopid) {
        this.sellnumber = sellnumber;
        this.name = name;
        this.typeid = typeid;
        this.surplusnumber = surplusnumber;
        this.number = number;
        this.price = price;
        this.imgpath = imgpath;
        this.shopname = shopname;
        this.shopid = shopid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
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

    public String getSellnumber() {
        return sellnumber;
    }

    public void setSellnumber(String sellnumber) {
        this.sellnumber = sellnumber;
    }

    /**
     * Prints all nine fields in declaration order, sellnumber first, each wrapped in single
     * quotes, so a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "GoodManagerClassBean{" +
                "sellnumber='" + sellnumber + '\'' +
                ", name='" + name + '\'' +
                ", typeid='" + typeid + '\'' +
                ", surplusnumber='" + surplusnumber + '\'' +
                ", number='" + number + '\'' +
                ", price='" + price + '\'' +
                ", imgpath='" + imgpath + '\'' +
                ", shopname='" + shopname + '\'' +
                ", shopid='" + shopid + '\'' +
                '}';
    }

    /**
     * Returns null for every instance; callers reading the display text through Displayable have
     * to cope with a null value.
     */
    @Override
    public String display() {
        return null;
    }

    /**
     * Also returns null for every instance, regardless of shopid, typeid or any other field.
     */
    @Override
    public String getUniqueID() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name first and sellnumber last, unlike the constructor, where sellnumber leads; the
     * Parcel constructor below mirrors this exact sequence of nine strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.typeid);
        dest.writeString(this.surplusnumber);
        dest.writeString(this.number);
        dest.writeString(this.price);
        dest.writeString(this.imgpath);
        dest.writeString(this.shopname);
        dest.writeString(this.shopid);
        dest.writeString(this.sellnumber);
    }

    /**
     * Must read the same nine-string sequence as writeToParcel. For example, if sellnumber were
     * read first here, it would receive the written name value and every later field would shift
     * by one.
     */
    protected GoodManagerClassBean(Parcel in) {
        this.name = in.readString();
        this.typeid = in.readString();
        this.surplusnumber = in.readString();
        this.number = in.readString();
        this.price = in.readString();
        this.imgpath = in.readString();
        this.shopname = in.readString();
        this.shopid = in.readString();
        this.sellnumber = in.readString();
    }

    /**
     * Public static creator that Android finds by name to rebuild instances and sized arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<GoodManagerClassBean> CREATOR = new Parcelable.Creator<GoodManagerClassBean>() {
        @Override
        public GoodManagerClassBean createFromParcel(Parcel source) {
            return new GoodManagerClassBean(source);
        }

        @Override
        public GoodManagerClassBean[] newArray(int size) {
            return new GoodManagerClassBean[size];
        }
    };
}

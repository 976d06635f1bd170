/*
 * Holds one bound bank card entry in ten String fields and three int fields, set through the
 * setters, the all-fields constructor, or rebuilt from a Parcel. writeToParcel and the protected
 * Parcel constructor share a field order that differs from the declaration order, starting with
 * the two ints uid and bindingTime. CREATOR links Android's unmarshalling to that constructor. No
 * field is validated or converted: isdefault is kept as an int and isprove as a String, and the
 * class attaches no meaning to their values.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 绑定银行卡列表
 */

public class ShowBankCardBean implements Parcelable {
    private int uid;
    private String banknum;
    private String phone;
    private String name;
    private String bindingNum;
    private String bankname;
    /**
     * Like uid and bindingTime, this int defaults to 0 when the no-arg constructor is used and it
     * is never set, so a stored 0 cannot be told apart from a value that was never given.
     */
    private int isdefault;
    private int bindingTime;
    private String card;
    private String isprove;
    private String bankaccount;
    private String proname;
    private String cityname;

    public ShowBankCardBean() {
    }

    /**
     * Parameters follow declaration order, not the Parcel order. With ten String parameters among
     * the thirteen, swapping two String arguments compiles without any warning.
     */
    public ShowBankCardBean(int uid, String banknum, String phone, String name, String bindingNum, String bankname, int isdefault, int bindingTime, String card, String isprove, String bankaccount, String proname, String cityname) {
        this.uid = uid;
        this.banknum = banknum;
        this.phone = phone;
        this.name = name;
        this.bindingNum = bindingNum;
        this.bankname = bankname;
        this.isdefault = isdefault;
        this.bindingTime = bindingTime;
        this.card = card;
        this.isprove = isprove;
        this.bankaccount = bankaccount;
        this.proname = proname;
        this.cityname = cityname;
    }

    public String getIsprove() {
        return isprove;
    }

    public void setIsprove(String isprove) {
        this.isprove = isprove;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getBanknum() {
        return banknum;
    }

    public void setBanknum(String banknum) {
        this.banknum = banknum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBindingNum() {
        return bindingNum;
    }

    public void setBindingNum(String bindingNum) {
        this.bindingNum = bindingNum;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public int getBindingTime() {
        return bindingTime;
    }

    public void setBindingTime(int bindingTime) {
        this.bindingTime = bindingTime;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Fields print in the Parcel order, not the declaration order, so uid and bindingTime come
        // first.
        return "ShowBankCardBean{" +
                "uid=" + uid +
                ", bindingTime=" + bindingTime +
                ", banknum='" + banknum + '\'' +
                ", phone='" + phone + '\'' +
                ", bindingNum='" + bindingNum + '\'' +
                ", name='" + name + '\'' +
                ", bankname='" + bankname + '\'' +
                ", isdefault=" + isdefault +
                ", card='" + card + '\'' +
                ", isprove='" + isprove + '\'' +
                ", bankaccount='" + bankaccount + '\'' +
                ", proname='" + proname + '\'' +
                ", cityname='" + cityname + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type sequence here is int, int, five strings, int, five strings, and the constructor
        // must read it back with the same calls in the same places. For example, moving
        // writeInt(isdefault) above bankname without the same move in the constructor would make
        // it read bankname's bytes as an int and leave every later string one slot off.
        dest.writeInt(this.uid);
        dest.writeInt(this.bindingTime);
        dest.writeString(this.banknum);
        dest.writeString(this.phone);
        dest.writeString(this.bindingNum);
        dest.writeString(this.name);
        dest.writeString(this.bankname);
        // isdefault is written between bankname and card, not beside the other ints; the reader
        // takes it at exactly this position.
        dest.writeInt(this.isdefault);
        dest.writeString(this.card);
        dest.writeString(this.isprove);
        dest.writeString(this.bankaccount);
        dest.writeString(this.proname);
        dest.writeString(this.cityname);
    }

    /**
     * Mirrors writeToParcel step for step: readInt where writeInt was used and readString where
     * writeString was used, in the same order.
     */
    protected ShowBankCardBean(Parcel in) {
        this.uid = in.readInt();
        this.bindingTime = in.readInt();
        this.banknum = in.readString();
        this.phone = in.readString();
        this.bindingNum = in.readString();
        this.name = in.readString();
        this.bankname = in.readString();
        this.isdefault = in.readInt();
        this.card = in.readString();
        this.isprove = in.readString();
        this.bankaccount = in.readString();
        this.proname = in.readString();
        this.cityname = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR; it hands each Parcel to the
     * protected constructor above.
     */
    public static final Parcelable.Creator<ShowBankCardBean> CREATOR = new Parcelable.Creator<ShowBankCardBean>() {
        @Override
        public ShowBankCardBean createFromParcel(Parcel source) {
            return new ShowBankCardBean(source);
        }

        @Override
        public ShowBankCardBean[] newArray(int size) {
            return new ShowBankCardBean[size];
        }
    };
}

/*
 * Describes one entry in WealthBean's withdrawalscale list as two ints (minmoney and maxmoney) and
 * three Strings. It implements Parcelable so that WealthBean's typed-list parcel methods can write
 * and rebuild each entry. The fields are stored as given, with no interpretation or checks.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package :com.belmemex.sevenstarboss.sevenstarbossverison.bean
 * 描述：提现的基础数据
 */

public class WithDrawalScale implements Parcelable {
    /**
     * Kept as a String, not a boolean, and never interpreted in this class.
     */
    private String isdisabled;
    /**
     * minmoney and maxmoney are not compared anywhere here, so nothing enforces minmoney <=
     * maxmoney.
     */
    private int minmoney;
    private int maxmoney;
    private String element;
    private String denominator;

    /**
     * Assigns all five values directly, without validation.
     */
    public WithDrawalScale(String isdisabled, int minmoney, int maxmoney, String element, String denominator) {
        this.isdisabled = isdisabled;
        this.minmoney = minmoney;
        this.maxmoney = maxmoney;
        this.element = element;
        this.denominator = denominator;
    }

    public WithDrawalScale() {

    }

    public String getIsdisabled() {
        return isdisabled;
    }

    public void setIsdisabled(String isdisabled) {
        this.isdisabled = isdisabled;
    }

    public int getMinmoney() {
        return minmoney;
    }

    public void setMinmoney(int minmoney) {
        this.minmoney = minmoney;
    }

    public int getMaxmoney() {
        return maxmoney;
    }

    public void setMaxmoney(int maxmoney) {
        this.maxmoney = maxmoney;
    }

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public String getDenominator() {
        return denominator;
    }

    public void setDenominator(String denominator) {
        this.denominator = denominator;
    }

    @Override
    public String toString() {
        return "WithDrawalScale{" +
                "isdisabled='" + isdisabled + '\'' +
                ", minmoney=" + minmoney +
                ", maxmoney=" + maxmoney +
                ", element='" + element + '\'' +
                ", denominator='" + denominator + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * WealthBean.writeTypedList calls this once per entry, so the order here must match the Parcel
     * constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isdisabled);
        dest.writeInt(this.minmoney);
        dest.writeInt(this.maxmoney);
        dest.writeString(this.element);
        dest.writeString(this.denominator);
    }

    /**
     * Reads the String, the two ints, then the two Strings, mirroring writeToParcel.
     */
    protected WithDrawalScale(Parcel in) {
        this.isdisabled = in.readString();
        this.minmoney = in.readInt();
        this.maxmoney = in.readInt();
        this.element = in.readString();
        this.denominator = in.readString();
    }

    /**
     * WealthBean's createTypedArrayList relies on this creator to rebuild each list element.
     */
    public static final Parcelable.Creator<WithDrawalScale> CREATOR = new Parcelable.Creator<WithDrawalScale>() {
        @Override
        public WithDrawalScale createFromParcel(Parcel source) {
            return new WithDrawalScale(source);
        }

        @Override
        public WithDrawalScale[] newArray(int size) {
            return new WithDrawalScale[size];
        }
    };
}

/*
 * Holds one record of five strings and makes it Parcelable. Data goes in through the five-argument
 * constructor or the setters and comes out through the getters, toString or writeToParcel. CREATOR
 * reverses writeToParcel through the protected Parcel constructor, so those two methods share one
 * fixed field order.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubCardSpendingHistoryInfo implements  Parcelable{
    private String custom;
    private String paytype;
    private String customdate;
    private String ordernumber;
    private String muid;

    /**
     * Parameters arrive in the same order as the Parcel layout, although the fields are assigned
     * in a different order; the assignment order has no effect on the result.
     */
    public ClubCardSpendingHistoryInfo(String custom, String paytype, String customdate, String ordernumber, String muid) {
        this.custom = custom;
        this.customdate = customdate;
        this.ordernumber = ordernumber;
        this.muid = muid;
        this.paytype = paytype;
    }


    public ClubCardSpendingHistoryInfo() {
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getCustomdate() {
        return customdate;
    }

    public void setCustomdate(String customdate) {
        this.customdate = customdate;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getMuid() {
        return muid;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    /**
     * Puts paytype last, while the Parcel layout has it second, so this string is no guide to the
     * serialized order.
     */
    @Override
    public String toString() {
        return "ClubCardSpendingHistoryInfo{" +
                "custom='" + custom + '\'' +
                ", customdate='" + customdate + '\'' +
                ", ordernumber='" + ordernumber + '\'' +
                ", muid='" + muid + '\'' +
                ", paytype='" + paytype + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Layout is custom, paytype, customdate, ordernumber, muid; a new field has to go at the same
     * position both here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.custom);
        dest.writeString(this.paytype);
        dest.writeString(this.customdate);
        dest.writeString(this.ordernumber);
        dest.writeString(this.muid);
    }

    /**
     * Reads the five strings in exactly the order writeToParcel wrote them; a mismatch would
     * silently put one field's value into another, for example customdate landing in paytype.
     */
    protected ClubCardSpendingHistoryInfo(Parcel in) {
        this.custom = in.readString();
        this.paytype = in.readString();
        this.customdate = in.readString();
        this.ordernumber = in.readString();
        this.muid = in.readString();
    }

    /**
     * Static creator that Android uses to build single instances and sized arrays from a Parcel.
     */
    public static final Parcelable.Creator<ClubCardSpendingHistoryInfo> CREATOR = new Parcelable.Creator<ClubCardSpendingHistoryInfo>() {
        @Override
        public ClubCardSpendingHistoryInfo createFromParcel(Parcel source) {
            return new ClubCardSpendingHistoryInfo(source);
        }

        @Override
        public ClubCardSpendingHistoryInfo[] newArray(int size) {
            return new ClubCardSpendingHistoryInfo[size];
        }
    };
}

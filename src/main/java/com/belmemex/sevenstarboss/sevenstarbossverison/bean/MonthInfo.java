/*
 * Data holder for one chart point, a day and its amount, both as text, that can pass between
 * Android components as a Parcelable. The write method and the Parcel constructor must keep the
 * same field order.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One point of the order statistics chart (element of "monthinfo").
 */
public class MonthInfo implements Parcelable {
    /**
     * Stored as text, so nothing here checks that the amount is numeric.
     */
    private String summoney;//当日金额
    private String day;//日期

    public MonthInfo() {
    }

    public String getSummoney() {
        return summoney;
    }

    public void setSummoney(String summoney) {
        this.summoney = summoney;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    @Override
    public String toString() {
        return "MonthInfo{" +
                "summoney=" + summoney +
                ", day=" + day +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order, summoney then day, must match the constructor below, or the two values arrive
        // swapped.
        dest.writeString(this.summoney);
        dest.writeString(this.day);
    }

    protected MonthInfo(Parcel in) {
        this.summoney = in.readString();
        this.day = in.readString();
    }

    public static final Parcelable.Creator<MonthInfo> CREATOR = new Parcelable.Creator<MonthInfo>() {
        // Used by the platform to rebuild instances, and arrays of them, from a Parcel.
        @Override
        public MonthInfo createFromParcel(Parcel source) {
            return new MonthInfo(source);
        }

        @Override
        public MonthInfo[] newArray(int size) {
            return new MonthInfo[size];
        }
    };
}

/*
 * Holds two strings, money and indentnum, and makes them Parcelable so an instance can travel in
 * an Intent or Bundle. The CREATOR rebuilds an instance through the protected Parcel constructor.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrepareBuyCloudPointResult implements Parcelable {

    private String money;
    private String indentnum;

    public PrepareBuyCloudPointResult(String money, String indentnum) {
        this.money = money;
        this.indentnum = indentnum;
    }

    public PrepareBuyCloudPointResult() {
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

    @Override
    public String toString() {
        return "PrepareBuyCloudPointResult{" +
                "money='" + money + '\'' +
                ", indentnum='" + indentnum + '\'' +
                '}';
    }


    /**
     * Android calls createFromParcel to restore an instance and newArray to allocate arrays of it.
     */
    public static final Creator<PrepareBuyCloudPointResult> CREATOR = new Creator<PrepareBuyCloudPointResult>() {
        @Override
        public PrepareBuyCloudPointResult createFromParcel(Parcel source) {
            return new PrepareBuyCloudPointResult(source);
        }

        @Override
        public PrepareBuyCloudPointResult[] newArray(int size) {
            return new PrepareBuyCloudPointResult[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes money and then indentnum. The Parcel constructor reads them in that same order, and
     * changing the order on only one side would swap the two values on arrival.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.money);
        dest.writeString(this.indentnum);
    }

    protected PrepareBuyCloudPointResult(Parcel in) {
        this.money = in.readString();
        this.indentnum = in.readString();
    }
}

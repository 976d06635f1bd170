/*
 * Carries two strings, num and rq, and implements Parcelable so that an instance can be flattened
 * into an Android Parcel and rebuilt through CREATOR and the protected Parcel constructor.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClearCarHomeListBean implements Parcelable{
    private String num;
    private String rq;


    public ClearCarHomeListBean(String num, String rq) {
        this.num = num;
        this.rq = rq;
    }

    public ClearCarHomeListBean() {
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    @Override
    public String toString() {
        return "TransBean{" +
                "num='" + num + '\'' +
                ", rq='" + rq + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes num and then rq; the Parcel constructor below must read them back in that same order,
     * or the two values swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.num);
        dest.writeString(this.rq);
    }

    /**
     * Called by CREATOR; it reads the two strings in the order writeToParcel wrote them.
     */
    protected ClearCarHomeListBean(Parcel in) {
        this.num = in.readString();
        this.rq = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<ClearCarHomeListBean> CREATOR = new Parcelable.Creator<ClearCarHomeListBean>() {
        @Override
        public ClearCarHomeListBean createFromParcel(Parcel source) {
            return new ClearCarHomeListBean(source);
        }

        @Override
        public ClearCarHomeListBean[] newArray(int size) {
            return new ClearCarHomeListBean[size];
        }
    };
}

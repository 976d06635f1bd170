/*
 * Holds one history entry as eight strings, built through the setters, the all-arguments
 * constructor, or the Parcel path. writeToParcel writes the fields in declaration order, and the
 * protected Parcel constructor reads them back in that same order. CREATOR is Android's entry
 * point to that constructor. TransCloudHistoryListBean holds a list of these entries. No field is
 * parsed or validated, so times and types stay as whatever text was supplied.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TransCloudHistoryBean implements Parcelable {
    private String storename;
    private String phone;
    private String cloudstat;
    private String uid;
    private String givetype;
    private String givetime;
    private String logo;
    private String countdown;       //":"转云前目前状态"

    /**
     * All eight parameters are Strings in declaration order; swapping two of them compiles and
     * stores each value in the other's field.
     */
    public TransCloudHistoryBean(String storename, String phone, String cloudstat, String uid, String givetype, String givetime, String logo, String countdown) {
        this.storename = storename;
        this.phone = phone;
        this.cloudstat = cloudstat;
        this.uid = uid;
        this.givetype = givetype;
        this.givetime = givetime;
        this.logo = logo;
        this.countdown = countdown;
    }

    public TransCloudHistoryBean() {
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCloudstat() {
        return cloudstat;
    }

    public void setCloudstat(String cloudstat) {
        this.cloudstat = cloudstat;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGivetype() {
        return givetype;
    }

    public void setGivetype(String givetype) {
        this.givetype = givetype;
    }

    public String getGivetime() {
        return givetime;
    }

    public void setGivetime(String givetime) {
        this.givetime = givetime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    @Override
    public String toString() {
        return "TransCloudHistoryBean{" +
                "storename='" + storename + '\'' +
                ", phone='" + phone + '\'' +
                ", cloudstat='" + cloudstat + '\'' +
                ", uid='" + uid + '\'' +
                ", givetype='" + givetype + '\'' +
                ", givetime='" + givetime + '\'' +
                ", logo='" + logo + '\'' +
                ", countdown='" + countdown + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These eight writes define the flattened layout, from storename to countdown. The
        // constructor reads them in the same order, so any added or moved field must change in
        // both places together, or later fields read their neighbours' values.
        dest.writeString(this.storename);
        dest.writeString(this.phone);
        dest.writeString(this.cloudstat);
        dest.writeString(this.uid);
        dest.writeString(this.givetype);
        dest.writeString(this.givetime);
        dest.writeString(this.logo);
        dest.writeString(this.countdown);
    }

    /**
     * Reads the strings back in writeToParcel's order; it is protected, so other code gets
     * instances from a Parcel through CREATOR.
     */
    protected TransCloudHistoryBean(Parcel in) {
        this.storename = in.readString();
        this.phone = in.readString();
        this.cloudstat = in.readString();
        this.uid = in.readString();
        this.givetype = in.readString();
        this.givetime = in.readString();
        this.logo = in.readString();
        this.countdown = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR; newArray returns an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<TransCloudHistoryBean> CREATOR = new Parcelable.Creator<TransCloudHistoryBean>() {
        @Override
        public TransCloudHistoryBean createFromParcel(Parcel source) {
            return new TransCloudHistoryBean(source);
        }

        @Override
        public TransCloudHistoryBean[] newArray(int size) {
            return new TransCloudHistoryBean[size];
        }
    };
}

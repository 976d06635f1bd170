/*
 * One sign-in cycle entry with a points string, a rule id string and a signed-in flag. It
 * round-trips through a Parcel: writeToParcel and the protected Parcel constructor both use the
 * order integral, ruleid, issignin. The flag travels as a single byte rather than as a boolean.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SignCycleValueBean implements Parcelable {
    private String integral;
    private String ruleid;
    private boolean issignin;

    public SignCycleValueBean(String integral, String ruleid, boolean issignin) {
        this.integral = integral;
        this.ruleid = ruleid;
        this.issignin = issignin;
    }

    public SignCycleValueBean() {
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getRuleid() {
        return ruleid;
    }

    public void setRuleid(String ruleid) {
        this.ruleid = ruleid;
    }

    public boolean issignin() {
        return issignin;
    }

    public void setIssignin(boolean issignin) {
        this.issignin = issignin;
    }

    @Override
    public String toString() {
        return "SignCycleValueBean{" +
                "integral='" + integral + '\'' +
                ", ruleid='" + ruleid + '\'' +
                ", issignin=" + issignin +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.integral);
        dest.writeString(this.ruleid);
        // true is written as byte 1 and false as byte 0; this must stay the third value written,
        // because the constructor reads it third.
        dest.writeByte(this.issignin ? (byte) 1 : (byte) 0);
    }

    protected SignCycleValueBean(Parcel in) {
        this.integral = in.readString();
        this.ruleid = in.readString();
        // Any nonzero byte reads back as true, so 1 becomes true and 0 becomes false, which
        // matches what writeToParcel produces.
        this.issignin = in.readByte() != 0;
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding entries, including when they
     * arrive inside a typed list.
     */
    public static final Parcelable.Creator<SignCycleValueBean> CREATOR = new Parcelable.Creator<SignCycleValueBean>() {
        @Override
        public SignCycleValueBean createFromParcel(Parcel source) {
            return new SignCycleValueBean(source);
        }

        @Override
        public SignCycleValueBean[] newArray(int size) {
            return new SignCycleValueBean[size];
        }
    };
}

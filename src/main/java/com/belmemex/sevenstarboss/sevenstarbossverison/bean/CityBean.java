/*
 * An area choice made of ids and names for province, city and district. It is Parcelable so it can
 * be passed between the choose screens. Its six fields are written to a Parcel in a fixed order
 * and read back in that same order by the protected constructor that CREATOR uses.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Area picked on the choose screens (province, city, district ids and names); passed back under "cityBeanData".
 */
public class CityBean implements Parcelable {
    /**
     * The ids pid, cid and did pair with the names pname, cname and dname for the same three
     * levels.
     */
    private String pid;
    private String cid;
    private String did;
    private String pname;
    private String cname;
    private String dname;

    public CityBean() {
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    /**
     * Lists all six fields for logging. Unset fields print as "null".
     */
    @Override
    public String toString() {
        return "CityBean{" +
                "pid=" + pid +
                ", cid=" + cid +
                ", did=" + did +
                ", pname=" + pname +
                ", cname=" + cname +
                ", dname=" + dname +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order ids first, then names must match the read order in the Parcel constructor. A
        // new field must be appended to both.
        dest.writeString(this.pid);
        dest.writeString(this.cid);
        dest.writeString(this.did);
        dest.writeString(this.pname);
        dest.writeString(this.cname);
        dest.writeString(this.dname);
    }

    /**
     * Reads the six strings back in write order. A null string comes back as null.
     */
    protected CityBean(Parcel in) {
        this.pid = in.readString();
        this.cid = in.readString();
        this.did = in.readString();
        this.pname = in.readString();
        this.cname = in.readString();
        this.dname = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<CityBean> CREATOR = new Parcelable.Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel source) {
            return new CityBean(source);
        }

        @Override
        public CityBean[] newArray(int size) {
            // newArray only allocates the array; its slots stay null.
            return new CityBean[size];
        }
    };
}

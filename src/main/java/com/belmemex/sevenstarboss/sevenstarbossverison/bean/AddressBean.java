/*
 * A plain holder for a delivery order's receiver, made Parcelable so it can travel in Intents and
 * Bundles. Its fields are written to a Parcel in one fixed order and read back in the same order
 * by the protected constructor that CREATOR calls.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Receiver of a delivery order (the "address" object of the order details).
 */
public class AddressBean implements Parcelable {
    private String name;//收货人
    private String phone;//电话
    private String address;//地址

    public AddressBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return "AddressBean{" +
                "name=" + name +
                ", phone=" + phone +
                ", address=" + address +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order name, phone, address must match the read order in the Parcel
        // constructor. A new field must be appended to both.
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.address);
    }

    /**
     * Reads the three strings back in write order. A null string comes back as null.
     */
    protected AddressBean(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            // newArray only allocates the array; its slots stay null.
            return new AddressBean[size];
        }
    };
}

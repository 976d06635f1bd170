/*
 * Holds four strings and one int, deliverMethod, and makes the set Parcelable so it can pass
 * between Android components. The five values can be set together by the constructor or one at a
 * time through setters, and toString prints all of them.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PrepareIndentResult implements Parcelable {

    /**
     * The money values sparemoney, totalmoney and money are kept as text, and no relation between
     * them is checked here.
     */
    private String indentnum;
    private String sparemoney;
    private String totalmoney;
    /**
     * The only int field, written with writeInt in the fourth slot of the parcel; what each number
     * means is decided outside this class.
     */
    private int deliverMethod;
    private String money;


    public PrepareIndentResult() {
    }

    public PrepareIndentResult(String indentnum, String sparemoney, String totalmoney, int deliverMethod, String money) {
        this.indentnum = indentnum;
        this.sparemoney = sparemoney;
        this.totalmoney = totalmoney;
        this.deliverMethod = deliverMethod;
        this.money = money;
    }

    public String getIndentnum() {
        return indentnum;
    }

    public void setIndentnum(String indentnum) {
        this.indentnum = indentnum;
    }

    public String getSparemoney() {
        return sparemoney;
    }

    public void setSparemoney(String sparemoney) {
        this.sparemoney = sparemoney;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    public int getDeliverMethod() {
        return deliverMethod;
    }

    public void setDeliverMethod(int deliverMethod) {
        this.deliverMethod = deliverMethod;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public String toString() {
        return "PrepareIndentResult{" +
                "indentnum='" + indentnum + '\'' +
                ", sparemoney='" + sparemoney + '\'' +
                ", totalmoney='" + totalmoney + '\'' +
                ", deliverMethod=" + deliverMethod +
                ", money='" + money + '\'' +
                '}';
    }

    /**
     * Restores instances through the protected Parcel constructor; newArray returns an array of
     * nulls.
     */
    public static final Creator<PrepareIndentResult> CREATOR = new Creator<PrepareIndentResult>() {
        @Override
        public PrepareIndentResult createFromParcel(Parcel source) {
            return new PrepareIndentResult(source);
        }

        @Override
        public PrepareIndentResult[] newArray(int size) {
            return new PrepareIndentResult[size];
        }
    };

    /**
     * No file descriptors are written, so zero is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel layout is indentnum, sparemoney, totalmoney, deliverMethod, money. The Parcel
     * constructor must read the same sequence, because reading a string where the int was written
     * would misalign every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.indentnum);
        dest.writeString(this.sparemoney);
        dest.writeString(this.totalmoney);
        dest.writeInt(this.deliverMethod);
        dest.writeString(this.money);
    }

    protected PrepareIndentResult(Parcel in) {
        this.indentnum = in.readString();
        this.sparemoney = in.readString();
        this.totalmoney = in.readString();
        this.deliverMethod = in.readInt();
        this.money = in.readString();
    }
}

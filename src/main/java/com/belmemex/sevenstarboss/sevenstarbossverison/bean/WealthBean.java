/*
 * Carries an asset summary in which every amount and ratio is a String, plus an int minwithdraw
 * and a list of WithDrawalScale entries. No arithmetic or parsing happens here. The list field is
 * annotated for the JSON parser, and the whole object, list included, can be passed through an
 * Android Parcel. writeToParcel and the Parcel constructor share one fixed field order, and the
 * nested list is written and rebuilt through WithDrawalScale's own parcel methods and CREATOR.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lovely3x.jsonparser.annotations.JSONArray;

import java.util.List;

/**
 * Package :com.belmemex.sevenstarboss.sevenstarbossverison.bean
 * 描述：资产bean类
 */

public class WealthBean implements Parcelable {
    /**
     * Amounts are held as Strings exactly as supplied, so their format depends on whoever fills
     * the bean.
     */
    private String cloudstar;
    private String cloudstarfrozen;
    private String integral;
    private String returnsharp;
    private String cashwithdraw;
    private String frozen;
    private String consumption;
    private String sparemoney;
    private String profit;

    /**
     * Sets every field except minwithdraw, which stays 0. The list is stored by reference, so
     * later changes to the caller's list show up in this bean.
     */
    public WealthBean(String statscale, String cloudstar, String cloudstarfrozen, String integral, String returnsharp, String cashwithdraw, String frozen, String consumption, String sparemoney, String profit, String reconciliation, String buyscale, String cloudscale, List<WithDrawalScale> withdrawalscale) {
        this.statscale = statscale;
        this.cloudstar = cloudstar;
        this.cloudstarfrozen = cloudstarfrozen;
        this.integral = integral;
        this.returnsharp = returnsharp;
        this.cashwithdraw = cashwithdraw;
        this.frozen = frozen;
        this.consumption = consumption;
        this.sparemoney = sparemoney;
        this.profit = profit;
        this.reconciliation = reconciliation;
        this.buyscale = buyscale;
        this.cloudscale = cloudscale;
        this.withdrawalscale = withdrawalscale;
    }

    /**
     * Leaves all Strings and the list null and minwithdraw at 0.
     */
    public WealthBean() {

    }

    public String getCloudstar() {
        return cloudstar;
    }

    public void setCloudstar(String cloudstar) {
        this.cloudstar = cloudstar;
    }

    public String getCloudstarfrozen() {
        return cloudstarfrozen;
    }

    public void setCloudstarfrozen(String cloudstarfrozen) {
        this.cloudstarfrozen = cloudstarfrozen;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getReturnsharp() {
        return returnsharp;
    }

    public void setReturnsharp(String returnsharp) {
        this.returnsharp = returnsharp;
    }

    public String getCashwithdraw() {
        return cashwithdraw;
    }

    public void setCashwithdraw(String cashwithdraw) {
        this.cashwithdraw = cashwithdraw;
    }

    public String getFrozen() {
        return frozen;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getSparemoney() {
        return sparemoney;
    }

    public void setSparemoney(String sparemoney) {
        this.sparemoney = sparemoney;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getReconciliation() {
        return reconciliation;
    }

    public void setReconciliation(String reconciliation) {
        this.reconciliation = reconciliation;
    }

    public String getBuyscale() {
        return buyscale;
    }

    public void setBuyscale(String buyscale) {
        this.buyscale = buyscale;
    }

    public String getStatscale() {
        return statscale;
    }

    public void setStatscale(String statscale) {
        this.statscale = statscale;
    }

    public String getCloudscale() {
        return cloudscale;
    }

    public void setCloudscale(String cloudscale) {
        this.cloudscale = cloudscale;
    }

    /**
     * These declarations after the accessors behave the same as declarations at the top of the
     * class.
     */
    private String reconciliation;
    private String buyscale;
    private String statscale;
    private String cloudscale;
    /**
     * The annotation's attributes name WithDrawalScale as the element class and "withdrawalscale"
     * as the key the JSON parser uses to fill this list.
     */
    @JSONArray(object = WithDrawalScale.class, value = "withdrawalscale")
    private List<WithDrawalScale> withdrawalscale;

    /**
     * Returns the stored list itself, not a copy, and it may be null if nothing set it.
     */
    public List<WithDrawalScale> getWithdrawalscale() {
        return withdrawalscale;
    }

    /**
     * Keeps the caller's list object, so later mutations by the caller affect this bean.
     */
    public void setWithdrawalscale(List<WithDrawalScale> withdrawalscale) {
        this.withdrawalscale = withdrawalscale;
    }

    /**
     * The list is printed through its own toString, which calls WithDrawalScale.toString on each
     * element. One entry appears as withdrawalscale=[WithDrawalScale{...}].
     */
    @Override
    public String toString() {
        return "WealthBean{" +
                "cloudstar='" + cloudstar + '\'' +
                ", cloudstarfrozen='" + cloudstarfrozen + '\'' +
                ", integral='" + integral + '\'' +
                ", returnsharp='" + returnsharp + '\'' +
                ", cashwithdraw='" + cashwithdraw + '\'' +
                ", frozen='" + frozen + '\'' +
                ", consumption='" + consumption + '\'' +
                ", sparemoney='" + sparemoney + '\'' +
                ", profit='" + profit + '\'' +
                ", reconciliation='" + reconciliation + '\'' +
                ", buyscale='" + buyscale + '\'' +
                ", statscale='" + statscale + '\'' +
                ", cloudscale='" + cloudscale + '\'' +
                ", withdrawalscale=" + withdrawalscale +
                ", minwithdraw=" + minwithdraw +
                '}';
    }

    /**
     * An int rather than a String like the other amounts. It is set only through its setter or
     * from a parcel.
     */
    private int minwithdraw;

    public int getMinwithdraw() {
        return minwithdraw;
    }

    public void setMinwithdraw(int minwithdraw) {
        this.minwithdraw = minwithdraw;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the layout the Parcel constructor reads, so both methods must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cloudstar);
        dest.writeString(this.cloudstarfrozen);
        dest.writeString(this.integral);
        dest.writeString(this.returnsharp);
        dest.writeString(this.cashwithdraw);
        dest.writeString(this.frozen);
        dest.writeString(this.consumption);
        dest.writeString(this.sparemoney);
        dest.writeString(this.profit);
        dest.writeString(this.reconciliation);
        dest.writeString(this.buyscale);
        dest.writeString(this.statscale);
        dest.writeString(this.cloudscale);
        // writeTypedList writes an element count and then calls WithDrawalScale.writeToParcel on
        // each entry. A null list is written as count -1 and comes back as null.
        dest.writeTypedList(this.withdrawalscale);
        // Written after the list, so it must be read after the list has been fully consumed.
        dest.writeInt(this.minwithdraw);
    }

    /**
     * Reads fields in exactly the sequence writeToParcel wrote them.
     */
    protected WealthBean(Parcel in) {
        this.cloudstar = in.readString();
        this.cloudstarfrozen = in.readString();
        this.integral = in.readString();
        this.returnsharp = in.readString();
        this.cashwithdraw = in.readString();
        this.frozen = in.readString();
        this.consumption = in.readString();
        this.sparemoney = in.readString();
        this.profit = in.readString();
        this.reconciliation = in.readString();
        this.buyscale = in.readString();
        this.statscale = in.readString();
        this.cloudscale = in.readString();
        // Builds a new ArrayList, using WithDrawalScale.CREATOR to recreate each entry from the
        // parcel.
        this.withdrawalscale = in.createTypedArrayList(WithDrawalScale.CREATOR);
        this.minwithdraw = in.readInt();
    }

    /**
     * Android finds this field by name to rebuild a WealthBean, and newArray returns null-filled
     * arrays.
     */
    public static final Parcelable.Creator<WealthBean> CREATOR = new Parcelable.Creator<WealthBean>() {
        @Override
        public WealthBean createFromParcel(Parcel source) {
            return new WealthBean(source);
        }

        @Override
        public WealthBean[] newArray(int size) {
            return new WealthBean[size];
        }
    };
}

/*
 * Holds one set of order statistics and passes it between Android components as a Parcelable. Most
 * figures are kept as text strings, two flags as ints, and a per-month breakdown as a list of
 * MonthInfo that the jsonparser library fills through the @JSONArray mapping. The CREATOR rebuilds
 * an instance through the protected Parcel constructor, which must read the fields in exactly the
 * order writeToParcel writes them. An instance can start empty and be filled through setters, or
 * be built with the twelve-argument constructor.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lovely3x.jsonparser.annotations.JSONArray;

import java.util.List;

public class OrderStatisticsBean implements  Parcelable{

    /**
     * Travels as an int in the parcel, unlike risecount, which is a String; the class never
     * converts between the two.
     */
    private int isrisecount;
    /**
     * Amounts and counts stay as the strings received, so any arithmetic needs the caller to parse
     * them and to handle null or non-numeric text.
     */
    private String nowmonthcount;
    private String nowmonthmoney;
    private String risecount;
    private String nowdaymoney;
    /**
     * Like isrisecount, this int is separate from its String partner risemoney and is written with
     * writeInt at the sixth parcel position.
     */
    private int isrisemoney;
    private String risemoney;
    private String nowdaycount;
    private String summoney;
    private String count;
    private String day;

    /**
     * The twelve-argument constructor does not set these four fields, so they stay null until
     * their setters run or a parcel supplies them; toString also leaves them out.
     */
    private String curyearmoney;
    private String curyearcount;
    private String curmonthmoney;
    private String curmonthcount;

    /**
     * Makes the jsonparser library fill this list from the JSON array under the key monthinfo,
     * building one MonthInfo per element.
     */
    @JSONArray(object = MonthInfo.class, value = "monthinfo")
    private List<MonthInfo> monthinfo;

    /**
     * Stores every argument as given, including the list reference, so later changes to the
     * caller's list show through getMonthinfo.
     */
    public OrderStatisticsBean(List<MonthInfo> monthinfo,int isrisecount, String nowmonthcount, String nowmonthmoney, String risecount, String nowdaymoney, int isrisemoney, String risemoney, String nowdaycount, String summoney, String count, String day) {
        this.monthinfo = monthinfo;
        this.isrisecount = isrisecount;
        this.nowmonthcount = nowmonthcount;
        this.nowmonthmoney = nowmonthmoney;
        this.risecount = risecount;
        this.nowdaymoney = nowdaymoney;
        this.isrisemoney = isrisemoney;
        this.risemoney = risemoney;
        this.nowdaycount = nowdaycount;
        this.summoney = summoney;
        this.count = count;
        this.day = day;
    }

    public OrderStatisticsBean() {
    }

    public int getIsrisecount() {
        return isrisecount;
    }

    public void setIsrisecount(int isrisecount) {
        this.isrisecount = isrisecount;
    }

    public String getNowmonthcount() {
        return nowmonthcount;
    }

    public void setNowmonthcount(String nowmonthcount) {
        this.nowmonthcount = nowmonthcount;
    }

    public String getNowmonthmoney() {
        return nowmonthmoney;
    }

    public void setNowmonthmoney(String nowmonthmoney) {
        this.nowmonthmoney = nowmonthmoney;
    }

    public String getRisecount() {
        return risecount;
    }

    public void setRisecount(String risecount) {
        this.risecount = risecount;
    }

    public String getNowdaymoney() {
        return nowdaymoney;
    }

    public void setNowdaymoney(String nowdaymoney) {
        this.nowdaymoney = nowdaymoney;
    }

    public int getIsrisemoney() {
        return isrisemoney;
    }

    public void setIsrisemoney(int isrisemoney) {
        this.isrisemoney = isrisemoney;
    }

    public String getRisemoney() {
        return risemoney;
    }

    public void setRisemoney(String risemoney) {
        this.risemoney = risemoney;
    }

    public String getNowdaycount() {
        return nowdaycount;
    }

    public void setNowdaycount(String nowdaycount) {
        this.nowdaycount = nowdaycount;
    }

    public String getSummoney() {
        return summoney;
    }

    public void setSummoney(String summoney) {
        this.summoney = summoney;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through it change this
     * bean.
     */
    public List<MonthInfo> getMonthinfo() {
        return monthinfo;
    }

    public void setMonthinfo(List<MonthInfo> monthinfo) {
        this.monthinfo = monthinfo;
    }

    public String getCuryearmoney() {
        return curyearmoney;
    }

    public void setCuryearmoney(String curyearmoney) {
        this.curyearmoney = curyearmoney;
    }

    public String getCuryearcount() {
        return curyearcount;
    }

    public void setCuryearcount(String curyearcount) {
        this.curyearcount = curyearcount;
    }

    public String getCurmonthmoney() {
        return curmonthmoney;
    }

    public void setCurmonthmoney(String curmonthmoney) {
        this.curmonthmoney = curmonthmoney;
    }

    public String getCurmonthcount() {
        return curmonthcount;
    }

    public void setCurmonthcount(String curmonthcount) {
        this.curmonthcount = curmonthcount;
    }

    /**
     * Prints the first eleven scalar fields and the month list, relying on the list's own toString
     * for its elements.
     */
    @Override
    public String toString() {
        return "OrderStatisticsBean{" +
                "isrisecount=" + isrisecount +
                ", nowmonthcount='" + nowmonthcount + '\'' +
                ", nowmonthmoney='" + nowmonthmoney + '\'' +
                ", risecount='" + risecount + '\'' +
                ", nowdaymoney='" + nowdaymoney + '\'' +
                ", isrisemoney=" + isrisemoney +
                ", risemoney='" + risemoney + '\'' +
                ", nowdaycount='" + nowdaycount + '\'' +
                ", summoney='" + summoney + '\'' +
                ", count='" + count + '\'' +
                ", day='" + day + '\'' +
                ", monthinfo=" + monthinfo +
                '}';
    }

    /**
     * Android uses this to rebuild beans from a parcel; newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Creator<OrderStatisticsBean> CREATOR = new Creator<OrderStatisticsBean>() {
        @Override
        public OrderStatisticsBean createFromParcel(Parcel source) {
            return new OrderStatisticsBean(source);
        }

        @Override
        public OrderStatisticsBean[] newArray(int size) {
            return new OrderStatisticsBean[size];
        }
    };

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two ints and thirteen strings in declaration order and the month list last;
     * writeTypedList requires MonthInfo to be Parcelable. A new field has to go at the same
     * position here and in the Parcel constructor, or every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isrisecount);
        dest.writeString(this.nowmonthcount);
        dest.writeString(this.nowmonthmoney);
        dest.writeString(this.risecount);
        dest.writeString(this.nowdaymoney);
        dest.writeInt(this.isrisemoney);
        dest.writeString(this.risemoney);
        dest.writeString(this.nowdaycount);
        dest.writeString(this.summoney);
        dest.writeString(this.count);
        dest.writeString(this.day);
        dest.writeString(this.curyearmoney);
        dest.writeString(this.curyearcount);
        dest.writeString(this.curmonthmoney);
        dest.writeString(this.curmonthcount);
        dest.writeTypedList(this.monthinfo);
    }

    /**
     * Reads back in the order writeToParcel used, so the int at position six goes to isrisemoney;
     * the list is rebuilt with MonthInfo.CREATOR.
     */
    protected OrderStatisticsBean(Parcel in) {
        this.isrisecount = in.readInt();
        this.nowmonthcount = in.readString();
        this.nowmonthmoney = in.readString();
        this.risecount = in.readString();
        this.nowdaymoney = in.readString();
        this.isrisemoney = in.readInt();
        this.risemoney = in.readString();
        this.nowdaycount = in.readString();
        this.summoney = in.readString();
        this.count = in.readString();
        this.day = in.readString();
        this.curyearmoney = in.readString();
        this.curyearcount = in.readString();
        this.curmonthmoney = in.readString();
        this.curmonthcount = in.readString();
        this.monthinfo = in.createTypedArrayList(MonthInfo.CREATOR);
    }
}

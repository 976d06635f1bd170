/*
 * Holds one posted item made of text fields, three long fields (releasTime, releaseTime, time), a
 * float money value and two lists of strings, and makes it Parcelable. Values enter through the
 * fourteen-argument constructor or the setters. writeToParcel flattens all fourteen fields in
 * declaration order, and CREATOR hands the Parcel to the protected constructor, which reads them
 * back in the same order. The constructor and setters keep lists by reference, while a Parcel
 * round trip yields new ArrayList instances.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IderBean implements Parcelable{
    private String content;
    private String ideaId;
    /**
     * releasTime and releaseTime are two separate long fields, each with its own getter, setter
     * and Parcel slot; setting one never changes the other.
     */
    private long releasTime;
    private long releaseTime;
    private String counts;
    private String userId;
    private String userName;
    private String userHeadImg;
    private List<String> ideaImg;
    private String ideaTypeId;
    private String title;
    private long time;
    /**
     * Stored as a float, so a value such as 0.1 is held only approximately; it is written with
     * writeFloat and read back with readFloat.
     */
    private float money;
    private List<String>imgs;

    public IderBean() {
    }

    /**
     * Parameters follow field declaration order, which is also the order of the Parcel layout.
     */
    public IderBean(String content, String ideaId, long releasTime, long releaseTime, String counts, String userId, String userName, String userHeadImg, List<String> ideaImg, String ideaTypeId, String title, long time, float money, List<String> imgs) {
        this.content = content;
        this.ideaId = ideaId;
        this.releasTime = releasTime;
        this.releaseTime = releaseTime;
        this.counts = counts;
        this.userId = userId;
        this.userName = userName;
        this.userHeadImg = userHeadImg;
        this.ideaImg = ideaImg;
        this.ideaTypeId = ideaTypeId;
        this.title = title;
        this.time = time;
        this.money = money;
        this.imgs = imgs;
    }

    public List<String> getIdeaImg() {
        return ideaImg;
    }

    public void setIdeaImg(List<String> ideaImg) {
        this.ideaImg = ideaImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIdeaId() {
        return ideaId;
    }

    public void setIdeaId(String ideaId) {
        this.ideaId = ideaId;
    }

    public long getReleasTime() {
        return releasTime;
    }

    public void setReleasTime(long releasTime) {
        this.releasTime = releasTime;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }


    public String getIdeaTypeId() {
        return ideaTypeId;
    }

    public void setIdeaTypeId(String ideaTypeId) {
        this.ideaTypeId = ideaTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * Lists print through their own toString, long fields as plain numbers, and money in float
     * form, such as 12.5.
     */
    @Override
    public String toString() {
        return "IderBean{" +
                "content='" + content + '\'' +
                ", ideaId='" + ideaId + '\'' +
                ", releasTime=" + releasTime +
                ", releaseTime=" + releaseTime +
                ", counts='" + counts + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userHeadImg='" + userHeadImg + '\'' +
                ", ideaImg=" + ideaImg +
                ", ideaTypeId='" + ideaTypeId + '\'' +
                ", title='" + title + '\'' +
                ", time=" + time +
                ", money=" + money +
                ", imgs=" + imgs +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings, longs, a float and two string lists go out in declaration order. The long and float
     * slots are primitives and always hold a value (0 by default), while the string and list slots
     * may carry null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.ideaId);
        dest.writeLong(this.releasTime);
        dest.writeLong(this.releaseTime);
        dest.writeString(this.counts);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userHeadImg);
        // writeStringList records the list length, or -1 for null, before the strings, so
        // createStringArrayList can rebuild the list and returns null for a null list.
        dest.writeStringList(this.ideaImg);
        dest.writeString(this.ideaTypeId);
        dest.writeString(this.title);
        dest.writeLong(this.time);
        dest.writeFloat(this.money);
        dest.writeStringList(this.imgs);
    }

    /**
     * Reads exactly the types and the order that writeToParcel used; reading a long where a string
     * was written would shift every later field. For example, swapping the releasTime and
     * releaseTime reads here would silently exchange the two values.
     */
    protected IderBean(Parcel in) {
        this.content = in.readString();
        this.ideaId = in.readString();
        this.releasTime = in.readLong();
        this.releaseTime = in.readLong();
        this.counts = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userHeadImg = in.readString();
        // Creates a fresh ArrayList, so the rebuilt bean never shares this list with the bean that
        // was written.
        this.ideaImg = in.createStringArrayList();
        this.ideaTypeId = in.readString();
        this.title = in.readString();
        this.time = in.readLong();
        this.money = in.readFloat();
        this.imgs = in.createStringArrayList();
    }

    /**
     * Android looks up this public static CREATOR when it unparcels IderBean objects, including
     * those inside lists or arrays.
     */
    public static final Parcelable.Creator<IderBean> CREATOR = new Parcelable.Creator<IderBean>() {
        @Override
        public IderBean createFromParcel(Parcel source) {
            return new IderBean(source);
        }

        @Override
        public IderBean[] newArray(int size) {
            return new IderBean[size];
        }
    };
}

/*
 * Holds one user's profile record as plain fields with getters and setters, and lets it travel
 * between Android components as a Parcelable. writeToParcel lays the fields out in one fixed
 * sequence, and the protected Parcel constructor reads them back in that same sequence. CREATOR is
 * the entry point Android uses to rebuild instances from that stream. Booleans cross the parcel as
 * a single byte, and the class does no validation or conversion of any value.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Package :com.belmemex.sevenstarboss.sevenstarbossverison.bean
 * 描述：查询用户详细信息
 */

public class UserDetailsInfo implements Parcelable {
    private String nickname;
    /**
     * Kept and parcelled as a raw long; nothing in this class converts or checks it.
     */
    private long birthday;
    private String uid;
    private boolean isphone;
    private String headimg;
    private String phone;
    private String invitation;
    private String infomation;
    private int age;

    /**
     * Leaves every String null, both numbers 0 and every boolean false until setters fill them in.
     */
    public UserDetailsInfo() {
    }

    /**
     * Parameters come in a different order from both the field declarations and the parcel layout
     * (isauth first, chatimg last), so positional callers must follow this list. Each value is
     * assigned directly, with no copying or checks.
     */
    public UserDetailsInfo(boolean isauth, long birthday, String uid, boolean isphone, String headimg, String phone, String invitation, String infomation, String sex, String nickname, boolean ispaypwd, int age, boolean issign, String seriesstr, String day, int storestatus, String remark, String chatimg) {
        this.isauth = isauth;
        this.birthday = birthday;
        this.uid = uid;
        this.isphone = isphone;
        this.headimg = headimg;
        this.phone = phone;
        this.invitation = invitation;
        this.infomation = infomation;
        this.sex = sex;
        this.nickname = nickname;
        this.ispaypwd = ispaypwd;
        this.age = age;
        this.issign = issign;
        this.seriesstr = seriesstr;
        this.day = day;
        this.storestatus = storestatus;
        this.remark = remark;
        this.chatimg = chatimg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Boolean accessors are named after the field itself rather than with a get prefix, so
     * isphone() returns the isphone field.
     */
    public boolean isphone() {
        return isphone;
    }

    public void setIsphone(boolean isphone) {
        this.isphone = isphone;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInvitation() {
        return invitation;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

    public String getInfomation() {
        return infomation;
    }

    public void setInfomation(String infomation) {
        this.infomation = infomation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Fields may sit anywhere in a Java class body, and none has an initializer, so placing them
     * between accessors changes nothing at runtime.
     */
    private String sex;

    public boolean ispaypwd() {
        return ispaypwd;
    }

    public void setIspaypwd(boolean ispaypwd) {
        this.ispaypwd = ispaypwd;
    }

    private boolean ispaypwd;

    public boolean isauth() {
        return isauth;
    }

    public void setIsauth(boolean isauth) {
        this.isauth = isauth;
    }

    private boolean isauth;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean issign() {
        return issign;
    }

    public void setIssign(boolean issign) {
        this.issign = issign;
    }

    public String getSeriesstr() {
        return seriesstr;
    }

    public void setSeriesstr(String seriesstr) {
        this.seriesstr = seriesstr;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getStorestatus() {
        return storestatus;
    }

    public void setStorestatus(int storestatus) {
        this.storestatus = storestatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private boolean issign;
    private String seriesstr;
    private String day;
    private int storestatus;
    private String remark;

    public String getChatimg() {
        return chatimg;
    }

    public void setChatimg(String chatimg) {
        this.chatimg = chatimg;
    }

    private String chatimg;

    /**
     * Prints the fields in yet another order and wraps strings in quotes, so a null uid appears as
     * uid='null'.
     */
    @Override
    public String toString() {
        return "UserDetailsInfo{" +
                "age=" + age +
                ", birthday=" + birthday +
                ", uid='" + uid + '\'' +
                ", isphone=" + isphone +
                ", headimg='" + headimg + '\'' +
                ", phone='" + phone + '\'' +
                ", invitation='" + invitation + '\'' +
                ", infomation='" + infomation + '\'' +
                ", sex='" + sex + '\'' +
                ", nickname='" + nickname + '\'' +
                ", ispaypwd=" + ispaypwd +
                ", isauth=" + isauth +
                ", issign=" + issign +
                ", seriesstr='" + seriesstr + '\'' +
                ", day='" + day + '\'' +
                ", storestatus=" + storestatus +
                ", remark='" + remark + '\'' +
                ", chatimg='" + chatimg + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence here is the parcel layout. A new field must be written and read at the
     * same position in this method and in the Parcel constructor, or every value after it is read
     * from the wrong offset.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.birthday);
        // Parcel string writes accept null, and the matching readString gives null back, so null
        // fields round-trip unchanged.
        dest.writeString(this.uid);
        // Encodes true as 1 and false as 0 in one byte.
        dest.writeByte(this.isphone ? (byte) 1 : (byte) 0);
        dest.writeString(this.headimg);
        dest.writeString(this.phone);
        dest.writeString(this.invitation);
        dest.writeString(this.infomation);
        dest.writeString(this.sex);
        dest.writeString(this.nickname);
        dest.writeByte(this.ispaypwd ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isauth ? (byte) 1 : (byte) 0);
        // An int sits between byte-sized booleans here. Reading it with a different type, or at a
        // different position, would misalign the remaining reads.
        dest.writeInt(this.age);
        dest.writeByte(this.issign ? (byte) 1 : (byte) 0);
        dest.writeString(this.seriesstr);
        dest.writeString(this.day);
        dest.writeInt(this.storestatus);
        dest.writeString(this.remark);
        dest.writeString(this.chatimg);
    }

    /**
     * Mirrors writeToParcel step for step. It is protected, so outside code obtains instances from
     * a parcel only through CREATOR.
     */
    protected UserDetailsInfo(Parcel in) {
        this.birthday = in.readLong();
        this.uid = in.readString();
        // Any nonzero byte counts as true, so only 0 gives false.
        this.isphone = in.readByte() != 0;
        this.headimg = in.readString();
        this.phone = in.readString();
        this.invitation = in.readString();
        this.infomation = in.readString();
        this.sex = in.readString();
        this.nickname = in.readString();
        this.ispaypwd = in.readByte() != 0;
        this.isauth = in.readByte() != 0;
        this.age = in.readInt();
        this.issign = in.readByte() != 0;
        this.seriesstr = in.readString();
        this.day = in.readString();
        this.storestatus = in.readInt();
        this.remark = in.readString();
        this.chatimg = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<UserDetailsInfo> CREATOR = new Parcelable.Creator<UserDetailsInfo>() {
        @Override
        public UserDetailsInfo createFromParcel(Parcel source) {
            return new UserDetailsInfo(source);
        }

        @Override
        public UserDetailsInfo[] newArray(int size) {
            return new UserDetailsInfo[size];
        }
    };
}

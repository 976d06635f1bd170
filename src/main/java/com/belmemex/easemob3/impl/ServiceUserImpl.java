/*
 * Holds one chat user's profile as a LiteOrm row in the table service_users, with most fields also
 * tagged with the JSON key they map to. The EaseMob name is the primary key and alone decides
 * equality and hashing, so two instances describing the same account match in sets and maps. The
 * class also implements Parcelable so a user can be passed between Android components;
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.belmemex.easemob3.impl;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belmemex.easemob3.map.ServiceUser;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.lovely3x.jsonparser.annotations.JSON;

/**
 * 实现的用户
 */
@Table("service_users")
public class ServiceUserImpl implements ServiceUser, Parcelable {


    @Column("nick_name")
    @JSON("nickname")
    private String nickName;

    @Column("birthday")
    @JSON("birthday")
    private long birthday;
    @Column("name")
    @JSON("name")
    private String userName;
    /**
     * Stored under the column and JSON key infomation, even though the Java field is named sign.
     */
    @Column("infomation")
    @JSON("infomation")
    private String sign;
    @Column("sex")
    @JSON("sex")
    private int sex;
    @Column("integral")
    @JSON("integral")
    private String integral;
    @Column("isfriend")
    @JSON("isfriend")
    private boolean isFriend;
    @Column("uid")
    @JSON("uid")
    private String uid;
    @Column("age")
    @JSON("age")
    private int age;
    @Column("user_head")
    @JSON("headimg")
    private String userHead;
    /**
     * Primary key assigned by the application (AssignType.BY_MYSELF) rather than generated, and
     * the only field with no JSON key.
     */
    @Column("easemob_name")
    @PrimaryKey(AssignType.BY_MYSELF)
    private String easeMobName;
    @Column("_type")
    @JSON("type")
    private int type;

    @Column("_hospital")
    @JSON("hospital")
    private String hospital;

    @Column("_jobtitle")
    @JSON("jobtitle")
    private String jobtitle;

    @Column("_division_name")
    @JSON("division_name")
    private String divisionName;

    @Column("professe")
    @JSON("professe")
    private String professe;


    @Override
    public String getEaseMobName() {
        return easeMobName;
    }

    @Override
    public void setEaseMobName(String easeMobName) {
        this.easeMobName = easeMobName;
    }

    /**
     * False for a null or empty argument; otherwise true only when it equals this user's name, so
     * a user whose name is null matches nothing.
     */
    @Override
    public boolean isThisUser(String easeMobName) {
        return !TextUtils.isEmpty(easeMobName) && !TextUtils.isEmpty(easeMobName) && easeMobName.equals(this.easeMobName);
    }

    /**
     * isFriend and getIsFriend read the same field, as do setFriend and setIsFriend.
     */
    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getProfesse() {
        return professe;
    }

    public void setProfesse(String professe) {
        this.professe = professe;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public boolean getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Compares only easeMobName, in line with hashCode. Two instances whose names are both null
     * count as equal, and subclasses never match because the classes must be identical.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ServiceUserImpl that = (ServiceUserImpl) o;

        return !(easeMobName != null ? !easeMobName.equals(that.easeMobName) : that.easeMobName != null);

    }

    @Override
    public int hashCode() {
        // Zero for a null name, consistent with equals treating null names as equal.
        return easeMobName != null ? easeMobName.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ServiceUserImpl{" +
                "nickName='" + nickName + '\'' +
                ", birthday=" + birthday +
                ", userName='" + userName + '\'' +
                ", sign='" + sign + '\'' +
                ", sex=" + sex +
                ", integral='" + integral + '\'' +
                ", isFriend=" + isFriend +
                ", uid='" + uid + '\'' +
                ", age=" + age +
                ", userHead='" + userHead + '\'' +
                ", easeMobName='" + easeMobName + '\'' +
                ", type=" + type +
                ", hospital='" + hospital + '\'' +
                ", jobtitle='" + jobtitle + '\'' +
                ", divisionName='" + divisionName + '\'' +
                ", professe='" + professe + '\'' +
                '}';
    }

    /**
     * Zero, because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel layout: the Parcel constructor reads in exactly this order, so
     * adding or moving a field means changing both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickName);
        dest.writeLong(this.birthday);
        dest.writeString(this.userName);
        dest.writeString(this.sign);
        dest.writeInt(this.sex);
        dest.writeString(this.integral);
        // Written as byte 1 or 0; the constructor reads any nonzero byte as true.
        dest.writeByte(isFriend ? (byte) 1 : (byte) 0);
        dest.writeString(this.uid);
        dest.writeInt(this.age);
        dest.writeString(this.userHead);
        dest.writeString(this.easeMobName);
        dest.writeInt(this.type);
        dest.writeString(this.hospital);
        dest.writeString(this.jobtitle);
        dest.writeString(this.divisionName);
        dest.writeString(this.professe);
    }

    /**
     * No-argument constructor for building an instance field by field through the setters.
     */
    public ServiceUserImpl() {
    }

    /**
     * Reads values in the order writeToParcel wrote them; one mismatch would shift every later
     * field.
     */
    protected ServiceUserImpl(Parcel in) {
        this.nickName = in.readString();
        this.birthday = in.readLong();
        this.userName = in.readString();
        this.sign = in.readString();
        this.sex = in.readInt();
        this.integral = in.readString();
        this.isFriend = in.readByte() != 0;
        this.uid = in.readString();
        this.age = in.readInt();
        this.userHead = in.readString();
        this.easeMobName = in.readString();
        this.type = in.readInt();
        this.hospital = in.readString();
        this.jobtitle = in.readString();
        this.divisionName = in.readString();
        this.professe = in.readString();
    }

    /**
     * Android reads this static field to rebuild instances from a Parcel; newArray allocates typed
     * arrays of the requested size.
     */
    public static final Creator<ServiceUserImpl> CREATOR = new Creator<ServiceUserImpl>() {
        public ServiceUserImpl createFromParcel(Parcel source) {
            return new ServiceUserImpl(source);
        }

        public ServiceUserImpl[] newArray(int size) {
            return new ServiceUserImpl[size];
        }
    };
}

/*
 * Stores a push message both as a row of the LiteOrm table tab_push_msgs and as a Parcelable for
 * passing between Android components. Each field is bound to a column through @Column and the
 * named constants, and id is an auto-incremented primary key. Writing and reading the parcel
 * follow their own fixed order, which differs from the declaration order but must be the same on
 * both sides.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("tab_push_msgs")
public class PushMessage implements Parcelable {


    /**
     * The annotations below share these column names; the public constants are visible to other
     * classes, while the private ones serve only this class's annotations.
     */
    public static final String COLUMN_ID = "_id";//主键ID

    public static final String COLUMN_UID = "_uid";

    public static final String COLUMN_TYPE_ID = "_type_id";

    public static final String COLUMN_MESSAGE_TYPE = "_message_type";

    private static final String COLUMN_PRE_ANALYSEID = "_analyseid";

    public static final String COLUMN_MESSAGE_TEXT = "_text";

    private static final String COLUMN_PHONE = "_phone";
    public static final String COLUMN_NO_READ_NUM = "_no_read_col";

    public static final String COLUMN_STATE = "_state";

    public static final String COLUMN_TARGET_ROLE_TYPE = "_target_role_type";

    private static final String COLUMN_AMOUNT = "_amount";

    private static final String COLUMN_ORDER_ID = "_order_id";

    private static final String COLUMN_DOCTOR_UID = "_doctor_uid";

    /**
     * The database's auto-increment supplies this value when the row is saved; before that, it
     * holds the int default of zero.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column(value = COLUMN_ID)
    private int id;

    @Column(value = COLUMN_UID)
    private String uid;

    @Column(value = COLUMN_TYPE_ID)
    private String typeid;

    @Column(value = COLUMN_MESSAGE_TYPE)
    private int messageType;//消息类型

    @Column(value = COLUMN_PRE_ANALYSEID)
    private String preanalyseid;//预问诊id

    @Column(value = COLUMN_MESSAGE_TEXT)
    private String text;

    @Column(value = COLUMN_PHONE)
    private String phone;

    @Column(value = COLUMN_NO_READ_NUM)
    private int noReadNum;

    @Column(value = COLUMN_STATE)
    private String state;

    @Column(value = COLUMN_TARGET_ROLE_TYPE)
    private int targetType;//目标身份类型

    /**
     * Stored as a float both in the table and in the parcel, so amounts keep only float precision.
     */
    @Column(value = COLUMN_AMOUNT)
    private float money;

    @Column(value = COLUMN_ORDER_ID)
    private String orderid;

    @Column(value = COLUMN_DOCTOR_UID)
    private String doctoruid;

    /**
     * The empty constructor gives a message that is then filled through setters; the Parcel
     * constructor is protected and is reached through CREATOR.
     */
    public PushMessage(){
        super();
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNoReadNum() {
        return noReadNum;
    }

    public void setNoReadNum(int noReadNum) {
        this.noReadNum = noReadNum;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public float getMoney() {
        return money;
    }

    public String getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getDoctoruid() {
        return doctoruid;
    }

    public void setDoctoruid(String doctoruid) {
        this.doctoruid = doctoruid;
    }

    public String getPreanalyseid() {
        return preanalyseid;
    }

    public void setPreanalyseid(String preanalyseid) {
        this.preanalyseid = preanalyseid;
    }

    /**
     * Rebuilds messages from a parcel; newArray only allocates an array of nulls.
     */
    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, uid, typeid, text, state, messageType, noReadNum, money, orderid, targetType,
     * phone, doctoruid and preanalyseid in that order. A new field has to be added at the same
     * place here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.typeid);
        dest.writeString(this.text);
        dest.writeString(this.state);
        dest.writeInt(this.messageType);
        dest.writeInt(this.noReadNum);
        dest.writeFloat(this.money);
        dest.writeString(this.orderid);
        dest.writeInt(this.targetType);
        dest.writeString(this.phone);
        dest.writeString(this.doctoruid);
        dest.writeString(this.preanalyseid);
    }

    /**
     * Mirrors writeToParcel step for step: the float read eighth goes to money, and the int read
     * tenth goes to targetType.
     */
    protected PushMessage(Parcel in) {
        this.id = in.readInt();
        this.uid = in.readString();
        this.typeid = in.readString();
        this.text = in.readString();
        this.state = in.readString();
        this.messageType = in.readInt();
        this.noReadNum = in.readInt();
        this.money = in.readFloat();
        this.orderid = in.readString();
        this.targetType = in.readInt();
        this.phone = in.readString();
        this.doctoruid = in.readString();
        this.preanalyseid = in.readString();
    }
}

/* Replacement of the com.lovely3x login library (not served): a signed-in user as LiteOrm stores it, keyed by
 * the phone number. */
package com.lovely3x.loginandresgiter.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;
import com.lovely3x.common.managements.user.IUser;

public class SimpleUser implements IUser {

    @PrimaryKey(AssignType.BY_MYSELF)
    @Column("_phone")
    private long phone;

    @Column("_password")
    private String password;

    @Column("_token")
    private String token;

    /** 0 = signed out, 1 = signed in */
    @Column("_state")
    private int state;

    @Column("_nickname")
    private String nickname;

    @Column("_headaddress")
    private String headaddress;

    @Column("_age")
    private int age;

    @Column("_birthday")
    private long birthday;

    @Column("_sex")
    private int sex;

    @Column("_isauth")
    private int isauth;

    @Column("_ispaypwd")
    private boolean ispaypwd;

    @Column("_isphone")
    private boolean isphone;

    public SimpleUser() {
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadaddress() {
        return headaddress;
    }

    public void setHeadaddress(String headaddress) {
        this.headaddress = headaddress;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }

    public boolean ispaypwd() {
        return ispaypwd;
    }

    public void setIspaypwd(boolean ispaypwd) {
        this.ispaypwd = ispaypwd;
    }

    public boolean isphone() {
        return isphone;
    }

    public void setIsphone(boolean isphone) {
        this.isphone = isphone;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{phone=" + phone + ", nickname=" + nickname + ", state=" + state + '}';
    }
}

/*
 * Persistent record of the signed-in merchant. LiteOrm maps each annotated field to a column of
 * the table tab_user_info, and the remaining fields come from SimpleUser. Column names are the
 * strings in the annotations. Renaming a Java field therefore keeps its column, while changing an
 * annotation value points the field at a different column.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Table;
import com.lovely3x.loginandresgiter.bean.SimpleUser;

/**
 * The signed-in merchant, kept by LiteOrm. Lander fills the token, the last login time and the
 * EaseMob user name at login; UserRequest/WealthRequest copy the sign-in state from the profile.
 * Connector reads the field "easemobUsername" by reflection, so keep that name.
 */
@Table("tab_user_info")
public class UserInfo extends SimpleUser {
    /**
     * Column name used by Lander.getLastUser to order the users, newest login first.
     */
    public static final String COLUMN_LAST_LOGIN_TIME = "_last_login_time";

    /**
     * Stays 0 until set, so a record that was never stamped sorts last when users are ordered
     * newest first.
     */
    @Column(COLUMN_LAST_LOGIN_TIME)
    private long lastLoginTime;

    /**
     * EaseMob account of this merchant ("cloud" + phone); the password is the same text.
     */
    @Column("_easemob_username")
    private String easemobUsername;

    /**
     * Sign-in: days signed in a row, whether signed today, and the text of the series.
     */
    @Column("_day")
    private String day;

    /**
     * A primitive boolean, so an unset value reads as false, meaning not signed today.
     */
    @Column("_issign")
    private boolean issign;

    @Column("_seriesstr")
    private String seriesstr;

    public UserInfo() {
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getEasemobUsername() {
        return easemobUsername;
    }

    public void setEasemobUsername(String easemobUsername) {
        this.easemobUsername = easemobUsername;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * The getter is named issign, not isIssign, so callers must use this exact name.
     */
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
}

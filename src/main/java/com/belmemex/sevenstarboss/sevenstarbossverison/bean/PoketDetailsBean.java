/*
 * Holds one entry of pocket details as six text fields, set through the full constructor or
 * through setters on an empty instance. It does no parsing or validation, has no Parcelable
 * support, and its toString prints every field.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

public class PoketDetailsBean {

    /**
     * Money, time and number are plain strings, so any numeric or date handling and any null
     * checks are left to the caller.
     */
    private String money;
    private String inviteuid;
    private String addtime;
    private String invitenickname;
    private String num;
    private String textinfo;

    /**
     * Stores the six values in the order given, without checks.
     */
    public PoketDetailsBean(String money, String inviteuid, String addtime, String invitenickname, String num, String textinfo) {
        this.money = money;
        this.inviteuid = inviteuid;
        this.addtime = addtime;
        this.invitenickname = invitenickname;
        this.num = num;
        this.textinfo = textinfo;
    }

    public PoketDetailsBean() {
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getInviteuid() {
        return inviteuid;
    }

    public void setInviteuid(String inviteuid) {
        this.inviteuid = inviteuid;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getInvitenickname() {
        return invitenickname;
    }

    public void setInvitenickname(String invitenickname) {
        this.invitenickname = invitenickname;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTextinfo() {
        return textinfo;
    }

    public void setTextinfo(String textinfo) {
        this.textinfo = textinfo;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "PoketDetailsBean{" +
                "money='" + money + '\'' +
                ", inviteuid='" + inviteuid + '\'' +
                ", addtime='" + addtime + '\'' +
                ", invitenickname='" + invitenickname + '\'' +
                ", num='" + num + '\'' +
                ", textinfo='" + textinfo + '\'' +
                '}';
    }
}

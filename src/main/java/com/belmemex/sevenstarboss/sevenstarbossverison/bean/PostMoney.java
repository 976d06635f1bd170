/*
 * Holds three text values, a money amount, a freight id and a freight amount, with getters,
 * setters and a toString that prints all three.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

public class PostMoney {
    public PostMoney() {
    }

    /**
     * Both amounts stay strings, so summing money and freightmoney requires the caller to parse
     * them first; neither value is derived from the other here.
     */
    private String money;
    private String freightid;
    private String freightmoney;

    public PostMoney(String money, String freightid, String freightmoney) {
        this.money = money;
        this.freightid = freightid;
        this.freightmoney = freightmoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getFreightid() {
        return freightid;
    }

    public void setFreightid(String freightid) {
        this.freightid = freightid;
    }

    public String getFreightmoney() {
        return freightmoney;
    }

    public void setFreightmoney(String freightmoney) {
        this.freightmoney = freightmoney;
    }

    @Override
    public String toString() {
        return "PostMoney{" +
                "money='" + money + '\'' +
                ", freightid='" + freightid + '\'' +
                ", freightmoney='" + freightmoney + '\'' +
                '}';
    }
}

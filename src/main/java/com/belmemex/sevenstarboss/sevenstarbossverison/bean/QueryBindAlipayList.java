/*
 * Data holder for the bound payment account and the holder's name, both plain text with no
 * validation. Each stays null until its setter runs, and toString prints null fields as the word
 * null.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

/**
 * The bound Alipay account (alipayInfo.action "data").
 */
public class QueryBindAlipayList {
    private String alipay;//支付宝账号
    private String name;//姓名

    public QueryBindAlipayList() {
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "QueryBindAlipayList{" +
                "alipay=" + alipay +
                ", name=" + name +
                '}';
    }
}

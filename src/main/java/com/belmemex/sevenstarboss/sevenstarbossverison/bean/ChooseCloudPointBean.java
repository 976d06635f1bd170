/*
 * One cloud-point package on sale: a point count and its price. Both are kept as strings exactly
 * as received, so any arithmetic must parse them first.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

/**
 * One cloud-point package on sale (element of "cloudList").
 */
public class ChooseCloudPointBean {
    private String num;//云点数量
    private String money;//价格

    public ChooseCloudPointBean() {
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public String toString() {
        return "ChooseCloudPointBean{" +
                "num=" + num +
                ", money=" + money +
                '}';
    }
}

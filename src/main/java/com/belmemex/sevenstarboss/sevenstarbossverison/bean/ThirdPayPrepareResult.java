/*
 * Holds six strings with getters, setters and toString, and does nothing else. paymoney stays
 * text, so amounts are never parsed, rounded or checked here. An instance from the no-arg
 * constructor has every field null until set.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

public class ThirdPayPrepareResult {
    private String indentnum;
    private String paymoney;
    private String tn;
    private String shopname;
    private String shopdesc;
    private String mode;

    public ThirdPayPrepareResult() {
    }

    /**
     * Every parameter is a String, so the argument order is the only thing tying each value to its
     * field; swapping two arguments compiles silently.
     */
    public ThirdPayPrepareResult(String indentnum, String paymoney, String tn, String shopname, String shopdesc, String mode) {
        this.indentnum = indentnum;
        this.paymoney = paymoney;
        this.tn = tn;
        this.shopname = shopname;
        this.shopdesc = shopdesc;
        this.mode = mode;
    }

    public String getIndentnum() {
        return indentnum;
    }

    public void setIndentnum(String indentnum) {
        this.indentnum = indentnum;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopdesc() {
        return shopdesc;
    }

    public void setShopdesc(String shopdesc) {
        this.shopdesc = shopdesc;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        // Each value is quoted; a null field prints as 'null'.
        return "ThirdPayPrepareResult{" +
                "indentnum='" + indentnum + '\'' +
                ", paymoney='" + paymoney + '\'' +
                ", tn='" + tn + '\'' +
                ", shopname='" + shopname + '\'' +
                ", shopdesc='" + shopdesc + '\'' +
                ", mode='" + mode + '\'' +
                '}';
    }
}

/*
 * Data holder for five free-text notes kept in separate fields rather than a list. Adding a sixth
 * note therefore means a new field, a getter and setter, and a toString entry. Each note stays
 * null until set.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

/**
 * Cloud-point transfer notes (cloudGiveRemark.do "data").
 */
public class TransBeanTest {
    /**
     * The five fields are independent: nothing here orders, joins or checks them, and any may be
     * null while later ones are set.
     */
    private String remark1;
    private String remark2;
    private String remark3;
    private String remark4;
    private String remark5;

    public TransBeanTest() {
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getRemark3() {
        return remark3;
    }

    public void setRemark3(String remark3) {
        this.remark3 = remark3;
    }

    public String getRemark4() {
        return remark4;
    }

    public void setRemark4(String remark4) {
        this.remark4 = remark4;
    }

    public String getRemark5() {
        return remark5;
    }

    public void setRemark5(String remark5) {
        this.remark5 = remark5;
    }

    @Override
    public String toString() {
        return "TransBeanTest{" +
                "remark1=" + remark1 +
                ", remark2=" + remark2 +
                ", remark3=" + remark3 +
                ", remark4=" + remark4 +
                ", remark5=" + remark5 +
                '}';
    }
}

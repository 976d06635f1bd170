/*
 * Carries a sign-in summary: a period, two point values of different types (integral as a String,
 * getintegral as an int), a series count, a signed-in flag, and a list of SignCycleValueBean rule
 * entries. It is not Parcelable, unlike the entries it holds. It relies on the JSONArray
 * annotation on rule so the jsonparser library can fill that list with SignCycleValueBean objects.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import com.lovely3x.jsonparser.annotations.JSONArray;

import java.util.List;

public class SignBean {
    private int period;
    private String integral;//":"12",
    private int getintegral;//":"1",
    private String seriescount;//":"累计签到"
    private boolean issignin;
    /**
     * The annotation gives SignCycleValueBean as the element class and "rule" as its value;
     * changing either changes how the jsonparser library fills this list.
     */
    private @JSONArray(object = SignCycleValueBean.class, value = "rule") List<SignCycleValueBean> rule;

    public SignBean(int period, String integral, int getintegral, String seriescount, boolean issignin, List<SignCycleValueBean> rule) {
        this.period = period;
        this.integral = integral;
        this.getintegral = getintegral;
        this.seriescount = seriescount;
        this.issignin = issignin;
        // Stores the caller's list reference without copying it, so later changes the caller makes
        // to that list show through getRule.
        this.rule = rule;
    }

    public SignBean() {
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getGetintegral() {
        return getintegral;
    }

    public void setGetintegral(int getintegral) {
        this.getintegral = getintegral;
    }

    public String getSeriescount() {
        return seriescount;
    }

    public void setSeriescount(String seriescount) {
        this.seriescount = seriescount;
    }

    /**
     * Returns the stored flag; an instance from the no-arg constructor reports false until
     * setIssignin is called.
     */
    public boolean issignin() {
        return issignin;
    }

    public void setIssignin(boolean issignin) {
        this.issignin = issignin;
    }

    public List<SignCycleValueBean> getRule() {
        return rule;
    }

    public void setRule(List<SignCycleValueBean> rule) {
        this.rule = rule;
    }

    @Override
    public String toString() {
        return "SignBean{" +
                "period=" + period +
                ", integral='" + integral + '\'' +
                ", getintegral=" + getintegral +
                ", seriescount='" + seriescount + '\'' +
                ", issignin=" + issignin +
                ", rule=" + rule +
                '}';
    }
}

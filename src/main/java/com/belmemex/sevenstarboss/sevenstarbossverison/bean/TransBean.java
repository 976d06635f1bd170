/*
 * Data holder for one tracking line, a time and a text, both strings. LogisticsItem holds a list
 * of these in its data field.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

/**
 * One trace line of a logistics query (element of LogisticsItem "data").
 */
public class TransBean {
    private String time;//时间
    private String context;//物流信息

    public TransBean() {
    }

    /**
     * Sets both fields in one call. The no-argument constructor above remains for creating an
     * empty instance and filling it through setters.
     */
    public TransBean(String time, String context) {
        this.time = time;
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    @Override
    public String toString() {
        return "TransBean{" +
                "time=" + time +
                ", context=" + context +
                '}';
    }
}

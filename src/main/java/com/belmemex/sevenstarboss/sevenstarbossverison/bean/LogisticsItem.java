/*
 * Data holder for a tracking reply: carrier details plus a list of TransBean trace lines. Only
 * data carries an annotation, because a JSON array has to be told which class to build for each
 * element. The other fields carry no annotation.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import com.lovely3x.jsonparser.annotations.JSONArray;

import java.util.List;

/**
 * Reply of the express query (the whole top-level object): state, company, number, phone, icon and
 * the trace lines under "data".
 */
public class LogisticsItem {
    /**
     * Maps the JSON array under the key data to a List whose elements are built as TransBean. The
     * list stays null if nothing sets it, so check before iterating.
     */
    @JSONArray(value = "data", object = TransBean.class)
    private List<TransBean> data;//物流轨迹
    private String ico;//快递公司图标
    /**
     * An int code whose meanings are not defined in this class; it reads 0 until set.
     */
    private int status;//物流状态
    private String company;//快递公司
    private String nu;//运单号
    private String phone;//快递公司电话

    public LogisticsItem() {
    }

    public List<TransBean> getData() {
        return data;
    }

    public void setData(List<TransBean> data) {
        this.data = data;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        return "LogisticsItem{" +
                "data=" + data +
                ", ico=" + ico +
                ", status=" + status +
                ", company=" + company +
                ", nu=" + nu +
                ", phone=" + phone +
                '}';
    }
}

/*
 * Holds a list of ClearCarHomeListBean rows together with a totalnum value that is kept as a
 * String and never parsed into a number.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import com.lovely3x.jsonparser.annotations.JSONArray;

import java.util.List;

public class ClearCarHomeDataBean {
    /**
     * Maps the JSON array named list into ClearCarHomeListBean elements; totalnum carries no
     * annotation.
     */
    @JSONArray(object = ClearCarHomeListBean.class, value = "list")
    private List<ClearCarHomeListBean> list;
    private String totalnum;

    public String getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public List<ClearCarHomeListBean> getList() {
        return list;
    }

    public void setList(List<ClearCarHomeListBean> list) {
        this.list = list;
    }
}

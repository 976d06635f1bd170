/*
 * Holds the reply of the cloud-point purchase rules: the package list plus five note lines. The
 * annotation maps the "cloudList" JSON array to the typed list. The note fields have only getters,
 * so they change only through direct field access.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import com.lovely3x.jsonparser.annotations.JSONArray;

import java.util.List;

/**
 * Reply of buyCloudRules.do: the cloud-point packages on sale ("cloudList") and five lines of notes.
 */
public class ChooseCloudPointNumberBean {
    /**
     * Names the array key and its element type, so every element becomes a ChooseCloudPointBean.
     */
    @JSONArray(value = "cloudList", object = ChooseCloudPointBean.class)
    private List<ChooseCloudPointBean> cloudList;
    /**
     * The five remark fields are separate strings read one by one, not an array.
     */
    private String remark1;
    private String remark2;
    private String remark3;
    private String remark4;
    private String remark5;

    public ChooseCloudPointNumberBean() {
    }

    /**
     * Returns the stored list itself, not a copy. It is null if the reply had no "cloudList".
     */
    public List<ChooseCloudPointBean> getCloudList() {
        return cloudList;
    }

    public void setCloudList(List<ChooseCloudPointBean> cloudList) {
        this.cloudList = cloudList;
    }

    public String getRemark1() {
        return remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public String getRemark3() {
        return remark3;
    }

    public String getRemark4() {
        return remark4;
    }

    public String getRemark5() {
        return remark5;
    }

    @Override
    public String toString() {
        return "ChooseCloudPointNumberBean{" +
                "cloudList=" + cloudList +
                ", remark1=" + remark1 +
                ", remark2=" + remark2 +
                ", remark3=" + remark3 +
                ", remark4=" + remark4 +
                ", remark5=" + remark5 +
                '}';
    }
}

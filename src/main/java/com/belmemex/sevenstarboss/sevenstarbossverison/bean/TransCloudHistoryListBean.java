/*
 * Wraps one page of TransCloudHistoryBean entries with two page strings, nowpage and pages, that
 * are kept as text with no numeric checks. It is not Parcelable, even though its elements are.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import com.lovely3x.jsonparser.annotations.JSONArray;

import java.util.List;

public class TransCloudHistoryListBean  {
    private String nowpage;
    private String pages;
    /**
     * The annotation gives TransCloudHistoryBean as the element class and the string
     * "TransCloudHistoryBean" as its value, which differs from the field name cgList; changing
     * either changes how the jsonparser library fills this list.
     */
    @JSONArray(object = TransCloudHistoryBean.class, value = "TransCloudHistoryBean")
    private List<TransCloudHistoryBean> cgList;

    public TransCloudHistoryListBean(String nowpage, String pages, List<TransCloudHistoryBean> cgList) {
        this.nowpage = nowpage;
        this.pages = pages;
        // Stores the caller's list reference without copying it, so later changes to that list
        // show through getCgList.
        this.cgList = cgList;
    }

    public TransCloudHistoryListBean() {
    }

    public String getNowpage() {
        return nowpage;
    }

    public void setNowpage(String nowpage) {
        this.nowpage = nowpage;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public List<TransCloudHistoryBean> getCgList() {
        return cgList;
    }

    public void setCgList(List<TransCloudHistoryBean> cgList) {
        this.cgList = cgList;
    }

    @Override
    public String toString() {
        return "TransCloudHistoryListBean{" +
                "nowpage='" + nowpage + '\'' +
                ", pages='" + pages + '\'' +
                ", cgList=" + cgList +
                '}';
    }
}

/*
 * Holds a title, content, a list of URL strings and five labelled text values, filled by the full
 * constructor or by setters, with a toString that prints every field. It has no Parcelable support
 * and no checks on any value.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import java.util.List;

public class SecretaryBean {
    /**
     * Plain text values; null is accepted everywhere and only appears as 'null' in toString.
     */
    private String title;
    private String content;
    /**
     * Stored by reference: the constructor and setUrlList keep the caller's list, and getUrlList
     * hands back that same object, so a change made on either side is seen by both.
     */
    private List<String> urlList;
    //关闭一天
    private String oneDay;
    //联系客服
    private String contactCustomerService;
    //平台合作
    private String platformCooperation;
    //下载App
    private String downLoad;
    //升级为代理
    private String upgradeAgent;


    public SecretaryBean() {
    }

    /**
     * Stores the arguments in the order given, with no copying or null checks.
     */
    public SecretaryBean(String title, String content, List<String> urlList, String oneDay, String contactCustomerService, String platformCooperation, String downLoad, String upgradeAgent) {
        this.title = title;
        this.content = content;
        this.urlList = urlList;
        this.oneDay = oneDay;
        this.contactCustomerService = contactCustomerService;
        this.platformCooperation = platformCooperation;
        this.downLoad = downLoad;
        this.upgradeAgent = upgradeAgent;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public String getOneDay() {
        return oneDay;
    }

    public void setOneDay(String oneDay) {
        this.oneDay = oneDay;
    }

    public String getContactCustomerService() {
        return contactCustomerService;
    }

    public void setContactCustomerService(String contactCustomerService) {
        this.contactCustomerService = contactCustomerService;
    }

    public String getPlatformCooperation() {
        return platformCooperation;
    }

    public void setPlatformCooperation(String platformCooperation) {
        this.platformCooperation = platformCooperation;
    }

    public String getDownLoad() {
        return downLoad;
    }

    public void setDownLoad(String downLoad) {
        this.downLoad = downLoad;
    }

    public String getUpgradeAgent() {
        return upgradeAgent;
    }

    public void setUpgradeAgent(String upgradeAgent) {
        this.upgradeAgent = upgradeAgent;
    }

    /**
     * Prints urlList through the list's own toString, without quotes, while every String field is
     * wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "SecretaryBean{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", urlList=" + urlList +
                ", oneDay='" + oneDay + '\'' +
                ", contactCustomerService='" + contactCustomerService + '\'' +
                ", platformCooperation='" + platformCooperation + '\'' +
                ", downLoad='" + downLoad + '\'' +
                ", upgradeAgent='" + upgradeAgent + '\'' +
                '}';
    }
}

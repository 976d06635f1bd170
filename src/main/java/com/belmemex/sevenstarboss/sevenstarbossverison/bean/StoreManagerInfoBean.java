/*
 * Holds one string, chatimg, and a list of strings, showimg, with getters, setters and toString;
 * nothing is parsed or checked.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import java.util.List;

public class StoreManagerInfoBean {
    private String chatimg;
    private List<String> showimg;

    public StoreManagerInfoBean() {
    }

    public StoreManagerInfoBean(String chatimg, List<String> showimg) {
        this.chatimg = chatimg;
        // Keeps the caller's list reference rather than a copy, so later changes to that list
        // appear through getShowimg.
        this.showimg = showimg;
    }

    public String getChatimg() {
        return chatimg;
    }

    public void setChatimg(String chatimg) {
        this.chatimg = chatimg;
    }

    public List<String> getShowimg() {
        return showimg;
    }

    public void setShowimg(List<String> showimg) {
        this.showimg = showimg;
    }

    @Override
    public String toString() {
        // The list prints through its own toString; a null list prints as null.
        return "StoreManagerInfoBean{" +
                "chatimg='" + chatimg + '\'' +
                ", showimg=" + showimg +
                '}';
    }
}

/*
 * Holds a list of image address strings plus one separate img_start string, filled either by the
 * two-argument constructor or by the no-argument constructor followed by the setters. The
 * constructor and setter keep the given list by reference, so later changes a caller makes to that
 * list show through getImgaddress. toString prints the list through the list's own toString and
 * quotes img_start.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import java.util.List;

public class BannerInfoBean {
    private List<String> imgaddress;
    private String img_start;
    public BannerInfoBean(List<String> imgaddress, String img_start) {
        this.imgaddress = imgaddress;
        this.img_start = img_start;
    }

    public BannerInfoBean() {
    }

    public List<String> getImgaddress() {
        return imgaddress;
    }

    public void setImgaddress(List<String> imgaddress) {
        this.imgaddress = imgaddress;
    }

    public String getImg_start() {
        return img_start;
    }

    public void setImg_start(String img_start) {
        this.img_start = img_start;
    }

    @Override
    public String toString() {
        return "BannerInfoBean{" +
                "imgaddress=" + imgaddress +
                ", img_start='" + img_start + '\'' +
                '}';
    }
}

/*
 * Data holder for the full store profile returned by one details request and shared by several
 * screens. Only storeId carries an annotation, because its Java name differs from the JSON key
 * storeid in case. uid and storeId are separate values. The club-card screen sends uid, not
 * storeId, as its storeid parameter.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import com.lovely3x.jsonparser.annotations.JSON;
import java.util.List;

/**
 * Store details (storeinfo.action "data"), shown by the store application, QR code, club-card and bank-card screens.
 */
public class StoreDetailsBean {
    private String storename;//店铺名称
    /**
     * An int, so String.valueOf is needed wherever it is sent as text, for example 1024 becomes
     * "1024" in ClubCardActivity. It reads 0 until set.
     */
    private int uid;//店主ID
    /**
     * The annotation binds the JSON key storeid to this field, whose own name differs in case.
     */
    @JSON("storeid")
    private int storeId;//店铺ID
    private String logo;//店铺头像
    private String phone;//店铺电话
    private String sortname;//经营类目
    private String proovincename;//省
    private String cityname;//市
    private String districtname;//区
    /**
     * Province, city and district are separate fields, so showing a complete address means joining
     * four strings.
     */
    private String address;//详细地址
    private String name;//法人姓名
    private String card;//身份证号
    private String businessname;//营业执照名称
    private String registernum;//注册号
    /**
     * Null until set, so check it before iterating or taking its size.
     */
    private List<String> imglist;//店铺资质图片

    public StoreDetailsBean() {
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * The getter and setter use the Java name storeId; only the JSON side uses storeid.
     */
    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSortname() {
        return sortname;
    }

    public void setSortname(String sortname) {
        this.sortname = sortname;
    }

    public String getProovincename() {
        return proovincename;
    }

    public void setProovincename(String proovincename) {
        this.proovincename = proovincename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getDistrictname() {
        return districtname;
    }

    public void setDistrictname(String districtname) {
        this.districtname = districtname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    public String getRegisternum() {
        return registernum;
    }

    public void setRegisternum(String registernum) {
        this.registernum = registernum;
    }

    public List<String> getImglist() {
        return imglist;
    }

    public void setImglist(List<String> imglist) {
        this.imglist = imglist;
    }

    @Override
    public String toString() {
        // Concatenates all fifteen fields and prints unset ones as the word null.
        return "StoreDetailsBean{" +
                "storename=" + storename +
                ", uid=" + uid +
                ", storeId=" + storeId +
                ", logo=" + logo +
                ", phone=" + phone +
                ", sortname=" + sortname +
                ", proovincename=" + proovincename +
                ", cityname=" + cityname +
                ", districtname=" + districtname +
                ", address=" + address +
                ", name=" + name +
                ", card=" + card +
                ", businessname=" + businessname +
                ", registernum=" + registernum +
                ", imglist=" + imglist +
                '}';
    }
}

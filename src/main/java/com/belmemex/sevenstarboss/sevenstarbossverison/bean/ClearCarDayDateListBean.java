/*
 * One car-wash record of a day: the time, the user's phone and head image, and the store name. All
 * four fields are strings, shown as given by ClearCarQueryDayAdapter.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

/**
 * One car-wash record of a day (element of "list" of carwashRecordByDate.action).
 */
public class ClearCarDayDateListBean {
    private String addtime;//时间
    private String phone;//用户电话
    private String headimg;//用户头像
    private String storename;//店铺名称

    public ClearCarDayDateListBean() {
    }

    /**
     * The parameters follow field order: addtime, phone, headimg, storename. All four are strings,
     * so swapped arguments still compile.
     */
    public ClearCarDayDateListBean(String addtime, String phone, String headimg, String storename) {
        this.addtime = addtime;
        this.phone = phone;
        this.headimg = headimg;
        this.storename = storename;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * May be null or empty. ClearCarQueryDayAdapter then shows its default image.
     */
    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    @Override
    public String toString() {
        // Lists all four fields for logging. Unset fields print as "null".
        return "ClearCarDayDateListBean{" +
                "addtime=" + addtime +
                ", phone=" + phone +
                ", headimg=" + headimg +
                ", storename=" + storename +
                '}';
    }
}

/*
 * Data holder for one user linked to the store: four text fields and no logic. Every field stays
 * null until its setter runs, and toString prints those as the word null.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

/**
 * One user bound to this store (element of getBindUsers.action "data").
 */
public class ContactUserHistoryBean {
    private String nickname;//昵称
    private String phone;//电话
    private String headimg;//头像
    /**
     * Kept as text, unlike the long times in LastSystemMsg and SystemNotification, so it must be
     * parsed before any time arithmetic.
     */
    private String addtime;//关联时间

    public ContactUserHistoryBean() {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    @Override
    public String toString() {
        return "ContactUserHistoryBean{" +
                "nickname=" + nickname +
                ", phone=" + phone +
                ", headimg=" + headimg +
                ", addtime=" + addtime +
                '}';
    }
}

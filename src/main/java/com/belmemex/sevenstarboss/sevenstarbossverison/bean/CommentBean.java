/*
 * Plain data holder for a store review: getters and setters only, with no checks, so any field may
 * still be null or zero when read. When it carries the rating summary, only grade and number hold
 * values. The review fields keep their defaults: null, and 0 for grade and sex.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import java.util.List;

/**
 * A store comment (storeeval.action rows), also the comment summary (storegrade.action: grade, number).
 */
public class CommentBean {
    /**
     * Stays null unless setImglist is called, so callers must check it before iterating.
     */
    private List<String> imglist;//评论图片
    /**
     * Kept as float so a fractional rating such as 4.5 survives; an int would cut it to 4.
     */
    private float grade;//评分
    private String headimg;//头像
    private int sex;//1 男
    private String nickname;//昵称
    private String addtime;//评论时间
    private String desc;//评论内容
    private String name;//购买的商品
    /**
     * Held as text, so nothing in this class parses or checks it as a number.
     */
    private String number;//参与评价人数

    public CommentBean() {
    }

    public List<String> getImglist() {
        return imglist;
    }

    public void setImglist(List<String> imglist) {
        this.imglist = imglist;
    }

    public float getGrade() {
        return grade;
    }

    public void setGrade(float grade) {
        this.grade = grade;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as the word null rather than failing.
        return "CommentBean{" +
                "imglist=" + imglist +
                ", grade=" + grade +
                ", headimg=" + headimg +
                ", sex=" + sex +
                ", nickname=" + nickname +
                ", addtime=" + addtime +
                ", desc=" + desc +
                ", name=" + name +
                ", number=" + number +
                '}';
    }
}

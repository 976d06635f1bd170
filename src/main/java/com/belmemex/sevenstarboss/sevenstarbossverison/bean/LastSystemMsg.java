/*
 * Data holder for the latest notice text, its time and the unread count, with no logic. The
 * numeric fields read 0 until their setters run.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

/**
 * Latest system notice and the unread count (getnoreadcount.action "data").
 */
public class LastSystemMsg {
    private String content;//内容
    private long addtime;//时间(毫秒)
    /**
     * An int, so an unread count of 0 cannot be told apart from a value that was never set.
     */
    private int noreadcount;//未读数

    public LastSystemMsg() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public int getNoreadcount() {
        return noreadcount;
    }

    public void setNoreadcount(int noreadcount) {
        this.noreadcount = noreadcount;
    }

    @Override
    public String toString() {
        return "LastSystemMsg{" +
                "content=" + content +
                ", addtime=" + addtime +
                ", noreadcount=" + noreadcount +
                '}';
    }
}

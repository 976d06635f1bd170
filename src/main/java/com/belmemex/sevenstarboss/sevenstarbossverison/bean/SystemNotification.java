/*
 * Data holder for one notice, with a title, a text and a long time, and no logic. The time reads 0
 * until set.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

/**
 * One system notice (element of getnotice.action "data").
 */
public class SystemNotification {
    private String title;//标题
    private String content;//内容
    /**
     * A long rather than text, so it can be compared or formatted without parsing.
     */
    private long addtime;//时间(毫秒)

    public SystemNotification() {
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

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    @Override
    public String toString() {
        return "SystemNotification{" +
                "title=" + title +
                ", content=" + content +
                ", addtime=" + addtime +
                '}';
    }
}

/*
 * Callback contract for push-message listeners: one method reports unread-count changes together
 * with the newest unread message, and the other announces each newly arrived message.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.jpush;

import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PushMessage;

public interface PushMessageObserver {
    /**
     * 未读消息数量改变时回调
     *
     * @param pushMessage  最新一条的未读消息
     * @param addCount     最新的未读消息数量
     * @param changeCount  改变的数量
     * @param unreadCounts 未读消息数量
     */
    void onUnreadMessageChanged(PushMessage pushMessage, int addCount, int changeCount, int unreadCounts);

    /**
     * 新的推送消息到达时回调
     *
     * @param pushMessage 新到达的推送消息
     */
    void onNewPushMessageIncome(PushMessage pushMessage);
}

/*
 * Contract for a chat message list adapter. It covers avatar and nickname visibility, bubble
 * backgrounds for your own and others' messages, a custom row provider, a data hook and a click
 * listener. It also has the usual adapter calls: count, item, id and change notification.
 */
package com.hyphenate.easeui.adapter;

import android.graphics.drawable.Drawable;

import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public interface IEaseMessageAdapter{
    boolean isShowAvatar();

    boolean isShowUserNick();

    Drawable getMyBubbleBg();

    Drawable getOtherBuddleBg();

    void setShowAvatar(boolean showAvatar);

    void setShowUserNick(boolean showUserNick);

    void setMyBubbleBg(Drawable myBubbleBg);

    void setOtherBuddleBg(Drawable otherBuddleBg);

    /**
     * 设置消息自定义消息绘制器
     *
     * @param customChatRowProvider
     */
    void setCustomChatRowProvider(EaseCustomChatRowProvider customChatRowProvider);
    void setCustomDataProcessHook(CustomDataProcessHook hook);

    void setItemClickListener(EaseChatMessageList.MessageListItemClickListener listener);

    CustomDataProcessHook getHook();
    int getCount();

    Object getItem(int position);

    long getItemId(int position);

    void notifyDataSetChanged();

}

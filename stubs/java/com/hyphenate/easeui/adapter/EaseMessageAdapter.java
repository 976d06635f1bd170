/* Replacement of the Easemob UI kit (the form this app uses is not served): the message list's
 * adapter. refresh() reads the conversation from the chat client, marks it read and lets the
 * CustomDataProcessHook drop messages; every bound row is then handed to the hook's setup. */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageAdapter extends BaseAdapter implements IEaseMessageAdapter {

    private final Context context;
    private final String toChatUsername;
    private List<EMMessage> messages = new ArrayList<>();
    private boolean showAvatar = true;
    private boolean showUserNick;
    private Drawable myBubbleBg;
    private Drawable otherBuddleBg;
    private EaseCustomChatRowProvider customChatRowProvider;
    private CustomDataProcessHook hook;
    private EaseChatMessageList.MessageListItemClickListener itemClickListener;

    public EaseMessageAdapter(Context context, String toChatUsername) {
        this.context = context;
        this.toChatUsername = toChatUsername;
    }

    public void refresh() {
        // The reload happens at once on the calling thread; the UI kit's adapter posts it through
        // a handler, so repeated calls merge.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        List<EMMessage> list = new ArrayList<>();
        if (conversation != null) {
            list = conversation.getAllMessages();
            conversation.markAllMessagesAsRead();
        }
        if (hook != null) hook.filterMessages(list);
        messages = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This is fixed at two, sent and received; the UI kit's adapter counts one type per
        // message kind and direction, plus the custom row provider's types.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).direct() == EMMessage.Direct.SEND ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        EaseChatRow row = customChatRowProvider == null ? null : customChatRowProvider.getCustomChatRow(message, position, this);
        if (row == null) {
            row = convertView instanceof EaseChatRow ? (EaseChatRow) convertView : new EaseChatRow(context, message);
        }
        row.setUpView(message, position, itemClickListener, this);
        if (hook != null) hook.setup(message, position, itemClickListener, row);
        return row;
    }

    @Override
    public boolean isShowAvatar() {
        return showAvatar;
    }

    @Override
    public boolean isShowUserNick() {
        return showUserNick;
    }

    @Override
    public Drawable getMyBubbleBg() {
        return myBubbleBg;
    }

    @Override
    public Drawable getOtherBuddleBg() {
        return otherBuddleBg;
    }

    @Override
    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    @Override
    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    @Override
    public void setMyBubbleBg(Drawable myBubbleBg) {
        this.myBubbleBg = myBubbleBg;
    }

    @Override
    public void setOtherBuddleBg(Drawable otherBuddleBg) {
        this.otherBuddleBg = otherBuddleBg;
    }

    @Override
    public void setCustomChatRowProvider(EaseCustomChatRowProvider customChatRowProvider) {
        this.customChatRowProvider = customChatRowProvider;
    }

    @Override
    public void setCustomDataProcessHook(CustomDataProcessHook hook) {
        this.hook = hook;
    }

    @Override
    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public CustomDataProcessHook getHook() {
        return hook;
    }
}

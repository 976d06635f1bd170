/*
 * Lets the adapter's owner filter the message list before display and customise each row, given
 * its message, position, click listener and row view.
 */
package com.hyphenate.easeui.adapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.List;

public interface CustomDataProcessHook{
    void filterMessages(List<EMMessage> messages);

    void setup(EMMessage message, int pos, EaseChatMessageList.MessageListItemClickListener itemClickListener, EaseChatRow chatRow);
}

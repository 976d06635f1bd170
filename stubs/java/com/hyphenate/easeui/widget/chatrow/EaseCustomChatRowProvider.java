/* Replacement of the Easemob UI kit (the form this app uses is not served): supplies rows of its
 * own for some messages. */
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Unlike the Easemob UI kit's interface, this one lacks getCustomChatRowTypeCount and
 * getCustomChatRowType.
 */
public interface EaseCustomChatRowProvider {
    /** @return the row for {@code message}, or null for the default row */
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}

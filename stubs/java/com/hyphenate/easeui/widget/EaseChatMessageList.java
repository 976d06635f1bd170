/* Replacement of the Easemob UI kit (the form this app uses is not served): the list of the
 * messages exchanged with one account, read from the chat client's conversation. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.CustomDataProcessHook;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;

/**
 * A bare ListView here, without the UI kit's swipe-to-load-older layout; init likewise takes only
 * the partner, not the chat type and a row provider.
 */
public class EaseChatMessageList extends ListView {

    /** Clicks on a message row. */
    public interface MessageListItemClickListener {
        void onResendClick(EMMessage message);

        /** @return true when the click was handled */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);
    }

    private EaseMessageAdapter adapter;

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
    }

    /** Shows the conversation with {@code toChatUsername}; the setters below need it first. */
    public void init(String toChatUsername) {
        adapter = new EaseMessageAdapter(getContext(), toChatUsername);
        setAdapter(adapter);
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        adapter.setItemClickListener(listener);
    }

    public void setCustomDataProcessHook(CustomDataProcessHook hook) {
        adapter.setCustomDataProcessHook(hook);
    }

    /** Reloads the messages (and marks them read). */
    public void refresh() {
        if (adapter != null) adapter.refresh();
    }

    /** Reloads and scrolls to the newest message. */
    public void refreshSelectLast() {
        refresh();
        if (adapter != null && adapter.getCount() > 0) setSelection(adapter.getCount() - 1);
    }
}

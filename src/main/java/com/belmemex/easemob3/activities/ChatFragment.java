/*
 * Extends the Hyphenate demo chat fragment so that its message list refreshes whenever the
 * relation map manager reports a new message, and it turns off bubble long-press handling. The
 * listener is registered in onResume and removed in onStop, so updates arrive only between those
 * two callbacks.
 */
package com.belmemex.easemob3.activities;

import com.hyphenate.chat.EMMessage;
import com.belmemex.easemob3.RelationMapManager;
import com.belmemex.easemob3.impl.RelationMapManagerImpl;
import com.belmemex.easemob3.map.RelationMessage;

/**  聊天界面的fragment */
public class ChatFragment extends com.hyphenate.chatuidemo.ui.ChatFragment {


    /**
     * The body is empty, so a long press on a message bubble does nothing in this fragment.
     */
    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }


    @Override
    public void onResume() {
        super.onResume();
        RelationMapManagerImpl.getInstance().registerOnNewMessageListener(newMessageListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        RelationMapManagerImpl.getInstance().unregisterOnNewMessageListener(newMessageListener);
    }

    protected final RelationMapManager.OnNewMessageListener newMessageListener = new RelationMapManager.OnNewMessageListener() {
        @Override
        public void onNewMessage(RelationMessage Msg) {
            // The isMessageListInited guard keeps refresh from being called on a message list that
            // has not been initialised yet.
            if (isMessageListInited)
                messageList.refresh();
        }
    };


}

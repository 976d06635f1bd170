/* Stand-in for the Hyphenate/Easemob chat service SDK: sending, the logged-in account's
 * conversations, and the listeners told of received messages (called on the sender's thread). */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends as the logged-in account; a message sent before (a resend) is not stored twice.
     * Without a login the message fails (status FAIL) and goes nowhere.
     */
    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        EMCallBack callBack = message.getMessageStatusCallback();
        if (user == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callBack != null) callBack.onError(EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        message.setFrom(user);
        message.setStatus(EMMessage.Status.INPROGRESS);
        // Here the send finishes and onSuccess is called before sendMessage returns; the SDK sends
        // in the background and calls back later.
        EMChatServer.send(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callBack != null) callBack.onSuccess();
    }

    /** The conversation with {@code username}, or null if there is none (or nobody is logged in). */
    public EMConversation getConversation(String username) {
        return getConversation(username, EMConversation.EMConversationType.Chat, false);
    }

    /**
     * The type is ignored: a conversation made here is always of type Chat.
     */
    public EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = client.getCurrentUser();
        return user == null ? null : EMChatServer.conversation(user, username, createIfNotExists);
    }

    /** A copy: conversation id (the other account) -> conversation; empty when not logged in. */
    public Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        if (user == null) return new HashMap<>();
        synchronized (EMChatServer.class) {
            return new HashMap<>(EMChatServer.conversationsOf(user));
        }
    }

    /** Nothing to load: the stand-in keeps the conversations in memory. */
    public void loadAllConversations() {
    }

    /** Deletes the conversation with {@code username} and its messages. */
    public boolean deleteConversation(String username, boolean deleteMessages) {
        // deleteMessages is ignored: the messages always go with the conversation.
        String user = client.getCurrentUser();
        return user != null && EMChatServer.deleteConversation(user, username);
    }

    void onMessagesReceived(List<EMMessage> messages) {
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(new ArrayList<>(messages));
        }
    }
}

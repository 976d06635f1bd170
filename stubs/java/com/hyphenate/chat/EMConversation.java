/* Stand-in for the Hyphenate/Easemob chat service SDK: the messages an account exchanged with one
 * other account, oldest first. getAllMessages returns a copy, so callers may remove from it or
 * call removeMessage while walking it. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    private final String userName;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String userName, EMConversationType type) {
        this.userName = userName;
        this.type = type;
    }

    /** The other account's name (the conversation id). */
    public String getUserName() {
        return userName;
    }

    public EMConversationType getType() {
        return type;
    }

    /**
     * Every message ever appended is returned, whereas the SDK returns only the messages loaded
     * into memory, one page at first.
     */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) count++;
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    /**
     * The message is dropped from memory only; the SDK also deletes it from its local database.
     */
    public synchronized void removeMessage(String msgId) {
        for (Iterator<EMMessage> it = messages.iterator(); it.hasNext(); ) {
            if (it.next().getMsgId().equals(msgId)) it.remove();
        }
    }

    synchronized boolean contains(EMMessage message) {
        return messages.contains(message);
    }

    synchronized void appendMessage(EMMessage message) {
        messages.add(message);
    }

    @Override
    public String toString() {
        return "EMConversation{" + userName + ", " + getAllMsgCount() + " msgs, " + getUnreadMsgCount() + " unread}";
    }
}

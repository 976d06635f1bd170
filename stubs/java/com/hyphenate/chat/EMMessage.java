/* Stand-in for the Hyphenate/Easemob chat service SDK: one chat message. The sender's client keeps
 * the object it sent; the receiving account gets its own copy (same id, time, body and
 * attributes, direction RECEIVE, unread). */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Direct {SEND, RECEIVE}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    private static final AtomicLong SEQ = new AtomicLong();

    private final String msgId;
    private final Type type;
    private final EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private String from;
    private String to;
    private long msgTime;
    private ChatType chatType = ChatType.Chat;
    private final Direct direct;
    private Status status = Status.CREATE;
    private boolean unread;
    private EMCallBack callback;

    private EMMessage(String msgId, Type type, EMMessageBody body, Direct direct) {
        this.msgId = msgId;
        this.type = type;
        this.body = body;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
    }

    /** A text message to send to the account {@code username}. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(System.currentTimeMillis() + "-" + SEQ.incrementAndGet(),
                Type.TXT, new EMTextMessageBody(content), Direct.SEND);
        // from is left null here, whereas the SDK's factory fills it with the logged-in account
        // right away.
        message.to = username;
        return message;
    }

    /** The copy the receiving account keeps. */
    EMMessage copyForReceiver() {
        EMMessage copy = new EMMessage(msgId, type, body, Direct.RECEIVE);
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.chatType = chatType;
        copy.status = Status.SUCCESS;
        copy.unread = true;
        copy.attributes.putAll(attributes);
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public Direct direct() {
        return direct;
    }

    public synchronized Status status() {
        return status;
    }

    synchronized void setStatus(Status status) {
        this.status = status;
    }

    public synchronized boolean isUnread() {
        return unread;
    }

    synchronized void setUnread(boolean unread) {
        this.unread = unread;
    }

    /** e.g. "attr_advisory_msg", which the app hides */
    public synchronized void setAttribute(String key, boolean value) {
        // Only a boolean setter here; the SDK also stores string, int, long and JSON values under
        // a key.
        attributes.put(key, value);
    }

    public synchronized boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** Told whether the send succeeded (called on the sending thread). */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return callback;
    }

    @Override
    public String toString() {
        return "EMMessage{" + msgId + " " + from + "->" + to + " " + direct + " " + status + " " + body + "}";
    }
}

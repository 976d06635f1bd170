/* Stand-in for the Hyphenate/Easemob chat service: the in-process "server" behind EMClient.
 * It keeps, in memory for the life of the process, the accounts (name -> password; an account is
 * opened by its first login, as the app's back end would have registered it), every account's
 * conversations, and the clients that are logged in. Sending stores the message in the sender's
 * conversation with the receiver and a copy in the receiver's conversation with the sender, then
 * hands the copy to the receiver's logged-in clients, or keeps it for that account's next login.
 * Group chat is not offered: every message goes to the account named in "to". */
package com.hyphenate.chat;

import com.hyphenate.EMError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class EMChatServer {

    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private static final Map<String, List<EMMessage>> undelivered = new HashMap<>();
    private static final List<EMClient> online = new ArrayList<>();

    private EMChatServer() {
    }

    /** @return 0, or the EMError code of the failure */
    static synchronized int login(EMClient client, String user, String password) {
        if (user == null || user.isEmpty()) return EMError.INVALID_USER_NAME;
        String known = passwords.get(user);
        if (known == null) {
            passwords.put(user, password);
        } else if (!known.equals(password)) {
            return EMError.USER_AUTHENTICATION_FAILED;
        }
        if (!online.contains(client)) online.add(client);
        return 0;
    }

    static synchronized void logout(EMClient client) {
        online.remove(client);
    }

    /** Messages that reached the account while none of its clients was logged in. */
    static synchronized List<EMMessage> takeUndelivered(String user) {
        List<EMMessage> messages = undelivered.remove(user);
        return messages == null ? Collections.<EMMessage>emptyList() : messages;
    }

    static synchronized Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> map = conversations.get(user);
        if (map == null) {
            map = new HashMap<>();
            conversations.put(user, map);
        }
        return map;
    }

    static synchronized EMConversation conversation(String user, String peer, boolean create) {
        Map<String, EMConversation> map = conversationsOf(user);
        EMConversation conversation = map.get(peer);
        if (conversation == null && create) {
            conversation = new EMConversation(peer, EMConversation.EMConversationType.Chat);
            map.put(peer, conversation);
        }
        return conversation;
    }

    static synchronized boolean deleteConversation(String user, String peer) {
        return conversationsOf(user).remove(peer) != null;
    }

    /** Stores {@code message} (from/to already set) for both sides and delivers the copy. */
    static void send(EMMessage message) {
        String to = message.getTo();
        EMMessage copy = message.copyForReceiver();
        List<EMClient> receivers = new ArrayList<>();
        synchronized (EMChatServer.class) {
            EMConversation mine = conversation(message.getFrom(), to, true);
            if (!mine.contains(message)) mine.appendMessage(message);
            conversation(to, message.getFrom(), true).appendMessage(copy);
            for (EMClient client : online) {
                if (to.equals(client.getCurrentUser())) receivers.add(client);
            }
            if (receivers.isEmpty()) {
                List<EMMessage> waiting = undelivered.get(to);
                if (waiting == null) undelivered.put(to, waiting = new ArrayList<>());
                waiting.add(copy);
            }
        }
        for (EMClient client : receivers) {
            client.chatManager().onMessagesReceived(Collections.singletonList(copy));
        }
    }

    /** Forgets every account, conversation and logged-in client. */
    static synchronized void reset() {
        passwords.clear();
        conversations.clear();
        undelivered.clear();
        online.clear();
    }
}

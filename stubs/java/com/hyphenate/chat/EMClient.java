/* Stand-in for the Hyphenate/Easemob chat service SDK (the real SDK needs its chat server and an
 * Android device's native libraries): the chat client of one device. getInstance() is this app's
 * client; newClient() gives another device's client in the same process, e.g. a buyer's phone in
 * a test:
 *     EMClient buyer = EMClient.newClient();
 *     buyer.login("stat13800000000", "stat13800000000", null);
 *     buyer.chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", "cloud13900000000"));
 * Calls complete on the calling thread, callbacks included. The service itself is EMChatServer. */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile boolean initialized;
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Another device's client in this process, ready to log in. */
    public static EMClient newClient() {
        EMClient client = new EMClient();
        client.initialized = true;
        return client;
    }

    /** Forgets every account, conversation and login of the chat service (between tests). */
    public static void resetChatService() {
        EMChatServer.reset();
        INSTANCE.currentUser = null;
    }

    /** Must be called once before login; the stand-in keeps nothing on the device. */
    public void init(Context context) {
        initialized = true;
    }

    public void login(String userName, String password, EMCallBack callBack) {
        // A login while already logged in first logs out here; the SDK instead fails the call with
        // its already-logged-in error.
        if (currentUser != null) logout(false);
        int error = initialized ? EMChatServer.login(this, userName, password) : EMError.GENERAL_ERROR;
        if (error != 0) {
            if (callBack != null) callBack.onError(error, "login failed: " + error);
            return;
        }
        currentUser = userName;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (callBack != null) callBack.onSuccess();
        List<EMMessage> waiting = EMChatServer.takeUndelivered(userName);
        if (!waiting.isEmpty()) chatManager.onMessagesReceived(waiting);
    }

    public void logout(boolean unbindToken) {
        logout(unbindToken, null);
    }

    public void logout(boolean unbindToken, EMCallBack callBack) {
        EMChatServer.logout(this);
        currentUser = null;
        if (callBack != null) callBack.onSuccess();
    }

    /**
     * Only a login made in this process counts here; the SDK also answers true after an app
     * restart, from the login it saved.
     */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * This is the same as being logged in here; the SDK reports the live link to the chat server,
     * which can drop while the login stays.
     */
    public boolean isConnected() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}

/*
 * Singleton front for the JPush client that passes push events on to in-app listeners. init must
 * run before any other public method, or initCheck throws IllegalStateException. MessageReceiver
 * takes the JPush broadcasts, calls init itself, and routes each action to an update method. Each
 * update method sorts the static listener list by descending priority under the shared lock and
 * calls the listeners in turn until one returns false. The latest registration id is cached and is
 * also handed to listeners as they register.
 */
package com.belmemex.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PushManager {

    private static final String TAG = "PushManager";

    /**
     * Guards both singleton creation and every read or change of listeners, so sorting and
     * dispatch never overlap with register or unregister.
     */
    private static final Object lock = new Object();

    private Context mContext;

    /**
     * Static, so it is shared by every instance; duplicates are allowed, and a listener added
     * twice is called twice.
     */
    private static final List<MessageListener> listeners = new ArrayList<>();

    /**
     * Last value read from JPush; null until the first read, and the code treats an empty string
     * as not yet assigned.
     */
    private String registrationId = null;

    private static volatile PushManager mInstance;

    /**
     * Orders by descending priority: compare(5, 1) returns 1 - 5 = -4, so a priority 5 listener is
     * called before a priority 1 listener.
     */
    private static final Comparator<MessageListener> comparator = new Comparator<MessageListener>() {
        @Override
        public int compare(MessageListener lhs, MessageListener rhs) {
            return rhs.getPriority() - lhs.getPriority();
        }
    };

    public PushManager() {

    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads once it is set.
     */
    public static PushManager getInstance() {
        if (mInstance == null) {
            synchronized (lock) {
                if (mInstance == null) {
                    mInstance = new PushManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        // Only the first call has any effect; later calls, including the one made for each
        // received broadcast, return at once. The context is kept as passed, while JPush gets the
        // application context.
        if (mContext == null) {
            JPushInterface.setDebugMode(true);
            JPushInterface.init(context.getApplicationContext());

            mContext = context;
            updateRegistrationId();
        }
    }

    public void resume() {
        initCheck();

        JPushInterface.resumePush(mContext);
        updateRegistrationId();

    }

    /**
     * 更新RegistId并通知所有的监听者
     */
    private void updateRegistrationId() {
        initCheck();
        registrationId = JPushInterface.getRegistrationID(mContext);
        // Listeners are notified only when the id is non-empty, and a listener returning false
        // stops the ones after it from being called.
        if (!TextUtils.isEmpty(registrationId)) {
            synchronized (lock) {
                Collections.sort(listeners, comparator);
                int len = listeners.size();
                for (int i = 0; i < len; i++) {
                    MessageListener listener = listeners.get(i);
                    if (listener != null && !listener.onRegistrationId(registrationId)) break;
                }
            }
        }
    }

    private void initCheck() {
        if (mContext == null)
            throw new IllegalStateException("do you forgot call init method ?");
    }

    public void registerMessageListener(MessageListener listener, boolean onRegisterCallbackRegistrationId) {
        synchronized (lock) {
            if (listener != null) {
                listeners.add(listener);

                // Calls back at once, while still holding the lock, if an id is already cached and
                // the caller asked for it; the return value is ignored here.
                if (registrationId != null && onRegisterCallbackRegistrationId)
                    listener.onRegistrationId(registrationId);
            }
        }
    }

    public void unregisterMessageListener(MessageListener listener) {
        synchronized (lock) {
            if (listener != null) {
                listeners.remove(listener);
            }
        }
    }

    public void stop() {
        initCheck();
        if (!isStopped()) {
            JPushInterface.stopPush(mContext);
        }
    }

    public boolean isStopped() {
        initCheck();
        return JPushInterface.isPushStopped(mContext);
    }

    /**
     * 注册id允许初始化一段时间后才能获取到id
     * 所以第一次同步调用，阻塞线程
     *
     * @param timeOut 最长等待时间(毫秒)
     */
    public String getRegistrationIdSync(long timeOut) {
        initCheck();
        updateRegistrationId();

        if (registrationId == null || "".equals(registrationId)) {
            JPushInterface.getConnectionState(mContext);
            if(isStopped()){
                resume();
            }
            // Polls every 100 ms until an id appears or the elapsed count reaches timeOut, after
            // resuming push if it was stopped. For example, timeOut 250 polls at 0, 100 and 200 ms
            // and returns after about 300 ms, possibly still with a null or empty id. At least one
            // poll runs even when timeOut is zero.
            long passageTime = 0;

            do {
                updateRegistrationId();
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                }
                passageTime += 100L;
            } while ((registrationId == null || "".equals(registrationId)) && timeOut > passageTime);

        }

        return registrationId;
    }


    private void updateMessage(String extra, String message) {
        initCheck();
        synchronized (lock) {
            // Sorting on every dispatch keeps the order right for listeners added since the last
            // event or whose priority has changed.
            Collections.sort(listeners, comparator);
            int len = listeners.size();
            for (int i = 0; i < len; i++) {
                MessageListener listener = listeners.get(i);
                if (listener != null && !listener.onMessage(message, extra)) break;
            }
        }
    }


    private void updateNotification(int notificationId, String extras) {
        initCheck();
        synchronized (lock) {
            Collections.sort(listeners, comparator);
            int len = listeners.size();
            for (int i = 0; i < len; i++) {
                MessageListener listener = listeners.get(i);
                if (listener != null && !listener.onNotify(notificationId, extras)) break;
            }
        }
    }

    private void updateNotificationOpened(int notificationId, String extras) {
        initCheck();
        synchronized (lock) {
            Collections.sort(listeners, comparator);
            int len = listeners.size();
            for (int i = 0; i < len; i++) {
                MessageListener listener = listeners.get(i);
                if (listener != null && !listener.onNotificationOpened(notificationId, extras)) break;
            }
        }
    }

    /**
     * Entry point for JPush broadcasts; because it may run before the app has set anything up, it
     * initializes the singleton itself before dispatching.
     */
    public static class MessageReceiver extends BroadcastReceiver {
        private static final String TAG = "MessageReceiver";

        public MessageReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PushManager pushManager = PushManager.getInstance();
            pushManager.init(context);

            String action = intent.getAction();

            Bundle bundle = intent.getExtras();

            Log.e(TAG, "onReceivedMessage" + intent);

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
                pushManager.updateRegistrationId();
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
                String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                String msgContent = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                Log.e(TAG, "MESSAGE" + extra + " , " + msgContent);
                pushManager.updateMessage(extra, msgContent);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                pushManager.updateNotification(notificationId, extras);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                pushManager.updateNotificationOpened(notificationId, extras);
            }
        }
    }

    /**
     * Each callback returns true to let lower-priority listeners see the event as well, or false
     * to consume it.
     */
    public interface MessageListener {
        boolean onNotificationOpened(int notificationId, String extras);

        boolean onNotify(int notificationId, String extras);

        boolean onMessage(String msgContent, String extras);

        boolean onRegistrationId(String registrationId);

        int getPriority();
    }

    /**
     * Adapter that passes every event on and has priority 0, so subclasses override only the
     * callbacks they need.
     */
    public static class SimpleMessageListener implements MessageListener{

        @Override
        public boolean onNotificationOpened(int notificationId, String extras) {
            return true;
        }

        @Override
        public boolean onNotify(int notificationId, String extras) {
            return true;
        }

        @Override
        public boolean onMessage(String msgContent, String extras) {
            return true;
        }

        @Override
        public boolean onRegistrationId(String registrationId) {
            return true;
        }

        @Override
        public int getPriority() {
            return 0;
        }
    }
}

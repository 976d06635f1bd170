/*
 * Receives Easemob message callbacks and passes each received message to every registered
 * OnNewMessageListener on the main thread. It is one shared instance. Listeners are kept in a
 * CopyOnWriteArrayList, so registering or unregistering while a dispatch loop runs cannot break
 * that loop. Only onMessageReceived forwards anything; command messages, acks and changes are
 * ignored.
 */
package com.belmemex.easemob3;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 环信事件
 */

public class EasemobEvent implements EMMessageListener {

    private static final String TAG = "EasemobEvent";

    /**
     * 单例实例
     */
    private static final EasemobEvent instance = new EasemobEvent();

    /**
     * 锁
     */
    private static final Object lock = new Object();

    /**
     * MainLooper 的 Handler
     */
    private Handler mainLooperHandler = new Handler(Looper.getMainLooper());

    public static EasemobEvent getInstance() {
        return instance;
    }

    /**
     * 监听器
     */
    private List<OnNewMessageListener> listeners = new CopyOnWriteArrayList<OnNewMessageListener>();

    private EasemobEvent() {
    }

    /**
     * 注册监听器
     *
     * @param listener
     */
    public void registerOnNewMessageListener(OnNewMessageListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    /**
     * 反注册监听器
     *
     * @param listener
     */
    public void unregisterOnNewMessageListener(OnNewMessageListener listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }

    /**
     * 收到新消息了
     *
     * @param message 通知消息
     */
    protected void onNewMessage(final EMMessage message) {
        // The lock covers only the post. The loop runs later on the main thread, outside the lock,
        // and relies on the copy-on-write list.
        synchronized (lock) {
            this.mainLooperHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The list is read when the Runnable runs, not when it is posted. A listener
                    // added in between therefore still receives this message.
                    for (OnNewMessageListener listener : listeners) {
                        // add accepts null, so null entries are possible and are skipped here.
                        if (listener != null) {
                            listener.onNewMessage(message);
                        }
                    }
                }
            });
        }
    }

    /**
     * 新消息
     */
    public interface OnNewMessageListener {
        void onNewMessage(EMMessage message);
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // A batch of N messages becomes N separate posts, delivered to listeners in list order.
        for (EMMessage eMessage : list) {
            onNewMessage(eMessage);
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        
    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage eMessage, Object o) {

    }
}

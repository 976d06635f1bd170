/*
 * Starts the chat client at most once per process and adds EasemobEvent as its message listener;
 * every caller shares the one instance made when the class loads.
 */
package com.belmemex.easemob3;

import android.content.Context;

import com.hyphenate.chat.EMClient;

/**
 * 环信初始化: 初始化聊天客户端, 注册消息监听 (EasemobEvent)
 */
public class DemoHelper {

    private static final DemoHelper instance = new DemoHelper();

    private boolean inited;

    private DemoHelper() {
    }

    public static DemoHelper getInstance() {
        return instance;
    }

    /**
     * Because the method is synchronized and checks inited first, repeated or concurrent calls
     * start the client and add the listener only on the first call.
     */
    public synchronized void init(Context context) {
        if (inited) return;
        inited = true;
        EMClient.getInstance().init(context);
        EMClient.getInstance().chatManager().addMessageListener(EasemobEvent.getInstance());
    }
}

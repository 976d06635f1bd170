/*
 * The application entry wires the app-wide singletons in a fixed order inside onCreate. First come
 * the address and code tables, then the base onCreate, then push, the user lander and payment. The
 * chat layer is built in initSlowEvent: the base version starts the client, and this class then
 * adds the contact relation map as a new-message listener and registers Connector with the user
 * hooks.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison;

import android.app.NotificationManager;
import android.content.Context;

import com.belmemex.easemob3.Connector;
import com.belmemex.easemob3.EasemobApplication;
import com.belmemex.easemob3.EasemobEvent;
import com.belmemex.easemob3.impl.RelationMapManagerImpl;
import com.belmemex.jpush.PushManager;
import com.belmemex.sevenstarboss.alipay.AliPay2Action;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.URLConst;
import com.belmemex.sevenstarboss.sevenstarbossverison.jpush.PushMessageDB;
import com.belmemex.sevenstarboss.sevenstarbossverison.jpush.PushMessageProcesser;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.Lander;
import com.lovely3x.common.CommonApplication;
import com.lovely3x.common.managements.pay.PaymentManager;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.common.requests.BaseCodeTable;
import com.lovely3x.common.requests.BaseURLConst;

/**
 * 应用入口: 把已有的各部分接起来 —— 地址表和返回码表, 推送消息库与推送, 环信聊天
 * (联系人映射、新消息分发、登录状态同步), 登录器 (用户库与登录状态恢复), 支付宝支付.
 */
public class SevenStarBossVersionApplication extends EasemobApplication {

    public static SevenStarBossVersionApplication getInstance() {
        // This is valid only after super.onCreate has stored the instance. The cast holds only
        // while this class is the running application.
        return (SevenStarBossVersionApplication) CommonApplication.getInstance();
    }

    @Override
    public void onCreate() {
        // the request classes read these as soon as they are used
        BaseURLConst.setInstance(new URLConst());
        BaseCodeTable.setInstance(new CodeTable());
        // sets the instance and runs initSlowEvent (chat)
        super.onCreate();

        // The push message store is set up before the push client starts and before the processor
        // registers, so storage is ready for the first message.
        PushMessageDB.getInstance().init(this);
        PushManager.getInstance().init(this);
        PushMessageProcesser.registerSelfToPushManager(this);

        // restores the signed-in user from the user table and runs the init hooks (Connector)
        UserManager.getInstance().setLander(new Lander());

        // The Alipay action is added as a payment init hook last, after the lander has been set.
        PaymentManager.getInstance().registerInitHook(AliPay2Action.INSTANCE);
    }

    @Override
    public void initSlowEvent() {
        // EasemobApplication starts the chat client (DemoHelper) in the main process
        super.initSlowEvent();
        // The relation map is initialized before it is registered as a new-message listener, so it
        // is ready when the first message is dispatched.
        RelationMapManagerImpl.getInstance().init(this);
        EasemobEvent.getInstance().registerOnNewMessageListener(RelationMapManagerImpl.getInstance());
        // Connector is registered only after super.initSlowEvent has started the chat client.
        Connector.registerSelfToHook();
        Connector.registerSelfToUserChangeListener();
    }

    /**
     * 进入聊天界面时清掉通知栏里的消息通知.
     */
    public void cancelChatMsgs() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, hence the check. cancelAll removes every notification
        // this app has posted, push notices included, not only chat ones.
        if (nm != null) nm.cancelAll();
    }
}

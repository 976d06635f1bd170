/*
 * Receives push events from PushManager and routes them. A pass-through message carries JSON in
 * jpushExtra, which is parsed into a PushMessage. A type 0 message with state "0" signs the user
 * out and opens the login-conflict screen. Types 1 to 4 reach the registered CallBackMessage
 * handlers only while a user is signed in. Opening a notification jumps to the message tab of
 * MainActivity. registerSelfToPushManager must run first, so that the stored Context exists for
 * starting activities.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.jpush;

import android.content.Context;
import android.content.Intent;

import com.belmemex.jpush.PushManager;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PushMessage;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.MainActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.push.LoginConflictAlertActivity;
import com.lovely3x.common.CommonApplication;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.jsonparser.model.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PushMessageProcesser implements PushManager.MessageListener {

    /**
     * Debug tag
     */
    private static final String TAG = "PushMessageProcessor";

    /**
     * Integer.MIN_VALUE, the smallest possible int, is reported to PushManager through
     * getPriority.
     */
    private static final int PRIORITY = Integer.MIN_VALUE;

    /**
     * 用户在其他设备登陆(顶掉)
     */
    private static final int MESSAGE_TYPE_LOGIN_ERROR_APPLICATION = 0;
    /**
     * 有新的云店评论
     */
    private static final int HAVE_NEW_STORE_COMMENT_APPLICATION = 1;
    /**
     * 有新的到店订单
     */
    private static final int HAVE_NEW_TOSTORE_ORDER_APPLICATION = 2;
    /**
     * 有新的送货上门订单
     */
    private static final int HAVE_NEW_DELIVERY_ORDER_APPLICATION = 3;
    /**
     * 有新的售后服务
     */
    private static final int HAVE_NEW_AFTERMARKET_APPLICATION = 4;


    /**
     * 单例
     */
    public static final PushMessageProcesser instance = new PushMessageProcesser();
    /**
     * Static Context set by registerSelfToPushManager and used in onMessage to start the
     * login-conflict activity.
     */
    private static Context mContext;
    /**
     * Handlers are kept in registration order, and TransportpushMessage walks them in that order.
     */
    private List<CallBackMessage> list_callback = new ArrayList<>();

    private PushMessageProcesser() {
    }

    /**
     * 将这个实例注册到 {@link com.belmemex.jpush.PushManager}
     */

    public static void registerSelfToPushManager(Context context) {
        mContext = context;
        // Registers the singleton, so every push event reaches this one shared object.
        PushManager.getInstance().registerMessageListener(instance, false);
    }

    public static PushMessageProcesser getInstance() {
        return instance;
    }

    @Override
    public boolean onNotificationOpened(int notifyId, String jpushExtra) {
        // Uses the application context, which is why FLAG_ACTIVITY_NEW_TASK is needed to start an
        // activity from outside an activity.
        final Context ctx = CommonApplication.getInstance();
        final Intent intent = new Intent(ctx, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // MainActivity is asked to open on the message tab whatever type the notification is.
        intent.putExtra(MainActivity.EXTRA_TAB_INDEX, MainActivity.TAB_MESSAGE);
        ctx.startActivity(intent);
        return true;
    }

    @Override
    public boolean onNotify(int notifyId, String jpushExtra) {
        // Every notification is accepted and returns true without further work.
        return true;
    }

    @Override
    public boolean onMessage(String message, String jpushExtra) {
        // Stays false for dispatched business messages, so only the login-conflict branch reports
        // a message as handled.
        boolean handled = false;
        // The message text itself is only logged; the PushMessage is built from the JSON in
        // jpushExtra.
        final PushMessage pushMessage = convertMsg(jpushExtra);
        ALog.e(TAG, "我要看看这里的透传的类容-------------》第一个值:" + message + "<---------------第二个值:" + jpushExtra);
        // Both type 0 and state "0" are required. A type 0 message with any other state falls to
        // the else branch, where type 0 matches no case and is dropped.
        if (pushMessage.getMessageType() == MESSAGE_TYPE_LOGIN_ERROR_APPLICATION && pushMessage.getState().equals("0")) { // 用户在其他设备登陆
            // 用户退出用户登陆
            UserManager.getInstance().onUserExited();
            final Intent intent = new Intent(mContext, LoginConflictAlertActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The PushMessage travels as a Parcelable extra under the shared key, which
            // SimplePushAlertActivity reads back.
            intent.putExtra(IMessageAlert.EXTRA_PUSH_MESSAGE, pushMessage);
            mContext.startActivity(intent);
            handled = true;
        } else {
            // 判断用户是否登陆
            if (UserManager.getInstance().isSigned()) {
                // Types 1 to 4 share one path. Any other type is ignored without a log, and
                // handled stays false.
                switch (pushMessage.getMessageType()) {
                    case HAVE_NEW_STORE_COMMENT_APPLICATION:    //--有新的云店评论-
                    case HAVE_NEW_TOSTORE_ORDER_APPLICATION:    //--有新的到店订单-
                    case HAVE_NEW_DELIVERY_ORDER_APPLICATION:   //--有新的送货上门订单-
                    case HAVE_NEW_AFTERMARKET_APPLICATION:      //--有新的售后服务-
                        TransportpushMessage(pushMessage);
                        break;
                }
            } else {
                ALog.i(TAG, "没有登录,忽略此次推送.");
            }
        }
        return handled;
    }

    /**
     * 将推送消息依次分发给已注册的回调, 直到某个回调处理了该消息
     *
     * @param message 推送消息内容
     */
    private void TransportpushMessage(PushMessage message) {

        for (CallBackMessage cMessage : list_callback
                ) {
            // The first handler that returns true stops the loop, so later handlers never see that
            // message. The list must not change during the loop, because ArrayList iteration fails
            // on concurrent modification.
            if (cMessage.onHomePageMsg(message))
                break;
        }
    }

    @Override
    public boolean onRegistrationId(String registrationId) {
        // Registration ids are accepted but not stored here.
        return true;
    }

    @Override
    public int getPriority() {
        return PRIORITY;
    }



    /**
     * Parses the extra as a JSON object and maps its fields onto PushMessage through the
     * jsonparser library. The method is protected, so a subclass can change the mapping.
     */
    protected PushMessage convertMsg(String jpushExtra) {
        final JSONObject jo = new JSONObject(jpushExtra);

        return jo.createObject(PushMessage.class);
    }

    /**
     * Base callback type. onCommonMsg is never invoked in this class; only onHomePageMsg of
     * CallBackMessage is used for dispatch.
     */
    public interface MsgCallBack {
        boolean onCommonMsg(PushMessage message);
    }

    public interface CallBackMessage extends MsgCallBack {
        boolean onHomePageMsg(PushMessage message);
    }

    /**
     * 外部注册消息的回调
     *
     * @param callBack 回调
     */
    public boolean registerMessageCallBack(CallBackMessage callBack) {
        // Appends to the end, so earlier registrants get the first chance at a message. Duplicates
        // are kept.
        return list_callback.add(callBack);
    }

    public boolean unregisterMessageCallBack(CallBackMessage callBack) {
        // Removes the first matching entry and returns whether one was found.
        return list_callback.remove(callBack);
    }
}

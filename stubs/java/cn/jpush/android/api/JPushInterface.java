/* Stand-in for the JPush push service (its SDK and push server can't be had): this install gets a registration id,
 * kept in SharedPreferences together with the stopped/resumed state, and pushes arrive the way the service delivers
 * them: as broadcast intents (the actions and extras below) to this app's receiver. As nothing pushes here, a test or
 * the start runner delivers one with deliverMessage / deliverNotification / openNotification. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_STOPPED = "stopped";

    private static boolean sDebug;
    private static volatile boolean sInited;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /** Starts the service for this install: the first time, a registration id is made and announced. */
    public static void init(Context context) {
        sInited = true;
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_REGISTRATION_ID, null) == null) {
            // The id is made locally from a random UUID and announced at once; the real service
            // gets it from its server once registration succeeds.
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
            if (sDebug) Log.d(TAG, "registered as " + id);
            Intent intent = newIntent(context, ACTION_REGISTRATION_ID);
            intent.putExtra(EXTRA_REGISTRATION_ID, id);
            context.sendBroadcast(intent);
        }
    }

    public static void stopPush(Context context) {
        // Here stopping only records a flag, which makes the deliver methods refuse; the real SDK
        // stops its push service.
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    /** The id of this install ("" before init). */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    /** Connected while initialised and not stopped. */
    public static boolean getConnectionState(Context context) {
        return sInited && !isPushStopped(context);
    }

    // ---------------------------------------------------------------- delivery of pushes (no push server here)

    /**
     * Delivers a custom (pass-through) message to the app's receiver.
     *
     * @return false when push is stopped or not initialised (nothing is delivered then)
     */
    public static boolean deliverMessage(Context context, String message, String extras) {
        if (!canDeliver(context)) return false;
        Intent intent = newIntent(context, ACTION_MESSAGE_RECEIVED);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
        return true;
    }

    /** Delivers a notification with its extras to the app's receiver, as the service would; nothing here shows it. */
    public static boolean deliverNotification(Context context, int notificationId, String alert, String extras) {
        if (!canDeliver(context)) return false;
        Intent intent = newIntent(context, ACTION_NOTIFICATION_RECEIVED);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
        return true;
    }

    /** Tells the app's receiver that the user opened the notification. */
    public static boolean openNotification(Context context, int notificationId, String extras) {
        if (!sInited) return false;
        Intent intent = newIntent(context, ACTION_NOTIFICATION_OPENED);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
        return true;
    }

    private static boolean canDeliver(Context context) {
        return sInited && !isPushStopped(context);
    }

    private static Intent newIntent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        return intent;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

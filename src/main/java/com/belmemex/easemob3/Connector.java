/*
 * Keeps the Easemob client's login in step with the app's own sign-in state in UserManager. One
 * shared instance is registered as an init hook, a user-change listener and a login-state
 * listener. Startup, a user change, a login success and a logout success all call adjustState.
 * When a user is signed in, adjustState reads that user's easemobUsername field by reflection and
 * logs in to Easemob if needed. When no user is signed in, it logs Easemob out. After a login
 * succeeds, the callback loads groups and conversations.
 */
package com.belmemex.easemob3;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.lovely3x.common.managements.user.IUser;
import com.lovely3x.common.managements.user.UserChangedListener;
import com.lovely3x.common.managements.user.UserLoginStateChangedListener;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.CommonUtils;

import java.lang.reflect.Field;

public class Connector implements UserManager.InitHook, UserChangedListener, UserLoginStateChangedListener, EMConnectionListener {

    private static final String TAG = "Connector";

    /**
     * 文本: 环信用户名
     */
    private static final String EASEMOB_USERNAME = "easemobUsername";

    /**
     * 单例模式
     */
    private final static Connector INSTANCE = new Connector();

    private Connector() {
    }

    public static Connector getInstance() {
        return INSTANCE;
    }

    /**
     * 全局登录监听接口
     */
    private EMCallBack callBack = new EMCallBack() {
        @Override
        public void onSuccess() {
            ALog.i(TAG, "环信登陆成功:" + EMClient.getInstance().getCurrentUser());
            // Groups and conversations are loaded only after login succeeds, so they belong to the
            // account that just logged in.
            EMClient.getInstance().groupManager().loadAllGroups();
            EMClient.getInstance().chatManager().loadAllConversations();
        }

        @Override
        public void onError(final int code, final String error) {
            // Failure is only logged; the next call to adjustState, on the next user event, tries
            // again.
            ALog.e(TAG, "环信登录失败" + error);
        }

        @Override
        public void onProgress(final int progress, final String status) {
        }
    };

    /**
     * hook setter
     */
    public static void registerSelfToHook() {
        UserManager um = UserManager.getInstance();
        // Removing before registering means a repeated call leaves one hook registration instead
        // of two.
        um.unregisterInitHook(INSTANCE);
        um.registerInitHook(INSTANCE);
        // 其他listener
        EMClient.getInstance().addConnectionListener(INSTANCE);
    }

    /**
     * hook user changed setter
     */
    public static void registerSelfToUserChangeListener() {
        UserManager um = UserManager.getInstance();

        // Same remove-then-add pattern for both listener kinds, so calling this twice does not
        // double the adjustState calls.
        um.removeUserChangedListener(INSTANCE);
        um.addUserChangedListener(INSTANCE);

        um.removeUserStateChangedListener(INSTANCE);
        um.addUserStateChangedListener(INSTANCE);
    }

    /**
     * 调整登陆的状态
     */
    public void adjustState() {

        ALog.i(TAG, "准备调整环信的登陆状态");
        UserManager userManager = UserManager.getInstance();
        // Signed in, example: the user's easemobUsername is "alice". If Easemob is connected, its
        // current user is "alice" and it has logged in before, nothing happens. If it is connected
        // as "bob", or not connected, it logs in as "alice", using the same string for both
        // username and password.
        if (userManager.isSigned()) {
            // 已登录,需要检测环信的登陆状态
            try {
                IUser iUser = userManager.getCurrentUser();
                // A null result is turned into NoSuchFieldException at 112, so a user class
                // without this field is reported by the first catch.
                Field field = CommonUtils.getFieldUntilObject(iUser.getClass(), EASEMOB_USERNAME);
                if (field != null) {
                    // Needed so a private field on the user object can be read.
                    field.setAccessible(true);
                    Object o = field.get(iUser);
                    // A null value fails instanceof, so both null and a non-String value end at
                    // the RuntimeException below.
                    if (o instanceof String) {
                        String easemobName = (String) o;
                        // 检查环信的登陆状态
                        if (EMClient.getInstance().isConnected() && o.equals(EMClient.getInstance().getCurrentUser()) && EMClient.getInstance().isLoggedInBefore()) {
                            // 之前已经登陆了,那么就放弃掉此次的登陆请求
                            ALog.i(TAG, "我们自己的服务端的状态为已登陆，环信的状态也为已登陆，忽略掉此次的状态调整请求");
                        } else {
                            // 之前并没有登陆
                            // 进行环信登陆
                            EMClient.getInstance().login(easemobName, easemobName, callBack);
                        }
                    } else {
                        throw new RuntimeException("在登陆环信时发生异常，我们尝试在用户中寻找环信用户名" + "#" + EASEMOB_USERNAME + "我们找到了此字段，但是此字段应该是" + "#String" + "且应该不为NULL");
                    }
                } else {
                    throw new NoSuchFieldException();
                }
            } catch (NoSuchFieldException e) {
                ALog.e(TAG, "在登陆环信时发生异常，我们尝试在用户中寻找环信用户名" + "#" + EASEMOB_USERNAME + "但是并没有找到，如果你需要登陆到唤醒请在用户管理中的用户中申明此字段.");
            } catch (Exception e) {
                // Catches the RuntimeException from 109 and any reflection failure and only logs
                // them, so adjustState never throws from the signed-in branch.
                ALog.e(TAG, e);
            }
        } else {
            // 未登陆,需要检测环信是否登陆
            if (EMClient.getInstance().isLoggedInBefore() || EMClient.getInstance().isConnected()) {
                // 之前已经登陆了,环信需要登出了
                EMClient.getInstance().logout(false);
            } else {
                // 之前并没有登陆,放弃掉此次请求
                ALog.i(TAG, "我们自己的服务端的状态为未登陆，环信的状态也为未登陆，忽略掉此次的状态调整请求");
            }
        }
    }

    @Override
    public void onInit(UserManager userManager) {
        // Runs at UserManager init, so a session restored at startup also gets its Easemob login.
        adjustState();
    }

    @Override
    public void onUserChanged(IUser pre, IUser currentUser) {
        adjustState();
    }

    /**
     * Login failure leaves Easemob untouched; this always returns false.
     */
    @Override
    public boolean onUserLoginFailure(IUser currentUser, int errorCode) {
        // 忽略
        return false;
    }

    @Override
    public void onUserLoginSuccessful(IUser currentUser) {
        adjustState();
    }

    @Override
    public void onUserLogoutFailure(IUser currentUser, int errorCode) {
        // 忽略
    }

    @Override
    public void onUserLogoutSuccessful(IUser currentUser) {
        // No user is signed in now, so adjustState takes the logout branch and signs Easemob out.
        adjustState();
    }

    @Override
    public void onConnected() {
        ALog.i(TAG, "Easemob connected to server.");
    }

    @Override
    public void onDisconnected(int error) {
        ALog.i(TAG, "Easemob disconnected from server.");
    }
}

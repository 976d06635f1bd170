/*
 * Implements sign-in, sign-out and stored-user lookup for SimpleLander. login packs the phone, an
 * MD5 of the password, the current location and the push registration id into a JSON request and
 * sends it synchronously. It then stores the returned token on both the user and TokenManager and
 * refreshes the user details. LOGIN_WHAT holds the tag of the running login, so cancelLogin or a
 * new login can cancel it; Integer.MAX_VALUE means no login is in flight. Stored users are read
 * through the inherited ORM while holding the SimpleLander.class lock.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.request;

import android.support.annotation.NonNull;

import com.belmemex.easemob3.impl.EaseMobConst;
import com.belmemex.jpush.PushManager;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.UserInfo;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.lovely3x.common.beans.LocationWrapper;
import com.lovely3x.common.managements.LocationManager;
import com.lovely3x.common.managements.user.IUser;
import com.lovely3x.common.managements.user.TokenManager;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.Md5Utils;
import com.lovely3x.common.utils.Response;
import com.lovely3x.jsonparser.model.JSONObject;
import com.lovely3x.loginandresgiter.login.SimpleLander;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Lander extends SimpleLander {
    /**
     * Log tag
     */
    private static final String TAG = "BaseRequest";

    /**
     * Random
     */
    public static final Random random = new Random();

    /**
     * 登录消息标签
     * 如果上一次登录没有完成, 再次登录时会先取消上一次登录
     */
    private int LOGIN_WHAT = Integer.MAX_VALUE;

    /**
     * 用户处理请求
     */
    private final UserRequest mUserRequest = new UserRequest(null);

    /**
     * 登录操作
     * 1.调用登录接口
     * 2.调用更新用户信息接口
     * 3.记录上次成功登陆的时间
     *
     * @param user 用户信息
     * @return 登录结果, 0 表示成功, 否则为错误码
     */
    @Override
    public int login(@NonNull IUser user) {
        // 0 means success. It stays 0 unless the request fails or the user is of the wrong type.
        int result = 0;
        if (user instanceof UserInfo) {
            if (LOGIN_WHAT != Integer.MAX_VALUE) {
                cancelLogin();
            }
            /**获取当前的地理位置信息**/
            LocationManager.getInstance().start();
            LocationWrapper locationWrapper = LocationManager.getInstance().getCurrentLocation();
            // When there is no fix yet, an empty LocationWrapper is used, so lng and lat still
            // come from a non-null object.
            if (locationWrapper == null) {
                locationWrapper = new LocationWrapper();
            }
            /**进行网络请求**/
            final UserInfo loginUser = (UserInfo) user;

            // The password is hashed with Md5Utils before sending, and the registration-id lookup
            // waits up to 5000 ms. wrapParameterToJSON also adds whatever token TokenManager holds
            // at this moment.
            final JSONObject jsonObject = BaseRequest.wrapParameterToJSON("phone", loginUser.getPhone(), "password", Md5Utils.getMD5Str(loginUser.getPassword()), "lng", locationWrapper.getLongitude(), "lat", locationWrapper.getLatitude(), "jpushtag", PushManager.getInstance().getRegistrationIdSync(5000L));

            // nextInt(Integer.MAX_VALUE) returns a value from 0 to MAX_VALUE - 1. MAX_VALUE
            // therefore stays free as the idle marker, and cancelLogin can target this exact
            // request.
            final Response response = processSync("/usercontroller/userlogin.do", LOGIN_WHAT = random.nextInt(Integer.MAX_VALUE), BaseRequest.JSON_PARAMETER_KEY, jsonObject);

            if (response.isSuccessful) {
                // Location updates are stopped on both the success path and the failure path.
                LocationManager.getInstance().stop();
                // Expects the body to hold data.token. Setting the token on TokenManager here
                // means later wrapped requests carry it instead of the fallback.
                final String _token = new JSONObject(String.valueOf(response.obj)).getJSONObject("data").getString("token");
                loginUser.setToken(_token);
                TokenManager.getInstance().setTokenValue(_token);
                loginUser.setLastLoginTime(System.currentTimeMillis());
                if (response.isSuccessful) {
                    ALog.i(TAG, "User login succeeded");
                    mUserRequest.updateUserInfoSync(user);
                    /**用户登陆成功后，将环信的用户名记录在本地。以方便登陆环信服务器**/
                    loginUser.setEasemobUsername(EaseMobConst.buildSellerEaseMobNameByPhone(String.valueOf(loginUser.getPhone())));
                }

            }
            // On failure the Response error code is returned unchanged.
            if (!response.isSuccessful) {
                LocationManager.getInstance().stop();
                result = response.errorCode;
            }
        } else {
            // Any other IUser type fails with the code table's unknown-error code, and no request
            // is sent.
            result = CodeTable.getInstance().getUnknownErrorCode();
        }
        return result;
    }

    @Override
    public int logout(@NonNull IUser user) {
        // When nobody is signed in, the state update is skipped and only the inherited logout
        // runs.
        if (UserManager.getInstance().isSigned()) {
            if (UserManager.getInstance().getCurrentUser() instanceof UserInfo) { // 如果是UserInfo 或者是UserInfo 的子类.
                // The type check looks at the current user, but the state 0 update and the save
                // apply to the user argument.
                user.setState(0);
                updateOrInsertUser(user);
            } else {
                // 非法状态,禁止用户退出此用户
                return CodeTable.UNSUPPORTED_USER;
            }
        }
        // Reached after the local update, unless the UNSUPPORTED_USER branch returned first.
        return super.logout(user);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public List<IUser> getAllUserFromDatabases() {
        // Holds the same lock as getLastUser, so these two queries never run at the same time.
        synchronized (SimpleLander.class) {
            ArrayList<?> users = getOrm().query(UserInfo.class);
            // Unchecked cast of a UserInfo list to List<IUser>; it holds because UserInfo is an
            // IUser, as getLastUser's return shows.
            return (List<IUser>) users;
        }
    }

    /**
     * 获取最后登录的用户信息
     * 1.查询所有的用户信息.
     * 2.根据登录时间(倒序)
     * 3.如果数据为空那么返回NULL 否则返回用户信息
     *
     * @return 最后登录的用户信息
     */
    @Override
    public IUser getLastUser() {
        synchronized (SimpleLander.class) {
            // Sorted newest login first, so index 0 is the most recent user. A null or empty
            // result returns null.
            final ArrayList<UserInfo> users = getOrm().query(QueryBuilder.create(UserInfo.class).appendOrderDescBy("_last_login_time"));
            return (users == null || users.isEmpty()) ? null : users.get(0);
        }
    }

    @Override
    public void cancelLogin() {
        // Only an in-flight tag is cancelled. Resetting the tag to MAX_VALUE makes a second call
        // do nothing.
        if (LOGIN_WHAT != Integer.MAX_VALUE) {
            cancelTask(LOGIN_WHAT);
            LOGIN_WHAT = Integer.MAX_VALUE;
        }
    }
}

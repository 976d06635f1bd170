/*
 * Handles user data: it fetches one user's info, edits the profile, and refreshes the current
 * user's fields from the server. It also gathers chat conversations that contain messages. The
 * asynchronous methods run on threadPool and finish by sending a Message to mHandler that carries
 * the caller's what code and a Response. updateUserInfo also posts notifyUserChanged to the main
 * handler. updateUserInfoSync does the same field copying as updateUserInfo, but on the calling
 * thread.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.request;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.hyphenate.chat.EMConversation;
import com.belmemex.easemob3.impl.RelationMapManagerImpl;
import com.belmemex.easemob3.impl.ServiceUserImpl;
import com.belmemex.easemob3.map.ServiceUser;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SynthetiseConversation;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.UserDetailsInfo;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.UserInfo;
import com.lovely3x.common.managements.user.IUser;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.common.requests.impl.HandlerRequestImpl;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.Response;
import com.lovely3x.jsonparser.model.JSONObject;
import com.lovely3x.loginandresgiter.bean.SimpleUser;

import java.util.ArrayList;
import java.util.Map;

/**
 * 获取用户信息
 */
public class UserRequest extends BaseRequest {

    public UserRequest(Handler handler) {
        super(handler);
    }

    /**
     * 获取用户信息
     *
     * @param uid 如果uid为空,则返回自己的用户信息
     **/
    public Response getUserInfoSync(String uid, int what) {
        // A null or empty uid omits "otheruid", so the server returns the caller's own info.
        if (TextUtils.isEmpty(uid)) {
            return processSyncWithJSON("/usercontroller/getuserinfobyid.action", what);
        }
        return processSyncWithJSON("/usercontroller/getuserinfobyid.action", what, "otheruid", uid);
    }


    /**
     * 修改用户信息
     */
    public void modifyUserData(String nickName, int sex, String headimg, int what) {
        // EmptyProcessResult leaves the reply unparsed. A null headimg is sent as an empty string,
        // while nickname and sex are sent exactly as given.
        processWithJSON(new HandlerRequestImpl.EmptyProcessResult(),
                "/usercontroller/updateUserInfo.action",
                what,
                "headimg", headimg == null ? "" : headimg,
                "nickname", nickName,
                "sex", sex);

    }

    /**
     * 更新最新的用户数据
     */
    public void updateUserInfo(final int what) {

        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                // This blocking fetch runs on the pool thread; passing null asks for the current
                // user's own info.
                final Response resp = getUserInfoSync(null, what);
                try {
                    if (resp.isSuccessful) {
                        // The raw JSON is expected in resp.obj. A missing "data" object or a
                        // failed cast throws and is caught below, so the user is left unchanged.
                        final UserDetailsInfo udi = ((JSONObject) resp.obj).getJSONObject("data").createObject(UserDetailsInfo.class);
                        final IUser user = UserManager.getInstance().getCurrentUser();
                        // Fields are copied only into a SimpleUser; the day, sign and series
                        // fields are also set when the user is a UserInfo.
                        if (user instanceof SimpleUser) {
                            SimpleUser simpleUser = (SimpleUser) user;
                            simpleUser.setHeadaddress(udi.getHeadimg());
                            simpleUser.setAge(udi.getAge());
                            simpleUser.setBirthday(udi.getBirthday());
                            simpleUser.setNickname(udi.getNickname());
                            simpleUser.setIspaypwd(udi.ispaypwd());
                            simpleUser.setIsphone(udi.isphone());
                            // A null or non-numeric sex keeps the user's sex as it was.
                            try {
                                simpleUser.setSex(Integer.parseInt(udi.getSex()));
                            } catch (NumberFormatException ignored) {
                            }

                            if (user instanceof UserInfo) {
                                UserInfo userInfo = (UserInfo) user;
                                userInfo.setDay(udi.getDay());
                                userInfo.setIssign(udi.issign());
                                userInfo.setSeriesstr(udi.getSeriesstr());
                            }
                        }


                        // The change notice is posted to the main thread on every successful
                        // response, even when the user is not a SimpleUser and nothing was copied.
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                UserManager.getInstance().notifyUserChanged(user);
                            }
                        });
                    }
                } catch (Exception e) {
                    ALog.e("BaseRequest", e);
                } finally {
                    // Sent in finally, so the handler gets the response after success, after a
                    // failed response, and after a parsing exception.
                    if (mHandler != null) {
                        Message.obtain(mHandler, what, resp).sendToTarget();

                    }
                }
            }
        });


    }

    /**
     * 同步的方式更新
     *
     * @param user user
     * @return true: 更新成功, false 更新失败
     */
    public boolean updateUserInfoSync(IUser user) {
        try {
            // The what value -1 is passed only because the signature requires one; the response is
            // returned directly.
            final Response resp = getUserInfoSync(null, -1);
            if (resp.isSuccessful) {
                final UserDetailsInfo udi = ((JSONObject) resp.obj).getJSONObject("data").createObject(UserDetailsInfo.class);
                if (user instanceof SimpleUser) {
                    SimpleUser simpleUser = (SimpleUser) user;
                    // Here the head address comes from getChatimg, and the auth flag is stored as
                    // 1 for true and 0 for false.
                    simpleUser.setHeadaddress(udi.getChatimg());
                    simpleUser.setAge(udi.getAge());
                    simpleUser.setBirthday(udi.getBirthday());
                    simpleUser.setNickname(udi.getNickname());
                    simpleUser.setIsauth(udi.isauth() ? 1 : 0);
                    simpleUser.setIspaypwd(udi.ispaypwd());
                    simpleUser.setIsphone(udi.isphone());
                    try {
                        simpleUser.setSex(Integer.parseInt(udi.getSex()));
                    } catch (NumberFormatException ignored) {
                    }

                    if (user instanceof UserInfo) {
                        UserInfo userInfo = (UserInfo) user;
                        userInfo.setDay(udi.getDay());
                        userInfo.setIssign(udi.issign());
                        userInfo.setSeriesstr(udi.getSeriesstr());
                    }

                    // True only for a SimpleUser; any other user type yields false even on a
                    // successful response.
                    return true;
                }
            }
        } catch (Exception e) {
            // Any parsing or cast error is logged, and the method then returns false.
            ALog.e("BaseRequest", e);
        }

        return false;
    }


    /**
     * 获取所有的 {@link SynthetiseConversation}
     */
    public void getAllConversationWithSynthetise(final boolean loadFromServer, final int what) {
        threadPool.submit(new Runnable() {
            @Override
            public void run() {
                // The response always carries a list, possibly empty. isSuccessful becomes true
                // only if fetching the conversations does not throw.
                Response response = new Response();
                ArrayList<SynthetiseConversation> list = new ArrayList<SynthetiseConversation>();
                response.obj = list;
                try {
                    Map<ServiceUser, EMConversation> map = RelationMapManagerImpl.getInstance().getAllConversationsSync(loadFromServer);
                    if (map != null) {
                        for (ServiceUser serviceUser : map.keySet()) {
                            final EMConversation em = map.get(serviceUser);
                            // Conversations with no messages are skipped; every map value is
                            // expected to be non-null.
                            if (em.getAllMsgCount() > 0) {
                                // Keys are cast to ServiceUserImpl, which SynthetiseConversation
                                // requires.
                                SynthetiseConversation synthetiseConversation = new SynthetiseConversation((ServiceUserImpl) serviceUser, em);
                                list.add(synthetiseConversation);
                            }
                        }
                    }
                    // A null map still counts as success and delivers an empty list.
                    response.isSuccessful = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (mHandler != null) {
                        mHandler.obtainMessage(what, response).sendToTarget();
                    }
                }
            }
        });
    }
}

/*
 * Issues blocking HTTP requests for user details by phone and for chat group data, building each
 * request body as a JSON object that carries the login token. Each endpoint is looked up in
 * BaseURLConst by its key, and the call throws IllegalArgumentException if that key was never
 * registered. Because the calls block, they must run off the Android main thread.
 */
package com.belmemex.easemob3.impl;

import android.os.Handler;
import android.support.annotation.Nullable;

import com.belmemex.easemob3.map.ServiceUser;
import com.lovely3x.common.managements.user.TokenManager;
import com.lovely3x.common.requests.BaseURLConst;
import com.lovely3x.common.requests.impl.HandlerRequestImpl;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.NetUtils;
import com.lovely3x.jsonparser.model.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PersonalRequests extends HandlerRequestImpl {

    /** 根据手机号查询用户详情接口 */
    public static final String KEY_GET_USER_BY_PHONES = "action.get.users.by.phone";

    /**  根据群组id获取群组信息 */
    public static final String KEY_GET_CHAT_GROUP = "key.get.chat.group";

    /**  获取所有群组信息 */
    public static final String KEY_GET_CHAT_GROUPS = "key.get.chat.groups";

    public PersonalRequests(@Nullable Handler handler) {
        super(handler);
    }

    /** 根据手机号查询用户详情 */
    public Map<String,ServiceUser> getUsersByPhoneSync(List<String> phones){
        // Stays null unless a successful response is parsed, so callers get null for no network,
        // null or empty phones, an unsuccessful HTTP status, or any exception.
        Map<String, ServiceUser> serviceUserHashMap = null;
        if (!NetUtils.hasNetWork()) return null;
        if(phones != null && !phones.isEmpty()){
            AtomicReference<StringBuilder> builder = new AtomicReference<>(new StringBuilder());
            for (int i = 0; i < phones.size(); i++) {
                builder.get().append(phones.get(i));
                if(i + 1 != phones.size()){
                    builder.get().append(',');
                }
            }

            String action = BaseURLConst.getAction(KEY_GET_USER_BY_PHONES);
            // Throws before any request is sent when the endpoint key is missing.
            if(action == null){throw new IllegalArgumentException("你是否忘了添加 '根据手机号码获取用户详情接口' 到地址表中,使用#URLConst#putAction(String,String)添加.");}

            String url = mURLConst.concatAction(action);
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            // The json form field carries an object such as {"phones":[...],"token":...}, with the
            // list passed straight into the JSON.
            formBodyBuilder.add("json", wrapParameterToJSON("phones",phones).toString());

            OkHttpClient client = mContext.getOkHttpClient();
            // The connection: close header asks the server not to keep the socket open, and
            // try-with-resources closes the response in every case.
            Request request = new Request.Builder().post(formBodyBuilder.build()).addHeader("connection","close").url(url).build();
            try (Response response = client.newCall(request).execute()) {
                if(response.isSuccessful()){
                    ResponseBody body = response.body();
                    String text = body.string();
                    ALog.d("BaseRequest",text);
                    JSONObject object = new JSONObject(text);

                    // Each returned user is paired with the phone at the same index to build its
                    // buyer EaseMob name, so the map keys depend on the server returning users in
                    // request order. If there are more users than phones, the index error is
                    // caught and null is returned.
                    List<ServiceUserImpl> userImplList = object.getJSONArray("data").createObjects(ServiceUserImpl.class);
                    serviceUserHashMap = new HashMap<>(userImplList.size());
                    for (int i=0; i < userImplList.size(); i++){
                        ServiceUserImpl item = userImplList.get(i);
                        String easeMobName = EaseMobConst.buildBuyerEaseMobNameByPhone(phones.get(i));
                        item.setEaseMobName(easeMobName);
                        serviceUserHashMap.put(easeMobName, item);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                serviceUserHashMap = null;
            }
        }
        return serviceUserHashMap;
    }


    /**
     * Takes alternating keys and values: ("groupid", "g1") becomes {"groupid":"g1","token":...}.
     * Keys pass through String.valueOf, a repeated key keeps its last value, and an odd count
     * throws. A null array gives an empty object with no token.
     */
    public static JSONObject wrapParameterToJSON(Object... parameters){
        HashMap<String,Object> map = new HashMap<>();
        if(parameters != null){
            if(parameters.length % 2 != 0){
                throw new IllegalArgumentException("Parameter incorrect !");
            }else{
                for(int i= 0; i< parameters.length ; i += 2){
                    String key = String.valueOf(parameters[i]);
                    Object obj = parameters[i + 1];
                    map.put(key,obj);
                }
                wrapToken(map);
            }
        }
        return new JSONObject(map);
    }


    public static void  wrapToken(Map<String,Object> map){
        // Puts the current token under "token", overwriting any existing entry. A fixed fallback
        // string is used when TokenManager has no token.
        String tokenValue = TokenManager.getInstance().getTokeValue();
        if(tokenValue == null){
            tokenValue = "YOUR_DEFAULT_TOKEN";
        }
        map.put("token",tokenValue);
    }

    public List<ChatGroup> getAllChatGroups(){
        List<ChatGroup> groups = null;
        String action = BaseURLConst.getAction(KEY_GET_CHAT_GROUPS);
        if(action == null){throw new IllegalArgumentException("你是否忘了添加 '根据手机号码获取用户详情接口' 到地址表中,使用#URLConst#putAction(String,String)添加.");}

        HashMap<String,Object> map = new HashMap<>();
        wrapToken(map);
        // On success, the response's obj is cast to a JSONObject.
        com.lovely3x.common.utils.Response response = processSync(action,-1,"json",new JSONObject(map).toString());
        if(response != null && response.isSuccessful){
            JSONObject jo = (JSONObject) response.obj;
            try {
                // A parse failure is logged and leaves groups null.
                groups = jo.getJSONArray("data").createObjects(ChatGroup.class);
            } catch (Exception e) {
                ALog.e("BaseRequest",e);
            }
        }
        return groups;
    }

    /**
     * Returns the first entry of the data array wrapped as a ChatGroupServiceUser, or null when
     * the response is not successful.
     */
    public ChatGroupServiceUser getChatGroupSync(String groupId){
        String action = BaseURLConst.getAction(KEY_GET_CHAT_GROUP);
        if(action == null){throw new IllegalArgumentException("你是否忘了添加 '根据群组id获取群组信息' 到地址表中,使用#URLConst#putAction(String,String)添加.");}
        HashMap<String,Object> map = new HashMap<>();
        map.put("groupid",groupId);
        wrapToken(map);
        // Unlike getAllChatGroups, this passes the JSONObject itself, not its string, as the json
        // parameter.
        com.lovely3x.common.utils.Response response = processSync(action,-1,"json",new JSONObject(map));

        ChatGroupServiceUser chatGroupServiceUser = null;
        if(response.isSuccessful){
            final JSONObject jo = (JSONObject) response.obj;
            chatGroupServiceUser= new ChatGroupServiceUser(jo.getJSONArray("data").getJSONOObject(0).createObject(ChatGroup.class));
        }
        return chatGroupServiceUser;
    }
}

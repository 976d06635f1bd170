/*
 * Sends requests whose arguments are packed into one JSON string under the form key "json".
 * Callers pass alternating keys and values. wrapParameterToJSON turns these into a map, adds a
 * token field and builds a JSONObject. The async, test and sync entry points all stringify that
 * object and hand it, with the action path and a what tag, to the matching inherited process
 * method.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.request;

import android.os.Handler;

import com.lovely3x.common.managements.user.TokenManager;
import com.lovely3x.common.requests.impl.HandlerRequestImpl;
import com.lovely3x.common.utils.Response;
import com.lovely3x.jsonparser.Config;
import com.lovely3x.jsonparser.model.JSONKey;
import com.lovely3x.jsonparser.model.JSONKeyImpl;
import com.lovely3x.jsonparser.model.JSONObject;
import com.lovely3x.jsonparser.model.JSONValue;
import com.lovely3x.jsonparser.model.JSONValueImpl;

import java.util.HashMap;
import java.util.Map;

public class BaseRequest extends HandlerRequestImpl {

    /**
     * JSON parameter key <p/>
     */
    public static final String JSON_PARAMETER_KEY = "json";

    /**
     * Construct BaseRequest
     *
     * @param mHandler handler to communicate
     */
    public BaseRequest(Handler mHandler) {
        super(mHandler);
    }


    /**
     * Process with json <p/>
     * we parse the params for json ! <p/>
     * the parameter is a key - value matching <p/>
     * String --> Object <p/>
     *
     * @param pr     result process
     * @param action request action
     * @param what   request task id
     * @param params key - value param
     */
    public void processWithJSON(HandlerRequestImpl.ProcessResult pr, String action, int what, Object... params) {
        // Example: processWithJSON(pr, "/a.do", 7, "phone", "123") sends json set to an object
        // holding phone and token, tagged 7.
        process(pr, action, what, JSON_PARAMETER_KEY, wrapParameterToJSON(params).toString());
    }


    public void testProcessWithJSON(HandlerRequestImpl.ProcessResult pr, String action, int what, Object... params) {
        // Packs the parameters the same way as processWithJSON but routes them to the inherited
        // testProcess.
        testProcess(pr, action, what, JSON_PARAMETER_KEY, wrapParameterToJSON(params).toString());
    }


    /**
     * Process with json <p/>
     * we parse the params for json ! <p/>
     * the parameter is a key - value matching <p/>
     * String --> Object <p/>
     *
     * @param pr     result process
     * @param action request action
     * @param what   request task id
     * @param params key - value param
     */
    public void processWithJSON(HandlerRequestImpl.ProcessResultExtension pr, String action, int what, Object... params) {
        // Overload for ProcessResultExtension callbacks; the parameters are packed identically.
        process(pr, action, what, JSON_PARAMETER_KEY, wrapParameterToJSON(params).toString());
    }


    /**
     * 执行请求
     * 执行已经包装好参数的请求
     *
     * @param action 请求动作
     * @param what   执行请求的标签
     * @param params 已包装好的请求参数
     * @return Response
     */
    public Response processSyncWithJSON(String action, int what, Object... params) {
        // Returns the Response directly instead of delivering it to a callback.
        return processSync(action, what, JSON_PARAMETER_KEY, wrapParameterToJSON(params).toString());
    }


    /**
     * Wrap key - value parameters (and the token) to a {@link JSONObject}
     *
     * @param params parameter
     * @return new json object
     */
    public static JSONObject wrapParameterToJSON(Object... params) {
        // HashMap keeps no key order, so the JSON field order can differ from the argument order.
        final HashMap<String, Object> map = new HashMap<>();
        String key;
        Object value;
        // Calling with no arguments gives an empty array, which still gets a token. Only an
        // explicit null array skips the token and yields an empty object.
        if (params != null) {
            // An odd count means a key lacks its value. For example, three arguments fail here
            // before anything is sent.
            if (params.length % 2 != 0) throw new IllegalArgumentException("Parameter incorrect !");
            for (int i = 0; i < params.length; i += 2) {
                // Keys are stringified, so an Integer key 5 becomes "5". A repeated key keeps its
                // last value.
                key = String.valueOf(params[i]);
                value = params[i + 1];
                map.put(key, value);
            }
            // Runs after the loop, so a token key supplied by the caller is replaced by the
            // manager's token.
            wrapToken(map);
        }
        return new JSONObject(map);
    }


    /**
     * 往请求的参数中添加token节点
     * <p/>
     * add token field to the param
     *
     * @param params param
     */
    public static void wrapToken(Map<String, Object> params) {
        // When TokenManager has no token, the fallback literal is used, so the token field is
        // always present.
        String token = TokenManager.getInstance().getTokeValue();
        if (token == null) {
            token = "YOUR_DEFAULT_TOKEN"; // 默认token
        }
        // Overwrites any existing token entry in the map.
        params.put("token", token);
    }

    /**
     * 用token包装json参数
     * <p/>
     * add token field to the param
     * the params key are the
     * {@link com.lovely3x.jsonparser.model.JSONKey}
     * its a map of {@link com.lovely3x.jsonparser.model.JSONKey}-{@link com.lovely3x.jsonparser.model.JSONValue}
     *
     * @param jsonParams params
     */
    public static void wrapJSONToken(Map<JSONKey, JSONValue> jsonParams) {
        // Follows the same fallback rule as wrapToken, but wraps the key and value in jsonparser
        // types built with a default Config.
        String token = TokenManager.getInstance().getTokeValue();
        jsonParams.put(new JSONKeyImpl(Config.createDefault(), "token"), new JSONValueImpl(Config.createDefault(),
                token == null ? "YOUR_DEFAULT_TOKEN" : token));
    }

}

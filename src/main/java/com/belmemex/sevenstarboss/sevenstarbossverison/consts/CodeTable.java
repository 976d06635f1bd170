/*
 * Maps the app's numeric result codes to Chinese messages and supplies the fixed codes that the
 * inherited BaseCodeTable methods ask for. The codes for success, no network, network failure,
 * unknown error and not-logged-in come from the named constants. The remaining getters return bare
 * numbers: 3, 4, 7, 8, 10 and 11. Messages are resolved through one static map that is filled when
 * the class loads, and any code without an entry falls back to the unknown-error text.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.consts;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lovely3x.common.requests.BaseCodeTable;
import com.lovely3x.common.utils.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 定义  返回码对应的含义
 */
public class CodeTable extends BaseCodeTable {

    /**
     * 用户名或密码错误
     */
    private static final int USER_OR_PASSWORD_INCORRECT = 10003;

    /**
     * 不支持的用户
     */
    public static final int UNSUPPORTED_USER = -1001;

    /**
     * 无法获取用户信息
     */
    public static final int CAN_NOT_FETCH_USER_INFO = -1002;

    /**
     * 网络连接不稳定
     */
    private static final int NETWORK_EXCEPTION = (-1005);

    /**
     * 未知错误
     */
    private static final int UNKNOWN_ERROR = 1;

    /**
     * 因为未登录导致的错误
     */
    public static final int NOT_LOGIN = 10001;


    /**
     * 操作成功
     */
    private static final int EVERYTHING_IS_OK = 20000;

    /**
     *没有网络
     */
    private static final int NO_NETWORK_ERROR =(-1004);
    /**
     * 未找到相关信息
     */
    private static final int NO_DATA_FOUND = 20013;

    /**
     * Filled once in the static block below and only read afterwards. NOT_LOGIN, EVERYTHING_IS_OK
     * and CAN_NOT_FETCH_USER_INFO have no entry, so their descriptions fall back to the
     * unknown-error text.
     */
    private static final Map<Integer, String> CODE_TABLE = new HashMap<Integer, String>();

    static {
        CODE_TABLE.put(USER_OR_PASSWORD_INCORRECT, "用户名或密码错误");
        CODE_TABLE.put(UNKNOWN_ERROR, "未知错误");
        CODE_TABLE.put(UNSUPPORTED_USER, "不支持的用户");
        CODE_TABLE.put(NO_NETWORK_ERROR,"无网络连接,请检查网络后重试!");
        CODE_TABLE.put(NETWORK_EXCEPTION,"网络连接不稳定,请检查网络连接!!");
        CODE_TABLE.put(NO_DATA_FOUND, "未找到相关信息");
    }

    /**
     * 没有网络的错误码
     *
     * @return 错误码
     */
    @Override
    public int getNoNetWorkErrorCode() {
        return NO_NETWORK_ERROR;
    }

    /**
     * 未知错误的错误码
     *
     * @return 错误码
     */
    @Override
    public int getUnknownErrorCode() {
        return UNKNOWN_ERROR;
    }

    /**
     * 服务器返回数据错误
     *
     * @param responseCode 响应码
     */
    @Override
    public int getResponseErrorCode(int responseCode) {
        // The response code is ignored and 3 is always returned. Because 3 has no entry in
        // CODE_TABLE, its description resolves to the unknown-error text.
        return 3;
    }

    /**
     * 获取客户端自己定义的错误吗对应的返回结果
     *
     * @param code 错误码
     * @return 错误码的描述
     */
    @NonNull
    @Override
    public String getCodeDescription(int code) {
        // A missing key makes get return null, which isEmpty treats like an empty string. For
        // example, code 10001 yields the message stored under 1, 未知错误.
        return TextUtils.isEmpty(CODE_TABLE.get(code)) ?
                CODE_TABLE.get(getUnknownErrorCode()) : CODE_TABLE.get(code);
    }

    /**
     * 获取客户端自己定义的错误吗对应的返回结果
     *
     * @param response 错误码
     * @return 错误码的描述
     */
    @Override
    public String getCodeDescription(Response response) {
        // A message sent with the response takes priority over the local table. Only when that
        // message is null or empty is errorCode looked up, and that lookup itself falls back to
        // the unknown-error text.
        if (!TextUtils.isEmpty(response.errorMsg)) {
            return response.errorMsg;
        } else {
            return getCodeDescription(response.errorCode);
        }
    }

    /**
     * 解析json 和xml数据的时候发生错误
     *
     * @param e 返回解析时的 错误错误
     * @return 返回解析json数据出现异常的异常码
     */
    @Override
    public int getParseExceptionErrorCode(Exception e) {
        return 4;
    }

    /**
     * 处理网络连接异常的错误码
     *
     * @return 错误吗
     */
    @Override
    public int getNetWorkExceptionCode() {
        return NETWORK_EXCEPTION;
    }

    /**
     * 服务器正确返回的时候
     *
     * @return 返回的错误码
     */
    @Override
    public int getSuccessfulCode() {
        return EVERYTHING_IS_OK;
    }

    /**
     * 没有获取到用户的JPush Tag
     */
    @Override
    public int getJPushTagExceptionCode() {
        return 7;
    }

    /**
     * 清空用户数据发生错误
     *
     * @return 错误码
     */
    @Override
    public int getClearUserDataFailureCode() {
        return 8;
    }

    @Override
    public int getNotLoginCode() {
        return NOT_LOGIN;
    }


    /**
     * 数据为空的错误码
     *
     * @return 错误码
     */
    @Override
    public int getEmptyDataCode() {
        return 10;
    }

    /**
     * 取消操作错误码
     *
     * @return 错误码
     */
    @Override
    public int getCanceledExceptionCode() {
        return 11;
    }
}

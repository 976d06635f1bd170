/*
 * Fetches two kinds of system message data: the latest or unread message summary, and one page of
 * system notices. Both go through processWithJSON with a callback that replaces res.obj with
 * parsed beans when the response succeeds. The notice request also records its page number on the
 * response before it is sent.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.request;

import android.os.Handler;

import com.belmemex.sevenstarboss.sevenstarbossverison.bean.LastSystemMsg;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SystemNotification;
import com.lovely3x.common.requests.impl.HandlerRequestImpl;
import com.lovely3x.common.utils.Response;
import com.lovely3x.jsonparser.model.JSONObject;

import okhttp3.OkHttpClient;

/**
 * 一些杂项类请求
 */
public class MiscRequest extends BaseRequest {

    public MiscRequest(Handler handler) {
        super(handler);
    }

    /**
     * 请求最新消息
     */
    public void getLastSystemMsgInfo(int what) {
        processWithJSON(new HandlerRequestImpl.ProcessResult() {

            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    // Here "data" is a single object, not an array, so the result is one
                    // LastSystemMsg.
                    res.obj = result.getJSONObject("data").createObject(LastSystemMsg.class);
                }
            }
        }, "/systemcontroller/getnoreadcount.action", what);
    }

    /**
     * 拉取系统消息
     *
     * @param page 页数
     */
    public void getSystemNotification(final int page, int what) {
        // ProcessResultExtension adds a hook that runs before the request is sent, in addition to
        // the result callback.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {

            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(SystemNotification.class);

                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // The page number is stored on the response, so a receiver can tell which page the
                // notices belong to. For example, page 3 yields a response whose addtional is 3
                // and whose obj is that page's SystemNotification list.
                res.addtional = page;
            }

        }, "/systemcontroller/getnotice.action", what, "nowpage", page);
    }
}

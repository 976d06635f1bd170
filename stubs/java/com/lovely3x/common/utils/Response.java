/* Replacement of the com.lovely3x common library (not served): the result of a request, handed to the
 * caller's Handler as Message.obj (Message.what = the request's what). */
package com.lovely3x.common.utils;

import android.os.Handler;
import android.os.Message;

import com.lovely3x.common.requests.BaseCodeTable;

public class Response {

    /** true when the server answered with the successful code */
    public boolean isSuccessful;

    /** the server's code, or a local code from BaseCodeTable (no network, parse error...) */
    public int errorCode;

    /** the server's message (may be null) */
    public String errorMsg;

    /** payload: set by the request's callbacks; for sync calls the whole reply (JSONObject) */
    public Object obj;

    /** free slot, e.g. the page index of a paged request */
    public int addtional;

    /** the HTTP status, 0 when no reply arrived */
    public int httpCode;

    public Response() {
    }

    /**
     * Sends a made-up response to handler with what: successful when code is the successful code of
     * the code table.
     */
    public static void mockResult(Handler handler, int what, int code, int addtional, Object obj) {
        Response res = new Response();
        BaseCodeTable table = BaseCodeTable.getInstance();
        res.isSuccessful = table == null ? code == 20000 : code == table.getSuccessfulCode();
        res.errorCode = code;
        res.addtional = addtional;
        res.obj = obj;
        if (handler != null) Message.obtain(handler, what, res).sendToTarget();
    }

    @Override
    public String toString() {
        return "Response{isSuccessful=" + isSuccessful + ", errorCode=" + errorCode + ", errorMsg='" + errorMsg
                + "', addtional=" + addtional + ", obj=" + obj + '}';
    }
}

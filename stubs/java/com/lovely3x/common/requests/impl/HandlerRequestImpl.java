/* Replacement of the com.lovely3x common library (not served): HTTP requests over OkHttp 3 whose results go
 * to the caller's Handler as Message(what, obj = Response).
 *
 * Wire format (the server stand-in speaks the same):
 *  - request: HTTP POST, application/x-www-form-urlencoded, to BaseURLConst.concatAction(action); the
 *    alternating key/value arguments become form fields. The app always sends ONE field:
 *        json = {"<param>": <value>, ..., "token": "<TokenManager value, or YOUR_DEFAULT_TOKEN>"}
 *    (paged calls put the page in that JSON as "nowpage"; the client keeps the page itself in
 *    Response.addtional, so a reply need not echo it).
 *  - reply: a JSON object {"code": 20000, "msg": "text", "data": <object | array | value>}.
 *    code == BaseCodeTable.getSuccessfulCode() (20000) -> Response.isSuccessful; code -> Response.errorCode
 *    (a numeric string is accepted too); msg -> Response.errorMsg ("message" is read when "msg" is absent).
 *    A reply without "code" is a parse error (except for processNotUrlRequest, see there).
 *  - image upload (uploadMultiFiles): multipart/form-data POST to concatAction(getImageUploadUrl()) with the
 *    field json = {"type": <fileType>, "flag": <flag>, "token": <token>} and one part named "file" per image;
 *    the reply's data is the array of the stored images' URLs, in the order sent.
 *  - local codes (no reply): no network, IO failure, HTTP status not 2xx, unparsable body, cancelled — all
 *    taken from BaseCodeTable.
 * onResult runs for error replies too; if it throws on a successful reply the result becomes a parse error.
 * Threading: onRequestBefore and onResult run on a worker thread; the Message is sent afterwards (the
 * Handler's own looper delivers it). A cancelled task sends no Message.
 */
package com.lovely3x.common.requests.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;

import com.lovely3x.common.CommonApplication;
import com.lovely3x.common.managements.user.TokenManager;
import com.lovely3x.common.requests.BaseCodeTable;
import com.lovely3x.common.requests.BaseRequests;
import com.lovely3x.common.requests.BaseURLConst;
import com.lovely3x.common.utils.NetUtils;
import com.lovely3x.common.utils.Response;
import com.lovely3x.jsonparser.model.JSONArray;
import com.lovely3x.jsonparser.model.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HandlerRequestImpl implements BaseRequests {

    /** key of the reply's result code */
    public static final String KEY_CODE = "code";
    /** key of the reply's message */
    public static final String KEY_MSG = "msg";
    /** key of the reply's payload */
    public static final String KEY_DATA = "data";

    private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
        private int count;

        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread t = new Thread(r, "request-" + (++count));
            t.setDaemon(true);
            return t;
        }
    });

    private static OkHttpClient sDefaultClient;
    private static Handler sMainHandler;

    /** receives Message(what, Response); may be null */
    protected Handler mHandler;
    protected CommonApplication mContext;
    protected BaseURLConst mURLConst;
    protected ExecutorService threadPool = POOL;

    private final Map<Integer, List<Task>> mTasks = new HashMap<>();

    public HandlerRequestImpl(@Nullable Handler handler) {
        this.mHandler = handler;
        this.mContext = CommonApplication.getInstance();
        this.mURLConst = BaseURLConst.getInstance();
    }

    /** Called with the parsed reply on the worker thread; whatever it puts on res reaches the Handler. */
    public static abstract class ProcessResult {
        public abstract void onResult(Response res, JSONObject result) throws Exception;
    }

    /** A ProcessResult that is also told before the request goes out (worker thread). */
    public static abstract class ProcessResultExtension extends ProcessResult {
        public abstract void onRequestBefore(Response res, OkHttpClient client);
    }

    public static class EmptyProcessResult extends ProcessResult {
        @Override
        public void onResult(Response res, JSONObject result) throws Exception {
        }
    }

    private static final class Task {
        final int what;
        volatile Call call;
        volatile boolean canceled;

        Task(int what) {
            this.what = what;
        }
    }

    /** Handler on the main looper. */
    public static synchronized Handler getMainHandler() {
        if (sMainHandler == null) sMainHandler = new Handler(Looper.getMainLooper());
        return sMainHandler;
    }

    protected OkHttpClient getClient() {
        if (mContext == null) mContext = CommonApplication.getInstance();
        OkHttpClient client = mContext == null ? null : mContext.getOkHttpClient();
        if (client != null) return client;
        synchronized (HandlerRequestImpl.class) {
            if (sDefaultClient == null) sDefaultClient = new OkHttpClient();
            return sDefaultClient;
        }
    }

    protected BaseURLConst getURLConst() {
        if (mURLConst == null) mURLConst = BaseURLConst.getInstance();
        if (mURLConst == null) throw new IllegalStateException("No BaseURLConst registered (construct the app's URLConst first)");
        return mURLConst;
    }

    protected static BaseCodeTable codes() {
        BaseCodeTable table = BaseCodeTable.getInstance();
        if (table == null) throw new IllegalStateException("No BaseCodeTable registered (construct the app's CodeTable first)");
        return table;
    }

    /** Asynchronous form POST to concatAction(action); the result goes to mHandler with what. */
    protected void process(ProcessResult pr, String action, int what, Object... keyValues) {
        enqueue(pr, what, false, post(getURLConst().concatAction(action), keyValues));
    }

    /** Like process, but to the club-card server (testConcatAction). */
    protected void testProcess(ProcessResult pr, String action, int what, Object... keyValues) {
        enqueue(pr, what, false, post(getURLConst().testConcatAction(action), keyValues));
    }

    /**
     * Asynchronous GET of a full URL with the key/values as query parameters. The reply need not follow
     * the envelope: without "code" it counts as successful when the HTTP status is 2xx; pr gets the whole object.
     */
    protected void processNotUrlRequest(ProcessResult pr, String url, int what, Object... keyValues) {
        StringBuilder sb = new StringBuilder(url);
        if (!(url.endsWith("?") || url.endsWith("&"))) sb.append(url.contains("?") ? '&' : '?');
        boolean first = true;
        for (int i = 0; keyValues != null && i + 1 < keyValues.length; i += 2) {
            if (!first) sb.append('&');
            first = false;
            sb.append(encode(String.valueOf(keyValues[i]))).append('=').append(encode(text(keyValues[i + 1])));
        }
        enqueue(pr, what, true, new Request.Builder().url(sb.toString()).get().build());
    }

    /** Blocking form POST to concatAction(action); obj of the result is the whole reply (JSONObject). */
    protected Response processSync(String action, int what, Object... keyValues) {
        Task task = addTask(what);
        try {
            return execute(task, null, post(getURLConst().concatAction(action), keyValues), false, true);
        } finally {
            removeTask(task);
        }
    }

    /**
     * Uploads local image files (multipart); on success obj is the List<String> of their server URLs.
     *
     * @param fileType kind of image (sent as "type")
     * @param flag     sent as "flag"
     */
    public void uploadMultiFiles(final List<String> localPaths, final String fileType, final int flag, final int what) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Map<String, Object> params = new HashMap<>();
        params.put("type", fileType);
        params.put("flag", flag);
        String token = TokenManager.getInstance().getTokeValue();
        params.put("token", token == null ? "YOUR_DEFAULT_TOKEN" : token);
        builder.addFormDataPart("json", new JSONObject(params).toString());
        MediaType image = MediaType.parse("image/*");
        if (localPaths != null) {
            for (String path : localPaths) {
                if (path == null) continue;
                File f = new File(path.startsWith("file://") ? path.substring(7) : path);
                builder.addFormDataPart("file", f.getName(), RequestBody.create(image, f));
            }
        }
        Request request = new Request.Builder().url(getURLConst().concatAction(getURLConst().getImageUploadUrl()))
                .post(builder.build()).build();
        enqueue(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (!res.isSuccessful) return;
                List<String> urls = new ArrayList<>();
                Object data = result.get(KEY_DATA);
                if (data instanceof JSONArray) urls.addAll(((JSONArray) data).createObjects(String.class));
                else if (data != null) urls.add(String.valueOf(data));
                res.obj = urls;
            }
        }, what, false, request);
    }

    /** Cancels every pending or running task started with what; they send no Message. */
    public void cancelTasks(int what) {
        List<Task> list;
        synchronized (mTasks) {
            list = mTasks.remove(what);
        }
        if (list == null) return;
        for (Task t : list) {
            t.canceled = true;
            Call c = t.call;
            if (c != null) c.cancel();
        }
    }

    /** same as cancelTasks(int) */
    public void cancelTask(int what) {
        cancelTasks(what);
    }

    // ---------------------------------------------------------------------------------------------

    private Request post(String url, Object... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; keyValues != null && i + 1 < keyValues.length; i += 2) {
            form.add(String.valueOf(keyValues[i]), text(keyValues[i + 1]));
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }

    private static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void enqueue(final ProcessResult pr, final int what, final boolean envelopeOptional, final Request request) {
        final Task task = addTask(what);
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                Response res;
                try {
                    res = execute(task, pr, request, envelopeOptional, false);
                } finally {
                    removeTask(task);
                }
                if (!task.canceled && mHandler != null) {
                    Message.obtain(mHandler, what, res).sendToTarget();
                }
            }
        });
    }

    private Response execute(Task task, ProcessResult pr, Request request, boolean envelopeOptional, boolean sync) {
        final Response res = new Response();
        final BaseCodeTable codes = codes();
        res.errorCode = codes.getUnknownErrorCode();
        try {
            OkHttpClient client = getClient();
            if (pr instanceof ProcessResultExtension) {
                ((ProcessResultExtension) pr).onRequestBefore(res, client);
            }
            if (task.canceled) {
                res.errorCode = codes.getCanceledExceptionCode();
                return res;
            }
            if (!NetUtils.hasNetWork()) {
                res.errorCode = codes.getNoNetWorkErrorCode();
                return res;
            }
            Call call = client.newCall(request);
            task.call = call;
            if (task.canceled) call.cancel();
            okhttp3.Response reply = call.execute();
            String body;
            try {
                res.httpCode = reply.code();
                body = reply.body() == null ? "" : reply.body().string();
            } finally {
                if (reply.body() != null) reply.body().close();
            }
            if (!reply.isSuccessful()) {
                res.errorCode = codes.getResponseErrorCode(reply.code());
                return res;
            }
            JSONObject result;
            try {
                result = new JSONObject(body);
                if (result.has(KEY_CODE)) {
                    Object code = result.get(KEY_CODE);
                    res.errorCode = code instanceof Number ? ((Number) code).intValue() : Integer.parseInt(String.valueOf(code).trim());
                    res.isSuccessful = res.errorCode == codes.getSuccessfulCode();
                } else if (envelopeOptional) {
                    res.errorCode = codes.getSuccessfulCode();
                    res.isSuccessful = true;
                } else {
                    throw new IllegalArgumentException("reply without \"" + KEY_CODE + "\"");
                }
                res.errorMsg = result.has(KEY_MSG) ? result.optString(KEY_MSG) : result.optString("message");
            } catch (IllegalArgumentException e) {
                res.isSuccessful = false;
                res.errorMsg = null;
                res.errorCode = codes.getParseExceptionErrorCode(e);
                return res;
            }
            if (sync) res.obj = result;
            if (pr != null) {
                try {
                    pr.onResult(res, result);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (res.isSuccessful) { // an error reply keeps the server's code and message
                        res.isSuccessful = false;
                        res.errorMsg = null;
                        res.errorCode = codes.getParseExceptionErrorCode(e);
                    }
                }
            }
        } catch (IOException e) {
            res.isSuccessful = false;
            res.errorCode = task.canceled ? codes.getCanceledExceptionCode() : codes.getNetWorkExceptionCode();
        } catch (RuntimeException e) {
            e.printStackTrace();
            res.isSuccessful = false;
            res.errorCode = codes.getUnknownErrorCode();
        }
        return res;
    }

    private Task addTask(int what) {
        Task task = new Task(what);
        synchronized (mTasks) {
            List<Task> list = mTasks.get(what);
            if (list == null) mTasks.put(what, list = new ArrayList<>());
            list.add(task);
        }
        return task;
    }

    private void removeTask(Task task) {
        synchronized (mTasks) {
            List<Task> list = mTasks.get(task.what);
            if (list == null) return;
            for (Iterator<Task> it = list.iterator(); it.hasNext(); ) {
                if (it.next() == task) it.remove();
            }
            if (list.isEmpty()) mTasks.remove(task.what);
        }
    }
}

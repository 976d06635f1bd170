/*
 * Prepares the order string for the Alipay app payment call. buildOrderParamMap collects the
 * request parameters, and buildOrderParam turns them into the URL-encoded query. getSign signs the
 * same pairs without encoding and returns the signature as one more "sign=" pair. Both walk the
 * keys through sortedKeys, so the signed content and the sent string list the pairs in the same
 * order.
 */
package com.belmemex.sevenstarboss.alipay;

import android.util.Base64;

import com.lovely3x.common.utils.ALog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the order string for Alipay's app payment (API alipay.trade.app.pay) and signs it
 * (RSA2 = SHA256withRSA, with a PKCS#8 private key in base64).
 */
public class OrderInfoUtil2_0 {

    private static final String TAG = "OrderInfoUtil2_0";

    /**
     * The order parameters of the request: app_id, method, charset, sign_type, timestamp, version and biz_content
     * (out_trade_no, total_amount, subject, body, product_code, timeout_express).
     */
    public static Map<String, String> buildOrderParamMap(String appId, AliPayPayRequest request) {
        // A TreeMap keeps the keys sorted. sortedKeys sorts them again, so the later methods also
        // accept any other Map.
        Map<String, String> params = new TreeMap<>();
        JSONObject biz = new JSONObject();
        // JSONObject.put declares the checked JSONException; it is rethrown unchecked so callers
        // need no try block.
        try {
            // timeout_express and product_code are the same for every order. Only the amount,
            // subject, body and order number come from the request.
            biz.put("timeout_express", "30m");
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            biz.put("total_amount", request.mPrice);
            biz.put("subject", request.mCommodityName);
            biz.put("body", request.mCommodityDesc);
            biz.put("out_trade_no", request.getOrderNum());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        params.put("app_id", appId);
        // biz_content is the JSON text stored as a single value. Its quotes and braces are
        // URL-encoded in buildOrderParam but signed raw in getSign.
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        // "RSA2" has to agree with the SHA256withRSA algorithm that getSign uses.
        params.put("sign_type", "RSA2");
        // The timestamp comes from the device clock in the default time zone. Locale.CHINA only
        // fixes how the pattern is printed.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /** key=URL-encoded value pairs joined by '&', keys in sorted order. */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (String key : sortedKeys(map)) {
            // The separator goes only between pairs, so there is no leading or trailing '&'. For
            // example, {a=1, b=x y} gives "a=1&b=x+y".
            if (sb.length() > 0) sb.append('&');
            sb.append(key).append('=').append(encode(map.get(key)));
        }
        return sb.toString();
    }

    /**
     * Signs key=value pairs (sorted keys, raw values, joined by '&') with SHA256withRSA.
     *
     * @return "sign=" + the URL-encoded base64 signature; the signature is empty when the key can't sign
     */
    public static String getSign(Map<String, String> map, String rsaKey) {
        StringBuilder content = new StringBuilder();
        for (String key : sortedKeys(map)) {
            if (content.length() > 0) content.append('&');
            // Values go in unencoded here, while buildOrderParam sends the same values encoded.
            content.append(key).append('=').append(map.get(key));
        }
        String sign = "";
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            // The content bytes are taken as UTF-8, the same charset that the order parameters
            // declare.
            signature.update(content.toString().getBytes("UTF-8"));
            // NO_WRAP keeps the base64 on one line, with no newline inside the value.
            sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            ALog.e(TAG, "signing the order failed: " + e);
        }
        // Base64 output can contain '+', '/' and '=', so it is encoded before it goes into the
        // query. An empty signature yields just "sign=".
        return "sign=" + encode(sign);
    }

    /**
     * Sorts a copy of the keys by natural String order and leaves the map untouched.
     */
    private static List<String> sortedKeys(Map<String, String> map) {
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        return keys;
    }

    /**
     * A null value becomes the empty string. UTF-8 must exist on every Java platform, so the
     * checked exception is rethrown unchecked.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Requests province, city and district lists and bank names from the server through
 * processWithJSON, which BaseRequest supplies. Each method passes a path, the caller's what code
 * and optional name-value pairs. Each method also passes a callback. On a successful response, the
 * callback turns the "data" array into a list of SetStoreInfoBean and stores it in res.obj. An
 * unsuccessful response is left as the callback received it.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.request;

import android.os.Handler;

import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SetStoreInfoBean;
import com.lovely3x.common.beans.City;
import com.lovely3x.common.managements.CityManager;
import com.lovely3x.common.requests.impl.HandlerRequestImpl;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.Response;
import com.lovely3x.jsonparser.model.JSONObject;

public class MineRequest extends BaseRequest {
    public MineRequest(Handler handler) {
        super(handler);
    }

    public void GetPrvinceUrl(int what) {
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    // The parsed list replaces the raw result in res.obj, so whoever receives this
                    // response reads a list rather than JSON.
                    res.obj = result.getJSONArray("data").createObjects(SetStoreInfoBean.class);
                    ALog.e("BaseRequest", "获取省份信息---------------------》" + result);
                }
            }
        }, "/systemcontroller/getprvince.do", what);
    }

    /**
     * Calls the same bank endpoint as GetSearchBankNameUrl but sends no "bankname" pair, so no
     * name filter is applied.
     */
    public void GetBankNameUrl(int what) {
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(SetStoreInfoBean.class);
                    ALog.e("BaseRequest", "获取省份信息---------------------》" + result);
                }
            }
        }, "/systemcontroller/getAllBank.do", what);
    }

    /**
     * 银行名称查询
     * */
    public void GetSearchBankNameUrl(String bankname,int what) {
        // Extra request parameters follow what as alternating name and value arguments; here the
        // single pair is "bankname" with the caller's text.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(SetStoreInfoBean.class);
                    ALog.e("BaseRequest", "获取省份信息---------------------》" + result);
                }
            }
        }, "/systemcontroller/getAllBank.do", what,"bankname",bankname);
    }

    /**
     * The province id is sent as "pid"; the callback maps the reply into the same SetStoreInfoBean
     * type used for provinces.
     */
    public void GetCityUrl(String pid, int what) {
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(SetStoreInfoBean.class);
                    ALog.e("BaseRequest", "获取市信息---------------------》" + result);
                }
            }
        }, "/systemcontroller/getcity.do", what,"pid",pid);
    }

    public void GetZoneUrl(String cid, int what) {
        // The current city is read once, when the call is made, not when the reply arrives.
        City city = CityManager.getInstance().getCity();
        // A cid of "-1" is sent as an empty string, and a missing current city sends an empty
        // "cityname". For example, GetZoneUrl("-1", what) with no city set sends cid "" and
        // cityname "".
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(SetStoreInfoBean.class);
                    ALog.e("BaseRequest", "获取区信息---------------------》" + result);
                }
            }
        }, "/systemcontroller/getdistrict.do", what,"cid","-1".equals(cid)?"":cid,"cityname",city==null?"":city.getName());
    }

}

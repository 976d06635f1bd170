/*
 * Declares the Retrofit endpoints for member-card consumption records, payment codes, card
 * consumption and cloud-point rules. Retrofit turns each method into a Call bound to
 * Constant.BASE_URL. The GET methods put the map entries into the query string. The POST methods
 * are form-encoded and send the map as form fields, so each @FieldMap must stay paired with
 * @FormUrlEncoded. Three calls decode into models through the Gson converter.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.http;

import com.belmemex.sevenstarboss.sevenstarbossverison.http.model.ResponseClubCardListModel;
import com.belmemex.sevenstarboss.sevenstarbossverison.http.response.BaseResponse;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface HttpApi {
    /**We do http get / post request by this interface */

    /**
     * 获取会员卡消费详情列表接口
     *
     * @param params 查询参数
     * @return Call Object
     */
    @GET("cardcontroller/getConsume.do")
    Call<ResponseClubCardListModel> getClubCardList(@QueryMap Map<String, String> params);

    /**
     * -	获取收款码接口
     *
     * @param params 表单参数
     * @return Call
     */
    @FormUrlEncoded
    @POST("cardcontroller/pushCode.do")
    Call<BaseResponse> getClubCardGatheringCode(@FieldMap Map<String, String> params);

    /**
     * 会员卡消费接口
     * <p/>
     *
     * @param params 表单参数
     * @return Call object
     */
    @FormUrlEncoded
    @POST("cardcontroller/cardConsume.do")
    Call<BaseResponse> clubCardConsume(@FieldMap Map<String, String> params);

    /**
     * 选择云点数量接口
     *
     * @param params 查询参数
     * @return Call object
     */
    @GET("systemcontroller/buyCloudRules.do")
    Call<JsonObject> chooseCloudPointNumber(@QueryMap Map<String, String> params);
}

/*
 * Lazily builds one Retrofit-backed HttpApi with a Gson converter and gives the same instance to
 * every caller.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.http;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    /**
     * Http api instance
     */
    private static HttpApi httpApi;

    /**
     * Create http api instance
     *
     * @return Http api instance
     */
    public static HttpApi createHttpApiInstance() {
        // The first call builds the client and later calls reuse the cached instance, so BASE_URL
        // is read only once.
        if (httpApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            httpApi = retrofit.create(HttpApi.class);
        }
        return httpApi;
    }

}

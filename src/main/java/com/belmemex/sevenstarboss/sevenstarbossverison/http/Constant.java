/*
 * Holds the base URL for HTTP calls, which the retrofit.base.url system property can override.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.http;

public class Constant {
    /**
     * Base url
     */
    public static final String BASE_URL = System.getProperty("retrofit.base.url", "http://server.example/sevencloud/");
}

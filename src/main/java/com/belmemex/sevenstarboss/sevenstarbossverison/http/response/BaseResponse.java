/*
 * Generic response body that Gson fills from the server reply: string code, message and response
 * text, plus a nested ErrorModel.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.http.response;

import com.belmemex.sevenstarboss.sevenstarbossverison.http.model.ErrorModel;

public class BaseResponse {
    /**
     * Response code
     * code : string
     * message : string
     * response : string
     * error : error model
     */
    public String code;
    public String message;
    public String response;
    public ErrorModel error;
}

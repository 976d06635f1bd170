/*
 * Error payload with a numeric code and a message, which toString formats as ErrorModel [code=...,
 * msg=...].
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.http.model;

public class ErrorModel {
    public int code;
    public String msg;

    @Override
    public String toString() {
        return "ErrorModel [code=" + code + ", msg=" + msg + "]";
    }

}

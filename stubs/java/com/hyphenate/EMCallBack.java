/* Stand-in for the Hyphenate/Easemob chat service SDK (the real SDK and its server can't be had):
 * result callback of an asynchronous chat call (login, logout, sending). */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}

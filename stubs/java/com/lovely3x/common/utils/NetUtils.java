/* Replacement of the com.lovely3x common library (not served): network state through the application context. */
package com.lovely3x.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lovely3x.common.CommonApplication;

public final class NetUtils {

    private NetUtils() {
    }

    /** true when a network is connected (also true when the state can not be read) */
    public static boolean hasNetWork() {
        Context context = CommonApplication.getInstance();
        if (context == null) return true;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return true;
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            return true;
        }
    }
}

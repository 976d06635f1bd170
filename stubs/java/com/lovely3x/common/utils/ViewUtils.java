/* Replacement of the com.lovely3x UI library (not served): size helpers using the application's display metrics. */
package com.lovely3x.common.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.lovely3x.common.CommonApplication;

public final class ViewUtils {

    private ViewUtils() {
    }

    private static DisplayMetrics metrics() {
        CommonApplication app = CommonApplication.getInstance();
        return app != null ? app.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    /** dp to pixels, rounded */
    public static int dp2pxF(float dp) {
        return Math.round(dp * metrics().density);
    }

    /** screen width in pixels */
    public static int getWidth() {
        return metrics().widthPixels;
    }

    /** screen height in pixels */
    public static int getHeight() {
        return metrics().heightPixels;
    }
}

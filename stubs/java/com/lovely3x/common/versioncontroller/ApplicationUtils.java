/* Replacement of the com.lovely3x common library (not served): the installed package's version. */
package com.lovely3x.common.versioncontroller;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ApplicationUtils {

    private ApplicationUtils() {
    }

    /** the version of context's package, or null when it can not be read */
    @SuppressWarnings("deprecation")
    public static Version getCurrentPackageVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new Version(info.versionName, info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}

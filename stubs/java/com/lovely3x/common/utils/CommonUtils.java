/* Replacement of the com.lovely3x UI library (not served): small static helpers (placeholder data, time text,
 * reflection, process name, phone/password checks, URI to loadable path). */
package com.lovely3x.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class CommonUtils {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern DIGITS = Pattern.compile("^\\d+$");

    private CommonUtils() {
    }

    /** n instances of cls made with its no-arg constructor (placeholder rows) */
    public static <T> List<T> createRangeData(Class<T> cls, int n) {
        List<T> list = new ArrayList<>();
        try {
            Constructor<T> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            for (int i = 0; i < n; i++) list.add(c.newInstance());
        } catch (Exception e) {
            ALog.e("CommonUtils", e);
        }
        return list;
    }

    /** a point in time as "yyyy-MM-dd HH:mm" */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** the field named name declared in cls or one of its superclasses, or null */
    public static Field getFieldUntilObject(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /** the name of the current process, or null */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) return info.processName;
            }
        }
        return context.getPackageName();
    }

    /** a usable password: 6 to 20 characters, not digits only */
    public static boolean isCorrectPassword(String pwd) {
        return !TextUtils.isEmpty(pwd) && pwd.length() >= 6 && pwd.length() <= 20 && !DIGITS.matcher(pwd).matches();
    }

    /** an 11-digit mainland mobile number starting with 1 */
    public static boolean isMobilePhone(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /** a URI string Universal Image Loader can load (file://, content://, http://...) */
    public static String parsePath(Uri uri) {
        if (uri == null) return null;
        if (uri.getScheme() == null) return "file://" + uri.getPath();
        return uri.toString();
    }
}

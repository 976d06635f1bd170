/* Replacement of the com.lovely3x UI library (not served): the base of every screen. A main-thread Handler hands
 * each Message carrying a Response to handleResponseMessage; toasts, a progress dialog, activity launching with
 * key/value extras, the login redirect, activity-result listeners and status-bar tint. */
package com.lovely3x.common.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.lovely3x.common.CommonApplication;
import com.lovely3x.common.R;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CommonActivity extends AppCompatActivity {

    /** Told of every activity result this activity receives (fragments register themselves). */
    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /** Colours for the system bars. */
    public static class Tint {
        public boolean mApplyStatusBar;
        public boolean mApplyNavigationBar;
        public int mStatusBarColor;
        public int mNavigationBarColor;
    }

    protected final String TAG = getClass().getSimpleName();

    protected CommonActivity mActivity;

    private final List<ActivityResultListener> mResultListeners = new CopyOnWriteArrayList<>();

    private ProgressDialog mProgressDialog;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof Response) {
                if (!isFinishing()) handleResponseMessage(msg, (Response) msg.obj);
            } else {
                handleOtherMessage(msg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        ActivityManager.add(this);
    }

    @Override
    protected void onDestroy() {
        dismissProgressCircle();
        mHandler.removeCallbacksAndMessages(null);
        ActivityManager.remove(this);
        super.onDestroy();
    }

    /** main-thread Handler; a Message whose obj is a Response goes to handleResponseMessage */
    public Handler getHandler() {
        return mHandler;
    }

    /** a request's result (msg.what is the request's what); runs on the main thread */
    protected void handleResponseMessage(Message msg, Response response) {
    }

    /** any other Message sent to getHandler() */
    protected void handleOtherMessage(Message msg) {
    }

    // ---- toasts and progress ----

    public void showToast(String text) {
        if (text != null) Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showLongToast(String text) {
        if (text != null) Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void showProgressCircle() {
        showProgressCircle(true, getString(R.string.lovely3x_please_wait));
    }

    public void showProgressCircle(boolean cancelable) {
        showProgressCircle(cancelable, getString(R.string.lovely3x_please_wait));
    }

    public void showProgressCircle(int msgResId) {
        showProgressCircle(true, getString(msgResId));
    }

    protected void showProgressCircle(boolean cancelable, String message) {
        if (isFinishing()) return;
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setIndeterminate(true);
        }
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(message);
        if (!mProgressDialog.isShowing()) mProgressDialog.show();
    }

    public void dismissProgressCircle() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (RuntimeException e) {
                ALog.e(TAG, e);
            }
        }
    }

    /** a colour value from its resource id */
    public int getColor(int colorResId, boolean compat) {
        return ContextCompat.getColor(this, colorResId);
    }

    // ---- launching ----

    public void launchActivity(Class<?> cls) {
        launchActivity(cls, (Bundle) null, false);
    }

    public void launchActivity(Class<?> cls, Bundle extras) {
        launchActivity(cls, extras, false);
    }

    /** starts cls with extras; finishSelf finishes this activity afterwards */
    public void launchActivity(Class<?> cls, Bundle extras, boolean finishSelf) {
        Intent intent = new Intent(this, cls);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
        if (finishSelf) finish();
    }

    /**
     * key/value pairs become extras. An odd count that starts with a Boolean means: that flag finishes this
     * activity, the rest are pairs; a dangling last element is ignored.
     */
    public void launchActivity(Class<?> cls, Object... keyValues) {
        boolean[] finish = new boolean[1];
        Bundle extras = toExtras(keyValues, finish);
        launchActivity(cls, extras, finish[0]);
    }

    public void launchActivityForResult(Class<?> cls, int requestCode) {
        launchActivityForResult(cls, requestCode, (Bundle) null);
    }

    public void launchActivityForResult(Class<?> cls, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) intent.putExtras(extras);
        startActivityForResult(intent, requestCode);
    }

    public void launchActivityForResult(Class<?> cls, int requestCode, Object... keyValues) {
        launchActivityForResult(cls, requestCode, toExtras(keyValues, new boolean[1]));
    }

    /** as launchActivity, but opens the login screen instead when nobody is signed in */
    public void launchActivityNeedLogin(Class<?> cls, Object... keyValues) {
        if (UserManager.getInstance().isSigned()) {
            launchActivity(cls, keyValues);
        } else {
            launchLoginActivity();
        }
    }

    public void launchLoginActivity() {
        launchLoginActivity(null, false, false);
    }

    /**
     * Opens the login screen.
     *
     * @param clearOthers finish every other screen and start login in a fresh task
     * @param finishSelf  finish this screen too
     */
    public void launchLoginActivity(Bundle extras, boolean clearOthers, boolean finishSelf) {
        CommonApplication app = CommonApplication.getInstance();
        Class<? extends Activity> login = app != null ? app.getLoginActivity() : null;
        if (login == null) {
            ALog.e(TAG, "No login activity known");
            return;
        }
        Intent intent = new Intent(this, login);
        if (extras != null) intent.putExtras(extras);
        if (clearOthers) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        if (clearOthers) {
            ActivityManager.finishAll(null);
        } else if (finishSelf) {
            finish();
        }
    }

    /** builds extras from key/value pairs (see launchActivity); finishFlag[0] receives a leading Boolean */
    @SuppressWarnings("unchecked")
    public static Bundle toExtras(Object[] keyValues, boolean[] finishFlag) {
        Bundle b = new Bundle();
        if (keyValues == null || keyValues.length == 0) return b;
        int start = 0;
        if (keyValues.length % 2 == 1 && keyValues[0] instanceof Boolean) {
            if (finishFlag != null && finishFlag.length > 0) finishFlag[0] = (Boolean) keyValues[0];
            start = 1;
        }
        for (int i = start; i + 1 < keyValues.length; i += 2) {
            putExtra(b, String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return b;
    }

    @SuppressWarnings("unchecked")
    public static void putExtra(Bundle b, String key, Object v) {
        if (v == null) b.putString(key, null);
        else if (v instanceof String) b.putString(key, (String) v);
        else if (v instanceof Integer) b.putInt(key, (Integer) v);
        else if (v instanceof Long) b.putLong(key, (Long) v);
        else if (v instanceof Boolean) b.putBoolean(key, (Boolean) v);
        else if (v instanceof Double) b.putDouble(key, (Double) v);
        else if (v instanceof Float) b.putFloat(key, (Float) v);
        else if (v instanceof Short) b.putShort(key, (Short) v);
        else if (v instanceof Byte) b.putByte(key, (Byte) v);
        else if (v instanceof Character) b.putChar(key, (Character) v);
        else if (v instanceof Bundle) b.putBundle(key, (Bundle) v);
        else if (v instanceof Parcelable) b.putParcelable(key, (Parcelable) v);
        else if (v instanceof CharSequence) b.putCharSequence(key, (CharSequence) v);
        else if (v instanceof int[]) b.putIntArray(key, (int[]) v);
        else if (v instanceof long[]) b.putLongArray(key, (long[]) v);
        else if (v instanceof String[]) b.putStringArray(key, (String[]) v);
        else if (v instanceof Parcelable[]) b.putParcelableArray(key, (Parcelable[]) v);
        else if (v instanceof ArrayList && isParcelableList((ArrayList<?>) v)) {
            b.putParcelableArrayList(key, (ArrayList<? extends Parcelable>) v);
        } else if (v instanceof Serializable) b.putSerializable(key, (Serializable) v);
        else b.putString(key, String.valueOf(v));
    }

    private static boolean isParcelableList(ArrayList<?> list) {
        if (list.isEmpty()) return false;
        for (Object o : list) {
            if (!(o instanceof Parcelable)) return false;
        }
        return true;
    }

    // ---- activity results ----

    public void addActivityResultListener(ActivityResultListener listener) {
        if (listener != null && !mResultListeners.contains(listener)) mResultListeners.add(listener);
    }

    public void removeActivityResultListener(ActivityResultListener listener) {
        mResultListeners.remove(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dispatchOnActivityForResultEvent(requestCode, resultCode, data);
    }

    /** the library's result hook; tells the registered listeners */
    protected void dispatchOnActivityForResultEvent(int requestCode, int resultCode, Intent data) {
        for (ActivityResultListener l : mResultListeners) {
            l.onActivityResult(requestCode, resultCode, data);
        }
    }

    // ---- system bars ----

    /** colours the status bar (and the navigation bar) with the given colour resources (0 = the current colour) */
    public void applyTranslationStatusBarAndNavigationBar(boolean statusBar, boolean navigationBar, int statusBarTintResId, int navigationBarTintResId) {
        Tint tint = new Tint();
        tint.mApplyStatusBar = statusBar;
        tint.mApplyNavigationBar = navigationBar;
        if (statusBarTintResId != 0) tint.mStatusBarColor = ContextCompat.getColor(this, statusBarTintResId);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) tint.mStatusBarColor = getWindow().getStatusBarColor();
        if (navigationBarTintResId != 0) tint.mNavigationBarColor = ContextCompat.getColor(this, navigationBarTintResId);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) tint.mNavigationBarColor = getWindow().getNavigationBarColor();
        applyTranslationStatusBarAndNavigationBar(tint);
    }

    public void applyTranslationStatusBarAndNavigationBar(Tint tint) {
        if (tint == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        if (tint.mApplyStatusBar) getWindow().setStatusBarColor(tint.mStatusBarColor);
        if (tint.mApplyNavigationBar) getWindow().setNavigationBarColor(tint.mNavigationBarColor);
    }
}

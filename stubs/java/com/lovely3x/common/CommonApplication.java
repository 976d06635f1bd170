/* Replacement of the com.lovely3x UI library (not served): the application base. Keeps the instance, sets up the
 * image loader, holds the shared OkHttp client and the hooks the app's Application may override. */
package com.lovely3x.common;

import android.app.Activity;
import android.app.Application;

import com.lovely3x.imageloader.ImageDisplayOptions;
import com.lovely3x.imageloader.ImageLoader;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class CommonApplication extends Application {

    private static CommonApplication sInstance;

    private OkHttpClient mOkHttpClient;

    public static CommonApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ImageLoader.ensureInit(this);
        initSlowEvent();
    }

    /** Work done once after start (the app initialises its SDKs here); the base does nothing more. */
    public void initSlowEvent() {
    }

    /** default image options: the loading-failure picture while loading and on failure */
    public ImageDisplayOptions.Builder getImageLoaderDisplayOptionsBuilder() {
        return new ImageDisplayOptions.Builder().showImageOnLoading(getLoadingFailureResId()).showImageOnFail(getLoadingFailureResId());
    }

    /** the picture shown where an image could not be loaded */
    public int getLoadingFailureResId() {
        return R.drawable.lovely3x_img_failure;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return mOkHttpClient;
    }

    /**
     * The login screen launchLoginActivity opens. The default is the app's ui.activities.LoginActivity;
     * override to name another one.
     */
    @SuppressWarnings("unchecked")
    public Class<? extends Activity> getLoginActivity() {
        try {
            return (Class<? extends Activity>) Class.forName(getPackageName() + ".ui.activities.LoginActivity");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}

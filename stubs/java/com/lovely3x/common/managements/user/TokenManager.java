/* Replacement of the com.lovely3x common library (not served): the session token, kept in SharedPreferences
 * so it survives restarts (made again for a new Application, as each Robolectric test has). */
package com.lovely3x.common.managements.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.lovely3x.common.CommonApplication;

public class TokenManager {

    private static final String PREFS = "lovely3x_token";
    private static final String KEY_TOKEN = "token";

    private static TokenManager sInstance;

    private final Context mContext;
    private final SharedPreferences mPrefs;
    private String mToken;

    public static synchronized TokenManager getInstance() {
        CommonApplication app = CommonApplication.getInstance();
        if (sInstance == null || (app != null && sInstance.mContext != app.getApplicationContext())) {
            sInstance = new TokenManager(CommonApplication.getInstance());
        }
        return sInstance;
    }

    /** @param context any context; null keeps the token in memory only */
    public TokenManager(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        if (app == null) app = context;
        mContext = app;
        mPrefs = app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        mToken = mPrefs == null ? null : mPrefs.getString(KEY_TOKEN, null);
    }

    /** the token, or null when none is stored */
    public synchronized String getTokeValue() {
        return mToken;
    }

    /** stores the token; null removes it */
    public synchronized void setTokenValue(String token) {
        mToken = token;
        if (mPrefs != null) {
            if (token == null) mPrefs.edit().remove(KEY_TOKEN).commit();
            else mPrefs.edit().putString(KEY_TOKEN, token).commit();
        }
    }

    public void clear() {
        setTokenValue(null);
    }
}

/* Replacement of the com.lovely3x version check library (not served): the launch screen. After the layout
 * lifecycle it checks the version (when getVersionCheckUrl() is set) and calls onEntry(isFirstEntry), where
 * isFirstEntry is true on the first launch after install. */
package com.lovely3x.versionchecklibrary;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.lovely3x.common.activities.BaseCommonActivity;

public abstract class VersionCheckLauncherActivity extends BaseCommonActivity {

    private static final String PREFS = "lovely3x_launcher";
    private static final String KEY_ENTERED = "entered";

    /** true: check the version before entering */
    public abstract boolean foreVersionCheck();

    /** the version file's address; null = no check */
    public abstract String getVersionCheckUrl();

    /** go on into the app */
    public abstract void onEntry(boolean isFirstEntry);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        boolean first = !prefs.getBoolean(KEY_ENTERED, false);
        if (first) prefs.edit().putBoolean(KEY_ENTERED, true).apply();
        String url = getVersionCheckUrl();
        if (foreVersionCheck() && !TextUtils.isEmpty(url)) {
            VersionChecker.getInstance().check(this, url, true);
        }
        onEntry(first);
    }
}

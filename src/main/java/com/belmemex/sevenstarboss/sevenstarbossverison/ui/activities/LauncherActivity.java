/*
 * Entry screen built on the version-check launcher base: it turns forced checking off, supplies no
 * check URL, has no layout of its own, and goes straight to MainActivity on entry.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.lovely3x.versionchecklibrary.VersionCheckLauncherActivity;

public class LauncherActivity extends VersionCheckLauncherActivity {
    @Override
    public boolean foreVersionCheck() {
        return false;
    }

    @Override
    public String getVersionCheckUrl() {
        return null;
    }

    @Override
    public void onEntry(boolean isFirstEntry) {
        // Opens MainActivity with no extras on every entry, first or not.
        launchActivity(MainActivity.class, null, true);
    }

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onViewInitialized() {

    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }
}

/*
 * Launch screen that shows a splash image and then routes the user onward. The version-check base
 * class calls onEntry, which posts a short delayed task on the activity handler. That task opens
 * the guide on first entry, the main screen when a user is signed in, or the login screen
 * otherwise. It finishes this activity in every branch.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.common.GuideActivity;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.imageloader.ImageDisplayOptions;
import com.lovely3x.imageloader.ImageLoader;
import com.lovely3x.versionchecklibrary.VersionCheckLauncherActivity;

public class FristLoginActivity extends VersionCheckLauncherActivity {

    @Bind(R.id.iv_activity_launcher_ad_img)
    ImageView iv_activity_launcher_ad_img;

    private Runnable mDelayRunnable;

    private boolean isDestoried;

    @Override
    protected int getContentView() {
        return R.layout.activity_frist;
    }

    @Override
    protected void onViewInitialized() {
        String uri="http://launcher-assets.example/data/img/splash.jpg";
        // Loads the splash image from a fixed remote address with default display options.
        ImageLoader.getInstance().display(iv_activity_launcher_ad_img, uri, new ImageDisplayOptions.Builder().build());
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Runs after binding; it does nothing here, and subclasses may override it.
        cacheViewToPool();

    }

    protected void cacheViewToPool() {
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void applyTranslationStatusBarAndNavigationBar(boolean hasStatusBarTintView, boolean hasNavigationBarTintView, int statusBarColor, int navigationBarColor) {

    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean foreVersionCheck() {
        return false;
    }

    @Override
    public String getVersionCheckUrl() {
        return null;
    }

    @Override
    public void onEntry(final boolean isFirstEntry) {
        // The 10 is the delay given to postDelayed, which counts in milliseconds.
        long delay = 10;
        mDelayRunnable = new Runnable() {
            @Override
            public void run() {

                if (isFirstEntry) {
                    launchActivity(GuideActivity.class);
                    finish();
                } else if (UserManager.getInstance().isSigned()) {
                    // Only this branch passes extra arguments; the other two launches use the
                    // shorter overload.
                    launchActivity(MainActivity.class, null, true);
                    finish();
                } else {

                    launchActivity(LoginActivity.class);
                    finish();
                }

            }
        };
        getHandler().postDelayed(mDelayRunnable, delay);
    }


}

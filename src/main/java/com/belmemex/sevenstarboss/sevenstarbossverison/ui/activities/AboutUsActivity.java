/*
 * Shows the app name and the installed version, and starts a version check when the user asks for
 * one. The version is read from the package info once the views exist and is shown through the
 * format_version_name pattern. The check asks for /version/version.xml, a path joined by URLConst,
 * and leaves the outcome to versionCheck.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.URLConst;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.versioncontroller.ApplicationUtils;
import com.lovely3x.common.versioncontroller.Version;

/**
 * 关于我们
 */

public class AboutUsActivity extends TitleActivity {
    @Bind(R.id.nowversion)
    TextView nowversion;
    @Bind(R.id.appname)
    TextView appname;

    @Override
    protected int getContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.about_us));
    }

    @Override
    protected void onViewInitialized() {
        appname.setText(getString(R.string.app_name));
        getViewDivider().setVisibility(View.VISIBLE);

        Version v = ApplicationUtils.getCurrentPackageVersion(this);

        String versionName = getString(R.string.default_version);

        // getCurrentPackageVersion can return null, so default_version stays in place unless a
        // Version comes back. When one does, its version name replaces the default before
        // formatting.
        if (v != null) {
            versionName = v.getVersionName();
        }

        nowversion.setText(String.format(getString(R.string.format_version_name), versionName));
    }

    @OnClick(value = {R.id.check_for_updates})
    void OnClicked(@NonNull View view) {
        switch (view.getId()) {
            case R.id.check_for_updates:
                showToast(R.string.version_checking);
                versionCheck(URLConst.getInstance().concatAction("/version/version.xml"), false);
                break;
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

}

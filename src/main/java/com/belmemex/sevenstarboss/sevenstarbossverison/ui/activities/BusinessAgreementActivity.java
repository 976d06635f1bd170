/*
 * Shows a fixed business-agreement screen. It sets only its layout and title, and sends no
 * requests and keeps no state.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;

/**
 * 描述: 业务协议
 */
public class BusinessAgreementActivity extends TitleActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_bussiness_agreement;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.busness_agreenment));
    }

    /**
     * The content comes entirely from the layout, so there is nothing to set up after the views
     * are created, and nothing to restore.
     */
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

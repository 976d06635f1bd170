/*
 * Lets the user choose a shop location. It starts the shared LocationManager, checks it once a
 * second until a location is available, and shows the coordinates. On confirm it returns the typed
 * address and the coordinates, as strings, to the caller. The check is a Runnable on the activity
 * handler that readLocation cancels and posts again, so at most one is pending; onDestroy cancels
 * it and stops the manager.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.gaode;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.beans.LocationWrapper;
import com.lovely3x.common.managements.LocationManager;

/**
 * 选择店铺位置: 显示设备当前位置 (库的 LocationManager), 用户填写或确认详细地址后,
 * 以结果码 {@link #RESULT_CODE_LOCATION} 交回 addname / lng / lat (字符串).
 */
public class LocationSourceActivity extends TitleActivity implements View.OnClickListener {

    /**
     * This is used as the result code itself, so the caller must compare resultCode with this
     * value, not with RESULT_OK.
     */
    public static final int RESULT_CODE_LOCATION = 40001;
    public static final String EXTRA_ADDRESS_NAME = "addname";
    public static final String EXTRA_LONGITUDE = "lng";
    public static final String EXTRA_LATITUDE = "lat";

    /**
     * 尚未得到位置时, 每隔这么久再读一次.
     */
    private static final long POLL_INTERVAL = 1000L;

    private TextView mTvPosition;
    private EditText mEtAddress;
    private LocationWrapper mLocation;

    /**
     * Calls readLocation again, which queues this runnable once more while there is still no
     * location.
     */
    private final Runnable mPollLocation = new Runnable() {
        @Override
        public void run() {
            readLocation();
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_location_source;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.screens_location_title);
        mTvPosition = (TextView) findViewById(R.id.tv_location_source_position);
        mEtAddress = (EditText) findViewById(R.id.et_location_source_address);
        findViewById(R.id.tv_location_source_relocate).setOnClickListener(this);
        findViewById(R.id.tv_location_source_confirm).setOnClickListener(this);
    }

    @Override
    protected void onViewInitialized() {
        LocationManager.getInstance().start();
        readLocation();
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    private void readLocation() {
        // Removing any queued check first keeps at most one pending when readLocation is called
        // from onViewInitialized, the relocate button or the check itself.
        getHandler().removeCallbacks(mPollLocation);
        mLocation = LocationManager.getInstance().getCurrentLocation();
        if (mLocation == null) {
            mTvPosition.setText(R.string.screens_locating);
            // Checking repeats every POLL_INTERVAL until getCurrentLocation returns a value, with
            // no limit on the number of tries.
            getHandler().postDelayed(mPollLocation, POLL_INTERVAL);
        } else {
            mTvPosition.setText(getString(R.string.screens_location_format,
                    String.valueOf(mLocation.getLongitude()), String.valueOf(mLocation.getLatitude())));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_location_source_relocate) {
            // Clearing the old location makes confirm refuse until readLocation stores a new one.
            mLocation = null;
            LocationManager.getInstance().start();
            readLocation();
            return;
        }
        String address = mEtAddress.getText().toString().trim();
        // A location is required first, then a non-empty address; both must be present before a
        // result is returned.
        if (mLocation == null) {
            showToast(R.string.screens_location_not_ready);
        } else if (TextUtils.isEmpty(address)) {
            showToast(R.string.screens_location_address_empty);
        } else {
            Intent data = new Intent();
            data.putExtra(EXTRA_ADDRESS_NAME, address);
            // Coordinates are sent as text via String.valueOf, so the caller reads them with
            // getStringExtra and must parse them.
            data.putExtra(EXTRA_LONGITUDE, String.valueOf(mLocation.getLongitude()));
            data.putExtra(EXTRA_LATITUDE, String.valueOf(mLocation.getLatitude()));
            setResult(RESULT_CODE_LOCATION, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The pending check is removed before the manager stops, so readLocation never runs after
        // the activity is gone.
        getHandler().removeCallbacks(mPollLocation);
        LocationManager.getInstance().stop();
        super.onDestroy();
    }
}

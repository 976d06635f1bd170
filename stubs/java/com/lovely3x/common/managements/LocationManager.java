/* Replacement of the com.lovely3x common library (not served): the device's current position, read through
 * android.location (GPS and network providers) between start() and stop(). */
package com.lovely3x.common.managements;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;

import com.lovely3x.common.CommonApplication;
import com.lovely3x.common.beans.LocationWrapper;

import java.util.List;

public class LocationManager implements LocationListener {

    private static final String[] PROVIDERS = {
            android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER};

    private static LocationManager sInstance;

    private volatile LocationWrapper mCurrent;
    private boolean mStarted;

    public static synchronized LocationManager getInstance() {
        if (sInstance == null) sInstance = new LocationManager();
        return sInstance;
    }

    private android.location.LocationManager system() {
        Context context = CommonApplication.getInstance();
        return context == null ? null : (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Starts listening for fixes (needs the location permission; without it nothing happens). */
    public synchronized void start() {
        if (mStarted) return;
        android.location.LocationManager lm = system();
        if (lm == null) return;
        List<String> available = lm.getAllProviders();
        for (String p : PROVIDERS) {
            if (available == null || !available.contains(p)) continue;
            try {
                lm.requestLocationUpdates(p, 1000L, 0f, this, Looper.getMainLooper());
                mStarted = true;
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or provider: the last known fix is all we get
            }
        }
        readLastKnown(lm);
    }

    /** Stops listening; the last fix stays available. */
    public synchronized void stop() {
        android.location.LocationManager lm = system();
        if (lm != null) {
            try {
                lm.removeUpdates(this);
            } catch (SecurityException e) {
                // nothing registered
            }
        }
        mStarted = false;
    }

    /** the newest fix, or null when none is known */
    public LocationWrapper getCurrentLocation() {
        if (mCurrent == null) {
            android.location.LocationManager lm = system();
            if (lm != null) readLastKnown(lm);
        }
        return mCurrent;
    }

    private void readLastKnown(android.location.LocationManager lm) {
        for (String p : PROVIDERS) {
            try {
                Location last = lm.getLastKnownLocation(p);
                if (last != null) update(last);
            } catch (SecurityException | IllegalArgumentException e) {
                // not allowed or no such provider
            }
        }
    }

    private void update(Location location) {
        LocationWrapper current = mCurrent;
        if (current == null || location.getTime() >= current.getTime()) {
            mCurrent = new LocationWrapper(location);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) update(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}

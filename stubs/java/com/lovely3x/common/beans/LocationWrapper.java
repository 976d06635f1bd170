/* Replacement of the com.lovely3x common library (not served): a location fix (latitude/longitude, 0 when unknown). */
package com.lovely3x.common.beans;

import android.location.Location;

public class LocationWrapper {

    private double latitude;
    private double longitude;
    private long time;
    private String provider;

    public LocationWrapper() {
    }

    public LocationWrapper(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LocationWrapper(Location location) {
        this(location.getLatitude(), location.getLongitude());
        this.time = location.getTime();
        this.provider = location.getProvider();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getTime() {
        return time;
    }

    public String getProvider() {
        return provider;
    }

    @Override
    public String toString() {
        return "LocationWrapper{latitude=" + latitude + ", longitude=" + longitude + ", provider=" + provider + '}';
    }
}

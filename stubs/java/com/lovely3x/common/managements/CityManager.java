/* Replacement of the com.lovely3x common library (not served): the city the user works in, kept in SharedPreferences. */
package com.lovely3x.common.managements;

import android.content.Context;
import android.content.SharedPreferences;

import com.lovely3x.common.CommonApplication;
import com.lovely3x.common.beans.City;

public class CityManager {

    private static final String PREFS = "lovely3x_city";

    private static CityManager sInstance;

    private City mCity;
    private boolean mLoaded;

    public static synchronized CityManager getInstance() {
        if (sInstance == null) sInstance = new CityManager();
        return sInstance;
    }

    private SharedPreferences prefs() {
        Context context = CommonApplication.getInstance();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** the chosen city, or null */
    public synchronized City getCity() {
        if (!mLoaded) {
            SharedPreferences sp = prefs();
            if (sp != null) {
                mLoaded = true;
                String name = sp.getString("name", null);
                if (name != null) mCity = new City(name, sp.getString("code", null));
            }
        }
        return mCity;
    }

    public synchronized void setCity(City city) {
        mCity = city;
        mLoaded = true;
        SharedPreferences sp = prefs();
        if (sp != null) {
            if (city == null || city.getName() == null) sp.edit().clear().apply();
            else sp.edit().putString("name", city.getName()).putString("code", city.getCode()).apply();
        }
    }
}

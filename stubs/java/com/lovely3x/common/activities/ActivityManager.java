/* Replacement of the com.lovely3x UI library (not served): the stack of live activities (oldest first). */
package com.lovely3x.common.activities;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityManager {

    private static final List<Activity> sActivities = new ArrayList<>();

    private ActivityManager() {
    }

    /** a copy of the live activities, oldest first */
    public static synchronized List<Activity> getActivities() {
        return new ArrayList<>(sActivities);
    }

    static synchronized void add(Activity activity) {
        if (!sActivities.contains(activity)) sActivities.add(activity);
    }

    static synchronized void remove(Activity activity) {
        sActivities.remove(activity);
    }

    /** finishes every live activity except keep (may be null) */
    public static void finishAll(Activity keep) {
        for (Activity a : getActivities()) {
            if (a != keep && !a.isFinishing()) a.finish();
        }
    }
}

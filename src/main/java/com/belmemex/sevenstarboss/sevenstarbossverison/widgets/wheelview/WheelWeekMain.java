/*
 * Adds nothing to WheelMain. It passes both constructor arguments through, so it builds and reads
 * the same year, month and day pickers.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.widgets.wheelview;

import android.view.View;

/**
 * Week-style variant of the date picker; the club-card screen only keeps a field of this type and
 * picks days through WheelMain.
 */
public class WheelWeekMain extends WheelMain {

    public WheelWeekMain(View view, boolean hasSelectTime) {
        super(view, hasSelectTime);
    }
}

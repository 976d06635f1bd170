/* Replacement of the shizhefei ViewPagerIndicator library (not served): the mark drawn under/behind the selected tab. */
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;
import android.graphics.Rect;

public interface ScrollBar {

    /** where the mark sits in the tab; CENTENT_BACKGROUND (sic) is drawn behind the tab views */
    enum Gravity {
        TOP, TOP_FLOAT, BOTTOM, BOTTOM_FLOAT, CENTENT, CENTENT_BACKGROUND
    }

    Gravity getGravity();

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    void draw(Canvas canvas, Rect bounds);
}

/*
 * A bare View subclass whose one- and two-argument constructors chain to the three-argument one
 * with a null attribute set and default style 0, adding only a currentIndex field.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 简易的滚动条
 */

public class SimpleScrollBarView extends View {

    private int currentIndex;


    public SimpleScrollBarView(Context context) {
        this(context, null);
    }

    public SimpleScrollBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleScrollBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}

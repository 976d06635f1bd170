/*
 * Overrides only measuring. Width is measured as the parent asks, and height is replaced with a
 * very large AT_MOST limit.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that measures its full height, so it shows every cell when placed inside a list row
 * or a ScrollView.
 */
public class EnoughHeightGridView extends GridView {

    public EnoughHeightGridView(Context context) {
        super(context);
    }

    public EnoughHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnoughHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // that fits without touching them. AT_MOST with that size lets the grid grow to the full
        // height of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

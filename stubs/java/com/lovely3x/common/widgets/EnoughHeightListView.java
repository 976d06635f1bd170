/* Replacement of the com.lovely3x UI library (not served): a ListView as tall as all its rows (for use inside
 * a ScrollView). */
package com.lovely3x.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class EnoughHeightListView extends ListView {

    public EnoughHeightListView(Context context) {
        super(context);
    }

    public EnoughHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnoughHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

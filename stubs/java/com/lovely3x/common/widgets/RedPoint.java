/* Replacement of the com.lovely3x UI library (not served): an unread-count badge; hidden at 0, "99+" above 99. */
package com.lovely3x.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lovely3x.common.R;

public class RedPoint extends TextView {

    private int mNum;

    public RedPoint(Context context) {
        this(context, null);
    }

    public RedPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        if (getBackground() == null) setBackgroundResource(R.drawable.lovely3x_red_point);
        int pad = Math.round(4 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setMinWidth(Math.round(18 * getResources().getDisplayMetrics().density));
        setNum(0);
    }

    public void setNum(int num) {
        mNum = num;
        setText(num > 99 ? "99+" : String.valueOf(num));
        setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    public int getNum() {
        return mNum;
    }
}

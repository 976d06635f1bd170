/*
 * Fixes the TextView's width to the measured width of its first character plus left and right
 * padding, so each line has room for about one character; null or empty text keeps the parent's
 * spec.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SingleColumnTextView extends TextView {

    public SingleColumnTextView(Context context) {
        super(context);
    }

    public SingleColumnTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleColumnTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A first character 14 pixels wide with 4 pixels of padding per side forces an EXACTLY
        // width of 22; any fraction is truncated before the spec is built.
        if (getText() != null && getText().length() > 0) {
            CharSequence subText = getText().subSequence(0, 1);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getPaint().measureText(subText.toString()) + getPaddingLeft() + getPaddingRight()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

/*
 * Measures itself as a square whose side is the larger of the text's width and its line height, so
 * a round background drawn behind the text fits around it. For text 30px wide and 20px tall both
 * measure specs become EXACTLY 30px.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获得一个最小的圆形
 */

public class EqualWHTextView extends TextView {



    public EqualWHTextView(Context context) {
        super(context);
    }

    public EqualWHTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EqualWHTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(getText()!=null){
            /**获得text的长度*/
            float textWidth = getPaint().measureText(getText().toString());
            Paint.FontMetrics metrics = getPaint().getFontMetrics();
            /*** 获得text的高度*/
            float textHeight = metrics.bottom - metrics.top;
            /**获得一个最小的圆形*/
            heightMeasureSpec = widthMeasureSpec  = MeasureSpec.makeMeasureSpec((int)Math.max(textHeight,textWidth),MeasureSpec.EXACTLY);
        }
        // When getText() returns null the parent's specs reach TextView unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

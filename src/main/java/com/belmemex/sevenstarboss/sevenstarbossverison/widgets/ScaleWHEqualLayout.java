/*
 * Makes a square FrameLayout around one child: it measures the child within the parent's sizes,
 * adds padding, and uses the larger side for both dimensions. Layout then stretches the child over
 * that square minus padding and margins, whatever size the child measured.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 宽高相等的布局，取子控件宽高中的较大值
 */

public class ScaleWHEqualLayout extends FrameLayout {

    private static final String TAG = "ScaleWHEqualLayout";

    public ScaleWHEqualLayout(Context context) {
        super(context);
    }

    public ScaleWHEqualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleWHEqualLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量child控件，为一个（先只测试一个）
        int childCount = getChildCount();
        // At most one child is expected. More than one throws here, and none is sized as 0x0.
        if (childCount > 1) {
            throw new IllegalArgumentException("Children's can only one.");
        }
        View childAt = getChildAt(0);
        // The parent's mode is dropped: its size becomes an AT_MOST limit even for EXACTLY or
        // UNSPECIFIED specs.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
        if (childAt != null) {
            childAt.measure(childWidthSpec, childHeightSpec);
        }

        int childHeight = childAt == null ? 0 : childAt.getMeasuredHeight();
        int childWidth = childAt == null ? 0 : childAt.getMeasuredWidth();

        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingBottom() + getPaddingTop();
        childHeight = childHeight + verticalPadding;
        childWidth = childWidth + horizontalPadding;

        // A child of 80x50 with 10 pixels of padding on each side gives 100x70, so the layout
        // measures 100x100.
        childWidth = Math.max(childHeight, childWidth);
        childHeight = childWidth;

        setMeasuredDimension(childWidth, childHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        if (childAt == null) {
            return;
        }
        // Cast to FrameLayout.LayoutParams to read the margins; a child without params gets
        // default ones with zero margins.
        LayoutParams lp = (LayoutParams) childAt.getLayoutParams();
        if (lp == null) {
            lp = generateDefaultLayoutParams();
        }
        // 子控件的位置相对于本布局，而不是父布局，并让出内边距
        childAt.layout(getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin,
                right - left - getPaddingRight() - lp.rightMargin, bottom - top - getPaddingBottom() - lp.bottomMargin);
    }
}

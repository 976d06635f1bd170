/*
 * Draws five stars, each first in the empty colour and then in the star colour clipped to part of
 * its width, so one float mark shows both whole and partial stars. onMeasure asks for 16dp stars
 * with 4dp gaps, and onDraw fits the stars to the size actually given. onTouchEvent turns a touch
 * position into a whole mark through setStarMark, which clamps the value and redraws.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of 5 stars showing a mark from 0 to 5 (fractions fill part of a star). When clickable,
 * touching sets the mark; when not clickable it is read-only.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by all stars: buildStar resets and refills it before each star is drawn.
     */
    private final Path mStarPath = new Path();
    /**
     * setStarMark keeps this within 0..STAR_COUNT.
     */
    private float mStarMark;
    private int mStarColor = 0xFFFFB400;
    private int mEmptyColor = 0xFFDDDDDD;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param mark 0..5; values outside are clamped
     */
    public void setStarMark(float mark) {
        mStarMark = Math.max(0f, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return mStarMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int starSize = (int) (16 * density);
        // At density 2 this gives 32px stars and 8px gaps: 5*32 + 4*8 = 192px, plus padding.
        // resolveSize then applies the parent's limits.
        int wantW = starSize * STAR_COUNT + (int) (4 * density) * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight();
        int wantH = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) return;
        // Stars are square, and their size is the smaller of the height and one fifth of the
        // width.
        float size = Math.min(h, w / (float) STAR_COUNT);
        // Spare width is shared among the four gaps, but each gap is capped at a quarter of a
        // star. In a wide view the stars therefore stay at the left, with the extra space on the
        // right.
        float gap = STAR_COUNT > 1 ? (w - size * STAR_COUNT) / (STAR_COUNT - 1) : 0;
        gap = Math.min(gap, size / 4f);
        float top = getPaddingTop() + (h - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, top, size);
            mPaint.setColor(mEmptyColor);
            canvas.drawPath(mStarPath, mPaint);
            // The share of star i to fill: a mark of 3.5 gives 1 for stars 0 to 2, 0.5 for star 3
            // and 0 for star 4.
            float fill = Math.max(0f, Math.min(1f, mStarMark - i));
            if (fill > 0f) {
                canvas.save();
                // Clipping to the left part of the star's box fills only that share of the same
                // path; save and restore undo the clip before the next star.
                canvas.clipRect(left, top, left + size * fill, top + size);
                mPaint.setColor(mStarColor);
                canvas.drawPath(mStarPath, mPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // Ten points, 36 degrees apart, alternate between the outer and inner radius. They start
        // at -90 degrees so the first tip points straight up; the inner radius is 40% of the
        // outer.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) mStarPath.moveTo(x, y);
            else mStarPath.lineTo(x, y);
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the view is not clickable, returning false leaves the touch unconsumed.
        if (!isClickable()) {
            return false;
        }
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        if (w > 0 && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
            float x = event.getX() - getPaddingLeft();
            // Rounds up to a whole star: a touch at 30% of the width gives ceil(1.5) = 2. A touch
            // left of the content gives 0 or less and one right of it gives more than 5;
            // setStarMark clamps both.
            setStarMark((float) Math.ceil(x / w * STAR_COUNT));
        }
        // Returning super's result keeps the normal click and pressed-state handling. For a
        // clickable view that consumes the event, so MOVE events keep arriving.
        return super.onTouchEvent(event);
    }
}

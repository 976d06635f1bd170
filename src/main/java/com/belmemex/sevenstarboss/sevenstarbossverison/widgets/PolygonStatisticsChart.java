/*
 * Draws a line chart of integer world points over a square grid, with pinch zoom and drag
 * scrolling. setPoints copies the points and raises the stored maxima, which measuring, scroll
 * limits, grid size and zoom-to-fit all read. Every drawing step maps world coordinates to view
 * pixels through convertCoordinationXFromWorld and convertCoordinationYFromWorld: x grows
 * rightward by the X scale, and y grows upward from the bottom edge by the Y scale. Touch events
 * feed a scale detector that changes pixels per world unit and a gesture detector that scrolls,
 * and both keep X scroll in [0, getMaxScrollX()] and Y scroll in [getMinScrollY(), 0].
 * zoomAllPointsInBounds needs a laid-out width and otherwise waits for onLayout.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.annotation.MainThread;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线报表
 */

public class PolygonStatisticsChart extends View {

    /**
     * Largest x and y among the points set so far; they start at 0 and only refreshMaxPoints
     * raises them.
     */
    private int maxPointX;
    private int maxPointY;


    /**
     * 坐标点上的封装
     */
    public static class PointWrapper {
        /**
         * 点的类型
         * 现在只决定点的样式
         * 1-画描边点，其它类型不画点
         */
        public int pointType;
        public static final int POINT_TYPE_ORDER = 1;
        public Point point;

        public PointWrapper() {

        }

        public PointWrapper(Point point, int pointType) {
            this.point = point;
            this.pointType = pointType;
        }

        public PointWrapper(int x, int y, int pointType) {
            this.point = new Point(x, y);
            this.pointType = pointType;
        }
    }

    /**
     * 用于统计的坐标点集合
     */
    private final List<PointWrapper> points = new ArrayList<>();

    /**
     * 刻度线用移动的单位，是根据XY世界的数值放大x个像素
     * 比如xScale为100，那么就是世界像数为1的在屏幕上就变成100个像素
     */
    private int scaleInPixOfX = 100;
    /**
     * Pixels per world unit on Y; the pinch handler and zoomYToInHeight change it, and every
     * mapping uses at least minScaleInPixOfY.
     */
    private int scaleInPixOfY = 100;


    /**
     * 最小单位刻度线，为了最小刻度线至少能看到
     */
    private int minScaleInPixOfX = 10;
    private int minScaleInPixOfY = 10;

    /**
     * 最大刻度线，就是放到最大可以到达的刻度
     */
    private int maxScaleInPixOfX = 300;
    /**
     * Upper bounds applied only by the pinch handler; zoom-to-fit only lowers the scales.
     */
    private int maxScaleInPixOfY = 300;


    /**
     * 画线
     */
    private Paint mPaint;

    /**
     * 画点
     */
    private Paint mPointPaint;

    /**
     * 画坐标线
     */
    private Paint mCoorPaint;


    public PolygonStatisticsChart(Context context) {
        this(context, null);
    }

    public PolygonStatisticsChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolygonStatisticsChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 线的颜色，这里都是统一的
     */
    private int lineColor;

    /**
     * 点的颜色统一到线的颜色
     */
    private int pointColor;

    /**
     * 坐标线
     */
    private int coordinationColor;


    /**
     * Builds the three paints and both gesture detectors once, from the constructor, so colors are
     * read from resources a single time.
     */
    protected void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lineColor = getResources().getColor(R.color.green_95da59);
        mPaint.setColor(lineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));

        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointColor = getResources().getColor(R.color.green_95da59);
        mPointPaint.setColor(pointColor);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setStrokeJoin(Paint.Join.ROUND);
        mPointPaint.setStrokeCap(Paint.Cap.ROUND);
        mPointPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));

        mCoorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        coordinationColor = getResources().getColor(R.color.light_divider_color);
        mCoorPaint.setColor(coordinationColor);
        mCoorPaint.setStyle(Paint.Style.STROKE);
        mCoorPaint.setStrokeJoin(Paint.Join.ROUND);
        mCoorPaint.setStrokeCap(Paint.Cap.ROUND);

        // Radius in pixels of marked points, 3dp converted for the display density.
        pointSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());

        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {

            public static final String TAG = "ScaleGestureDetector";

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Ratio of the finger spans. A span growing from 200 to 220 gives 1.1, so a scale
                // of 100 becomes 110. An axis whose previous span is 0 keeps its scale.
                float ratioX = detector.getPreviousSpanX() == 0 ? 1 : detector.getCurrentSpanX() / detector.getPreviousSpanX();
                float ratioY = detector.getPreviousSpanY() == 0 ? 1 : detector.getCurrentSpanY() / detector.getPreviousSpanY();
                int scaleX, scaleY;

                // Clamped between the minimum and maximum scale, then truncated to int.
                scaleX = (int) Math.min(Math.max(minScaleInPixOfX, scaleInPixOfX * ratioX), maxScaleInPixOfX);
                scaleY = (int) Math.min(Math.max(minScaleInPixOfX, scaleInPixOfY * ratioY), maxScaleInPixOfY);

                boolean isZoomOutX = false;
                boolean isZoomOutY = false;
                // A smaller scale shrinks the content, so the current scroll may now lie past the
                // new limits.
                if (scaleX < scaleInPixOfX) {
                    isZoomOutX = true;
                }
                if (scaleY < scaleInPixOfY) {
                    isZoomOutY = true;
                }

                scaleInPixOfY = scaleY;
                scaleInPixOfX = scaleX;

                // A one-pixel step through the clamps: on X it snaps to getMaxScrollX() when
                // already at or past it, otherwise it advances by at most one pixel; on Y the -1
                // step snaps to getMinScrollY() when within one pixel of it or beyond.
                if (isZoomOutX) {
                    adjustScrollWithX(1);
                }
                if (isZoomOutY) {
                    adjustScrollWithY(-1);
                }
                // Redraws with the new scale; the measured size is left as it was.
                postInvalidate();
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Returning true lets the detector go on to deliver onScale calls for this
                // gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        });

        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only the dominant axis scrolls per event; distances are positive when the finger
                // moves left or up, which raises the scroll offset.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    adjustScrollWithX((int) (distanceX));
                } else {
                    adjustScrollWithY((int) (distanceY));
                }
                postInvalidate();
                return true;
            }
        });
    }

    /**
     * 标记，统一延迟到onLayout中
     */
    private boolean mRequestZoomPointInBounds;

    /**
     * Moves scrollX by distanceOfX while keeping it in [0, getMaxScrollX()]. Negative steps stop
     * at 0 and positive steps stop at the max, e.g. scroll 350 with max 400 and a step of 80 moves
     * by 50. A scroll already outside the range snaps to the nearer bound.
     */
    protected void adjustScrollWithX(int distanceOfX) {
        //往右边
        if (distanceOfX < 0) {
            if (getScrollX() <= 0) {
                scrollTo(0, getScrollY());
            } else {
                int scrollDistanceOfX = Math.max(-getScrollX(), distanceOfX);
                scrollBy(scrollDistanceOfX, 0);
            }
        } else {
            int maxScrollX = getMaxScrollX();
            if (getScrollX() < maxScrollX) {
                int canScrollMaxDistanceOfX = maxScrollX - getScrollX();
                int scrollDistanceOfX = Math.min(canScrollMaxDistanceOfX, distanceOfX);
                scrollBy(scrollDistanceOfX, 0);
            } else {
                scrollTo(maxScrollX, getScrollY());
            }
        }
    }

    /**
     * 限制Y轴的滚动范围在getMinScrollY()与0之间
     */
    protected void adjustScrollWithY(int distanceOfY) {
        // Scrolling up gives negative offsets because rows above the view sit at negative view y;
        // a step of -50 from -580 with minScrollY -600 snaps to -600.
        if (distanceOfY < 0) {
            int y = getScrollY();
            int minScrollY = getMinScrollY();

            if (y < minScrollY) {
                scrollTo(getScrollX(), minScrollY);
            } else if (y + distanceOfY <= minScrollY) {
                scrollTo(getScrollX(), minScrollY);
            } else {
                scrollBy(0, distanceOfY);
            }
        } else {//distanceOfY >= 0
            // Positive steps head back toward 0 and never pass it, and any positive offset is
            // reset to 0.
            if (getScrollY() <= 0) {
                if (getScrollY() + distanceOfY >= 0) {
                    scrollTo(getScrollX(), 0);
                } else {
                    scrollBy(0, distanceOfY);
                }
            } else {
                scrollTo(getScrollX(), 0);
            }
        }
    }


    /**
     * Compares against the stored maxima rather than zero, so replacing or clearing points leaves
     * the old maxima in place.
     */
    protected void refreshMaxPoints() {
        for (PointWrapper p : points) {
            maxPointX = Math.max(maxPointX, p.point.x);
            maxPointY = Math.max(maxPointY, p.point.y);
        }
    }

    protected int getMaxPointX() {
        return maxPointX;
    }

    protected int getMaxPointY() {
        return maxPointY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量坐标宽高
        int width = measureExactSize(widthMeasureSpec);
        int height = measureExactSize(heightMeasureSpec);
        // Without an EXACTLY spec the width is the content width, maxPointX + 1 cells, capped only
        // by an AT_MOST size; maxPointX 9 at scale 100 gives 1000 pixels.
        if (width == -1) {
            width = convertCoordinationXFromWorld(getMaxPointX() + 1);
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
                int size = MeasureSpec.getSize(widthMeasureSpec);
                if (size < width) {
                    width = size;
                }
            }
        }
        if (height == -1) {
            // getHeight() cancels out of the Y mapping, leaving scale times (maxPointY + 1), e.g.
            // 500 for scale 100 and maxPointY 4.
            height = getHeight() - convertCoordinationYFromWorld(getMaxPointY() + 1);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                int size = MeasureSpec.getSize(heightMeasureSpec);
                if (size < height) {
                    height = size;
                }
            }
        }
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Finishes a zoomAllPointsInBounds call made before the view had a width.
        if (mRequestZoomPointInBounds) {
            zoomAllPointsInBounds();
        }
    }

    /**
     * Returns the size for EXACTLY specs and -1 for AT_MOST and UNSPECIFIED, which tells onMeasure
     * to use the content size.
     */
    private int measureExactSize(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int measureSize = -1;
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                measureSize = MeasureSpec.getSize(measureSpec);
                break;
        }
        return measureSize;
    }


    protected int getMaxScrollX() {
        // Content width minus view width, never negative; scale 100, maxPointX 9 and width 600
        // give 400.
        return Math.max(convertCoordinationXFromWorld(getMaxPointX() + 1) - getWidth(), 0);
    }

    protected int getMinScrollY() {
        // Top of row maxPointY + 1 in view pixels, negative when the content is taller than the
        // view; height 400, scale 100 and maxPointY 9 give -600, while a short chart gives 0 and
        // cannot scroll.
        return Math.min(convertCoordinationYFromWorld(getMaxPointY() + 1), 0);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return super.canScrollVertically(direction);
    }

    private ScaleGestureDetector mScaleGestureDetector;
    private GestureDetector mGestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        mScaleGestureDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Grid first, then lines, then points, so markers cover line ends and lines cover the
        // grid.
        drawCoordination(canvas);
        drawPolygons(canvas);
        drawPoints(canvas);
    }

    /**
     * 画线段
     */
    private void drawPolygons(Canvas canvas) {
        // Joins neighbours in list order, so list order rather than x order decides the path;
        // fewer than two points draw nothing.
        for (int i = 1; i < points.size(); i++) {
            PointWrapper currentPointWrapper = points.get(i);
            Point currentPoint = convertCoordinationFromWorld(currentPointWrapper.point);
            PointWrapper prePointWrapper = points.get(i - 1);
            Point prePoint = convertCoordinationFromWorld(prePointWrapper.point);
            //坐标点已转化成计算机的点
            canvas.drawLine(prePoint.x, prePoint.y, currentPoint.x, currentPoint.y, mPaint);
        }
    }

    /**
     * 点的大小
     */
    private int pointSize;

    /**
     * 根据点的不同类型画上不同样式的点
     */
    protected void drawPoints(Canvas canvas) {
        for (int i = 0; i < points.size(); i++) {
            PointWrapper currentPointWrapper = points.get(i);
            Point currentPoint = convertCoordinationFromWorld(currentPointWrapper.point);
            // Type 1 is a white filled disc under an outline in pointColor, hiding the line ends
            // beneath it; the paint is left in STROKE style and set back to FILL for the next
            // marked point.
            switch (currentPointWrapper.pointType) {
                case PointWrapper.POINT_TYPE_ORDER:
                    mPointPaint.setColor(Color.WHITE);
                    mPointPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(currentPoint.x, currentPoint.y, pointSize, mPointPaint);
                    mPointPaint.setColor(pointColor);
                    mPointPaint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(currentPoint.x, currentPoint.y, pointSize, mPointPaint);
                    break;
                default:
                    break;
            }
        }
    }

    protected void drawCoordination(Canvas canvas) {
        // endXIndex counts horizontal lines, one per world y, enough to fill the height or reach
        // maxPointY; height 400, scale 100 and maxPointY 2 give 4, so five lines at y 0 to 4.
        // endYIndex does the same for vertical lines along x, and line ends pass the view size
        // through the mapping, so they reach past the view edge.
        int endXIndex = Math.max(getHeight() / Math.max(minScaleInPixOfY, scaleInPixOfY), getMaxPointY());
        int endYIndex = Math.max(getWidth() / Math.max(minScaleInPixOfX, scaleInPixOfX), getMaxPointX());

        for (int i = 0; i <= endXIndex; i++) {
            canvas.drawLine(convertCoordinationXFromWorld(0), convertCoordinationYFromWorld(i),
                    convertCoordinationXFromWorld(getWidth()), convertCoordinationYFromWorld(i), mCoorPaint);
        }
        for (int i = 0; i <= endYIndex; i++) {
            canvas.drawLine(convertCoordinationXFromWorld(i), convertCoordinationYFromWorld(0),
                    convertCoordinationXFromWorld(i), convertCoordinationYFromWorld(getHeight()), mCoorPaint);
        }

    }

    /**
     * @param point 世界坐标点，需要转化成计算机坐标点
     * @return 计算机坐标点
     */
    protected Point convertCoordinationFromWorld(Point point) {
        // Returns a new Point and leaves the wrapper's world point unchanged.
        return new Point(convertCoordinationXFromWorld(point.x), convertCoordinationYFromWorld(point.y));
    }

    /**
     * @param x 世界x轴
     * @return 计算机上的位置
     */
    protected int convertCoordinationXFromWorld(int x) {
        // Scale 100 maps x 3 to 300 pixels; the scale used is never below minScaleInPixOfX.
        return Math.max(minScaleInPixOfX, scaleInPixOfX) * x;
    }

    /**
     * @param y 世界y轴
     * @return 计算机上的位置
     */
    protected int convertCoordinationYFromWorld(int y) {
        // Y is flipped so world 0 is the bottom edge: height 400 and scale 100 map y 3 to 100.
        // Before layout the height is 0, so any y above 0 maps to a negative value.
        return getHeight() - Math.max(minScaleInPixOfY, scaleInPixOfY) * y;
    }

    /**
     * 设置坐标点，为null时忽略
     */
    @MainThread
    public void setPoints(List<PointWrapper> points) {
        // Elements are copied into the view's own list, so later changes to the caller's list
        // don't show, though the wrappers themselves are shared.
        if (points != null) {
            this.points.clear();
            this.points.addAll(points);
            refreshMaxPoints();
            invalidate();
        }
    }

    /**
     * 清除所有坐标点
     */
    @MainThread
    public void clearPoints() {
        // The stored maxima stay unchanged, so scroll limits and grid size still cover the cleared
        // points.
        points.clear();
        invalidate();
    }


    /**
     * 将所有点缩放到范围中，宽度未知时延迟到onLayout中执行
     */
    public void zoomAllPointsInBounds() {
        // A width of 0 means no layout yet, and the flag makes onLayout retry. Each axis shrinks
        // only when its content overflows and its scale is above the floor; nothing is enlarged.
        if (getWidth() > 0) {
            mRequestZoomPointInBounds = false;
            if (convertCoordinationXFromWorld(getMaxPointX() + 1) > getWidth() && scaleInPixOfX > minScaleInPixOfX) {
                zoomXToInWidth();
            }
            if (convertCoordinationYFromWorld(getMaxPointY() + 1) < 0 && scaleInPixOfY > minScaleInPixOfY) {
                zoomYToInHeight();
            }
        } else {
            mRequestZoomPointInBounds = true;
        }
    }

    /**
     * 将X轴缩放到宽度之内
     */
    public void zoomXToInWidth() {
        int maxPointX = getMaxPointX();
        // Lowers the scale one pixel at a time until maxPointX + 1 cells fit or the floor is
        // reached. Width 600 and maxPointX 9 stop at a scale of 60.
        while (convertCoordinationXFromWorld(maxPointX + 1) > getWidth() && scaleInPixOfX > minScaleInPixOfX) {
            scaleInPixOfX--;
        }
    }

    public void zoomYToInHeight() {
        int maxPointY = getMaxPointY();
        // Stops once row maxPointY + 1 is no longer above the top edge, or at the floor. Height 400
        // and maxPointY 9 stop at a scale of 40.
        while (convertCoordinationYFromWorld(maxPointY + 1) < 0 && scaleInPixOfY > minScaleInPixOfY) {
            scaleInPixOfY--;
        }
    }
}

/*
 * Lays children out as a vertical stack with no scrolling of its own, one view per adapter item,
 * and draws a divider in each gap. When the adapter, divider or divider height changes,
 * reloadAllView removes every child and asks the adapter for all views again, offering the view
 * last shown at each position for reuse. The reloadView flag makes measure and layout skip their
 * work while a rebuild runs. Adapter notifications reach the list through ListDataSetObserver.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.common.utils.ALog;

/**
 * 轻量级的ListView
 */
public class LightWeightListView extends ViewGroup {

    private static final String TAG = "LightWeightListView";

    /**
     * One observer for the list's lifetime, moved from the old adapter to the new one in
     * setAdapter.
     */
    private final ListDataSetObserver dataSetObserver = new ListDataSetObserver();

    private ListAdapter mAdapter;

    /**
     * Maps each position to the view last shown there; that view is passed to getView as the view
     * to reuse.
     */
    private final SparseArray<RecyclerBin> recyclerBins = new SparseArray<>();

    /**
     * True only inside reloadAllView.
     */
    private boolean reloadView;


    private Drawable divider;
    private int dividerHeight;

    public LightWeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are the light divider color and a 1dp height, each replaced when the layout
        // gives android:divider or android:dividerHeight.
        divider = new ColorDrawable(context.getResources().getColor(R.color.light_divider_color));
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.divider, android.R.attr.dividerHeight});
            Drawable xmlDivider = typedArray.getDrawable(0);
            if (xmlDivider != null) {
                divider = xmlDivider;
            }
            // Index 1 of the requested attribute array is android:dividerHeight.
            dividerHeight = typedArray.getDimensionPixelOffset(Integer.parseInt("1"), dividerHeight);
            typedArray.recycle();
        }
    }

    public LightWeightListView(Context context) {
        this(context, null);
    }

    public LightWeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
        // Rebuilds the children but keeps the cached views, so the adapter can reuse them.
        reloadAllView(false);
    }

    public Drawable getDivider() {
        return divider;
    }

    public void setDivider(Drawable divider) {
        this.divider = divider;
        reloadAllView(false);
    }

    public int getDividerHeight() {
        return dividerHeight;
    }

    /**
     * The height spec is ignored: the measured height is always the sum of the children and the
     * dividers.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(widthMeasureSpec);
    }

    protected void measureChild(int widthMeasureSpec) {
        if (reloadView) {
            // Reports 0 by 0 while a rebuild is running.
            setMeasuredDimension(0, 0);
            return;
        }
        int width = 0;
        int height = 0;
        if (getChildCount() > 0) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                // Each child gets an UNSPECIFIED height, so it reports its natural height rather
                // than one limited by the parent.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.UNSPECIFIED));
                height += view.getMeasuredHeight();
                // A divider is counted before every child but the first: three 50px children with
                // 2px dividers give 154px.
                height += (i == 0 ? 0 : dividerHeight);
                width = Math.max(width, view.getMeasuredWidth());
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Unregistering first stops the old adapter from sending changes into this list.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(dataSetObserver);
        }
        // Clears the cache so views made by the old adapter are never offered to the new one.
        reloadAllView(true);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Skips layout while a rebuild is running.
        if (reloadView) {
            return;
        }
        if (getChildCount() > 0) {
            int nextTop = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                // Child i starts below the children and dividers before it, e.g. with 50px rows and
                // 2px dividers the third child starts at 104; every child spans this list's width.
                int childTop = nextTop;
                int childBottom = nextTop + view.getMeasuredHeight();
                nextTop = childBottom + dividerHeight;
                ALog.i(TAG, String.format("Left  == %s Top == %s Right == %s Bottom == %s ", 0, childTop, r - l, childBottom));
                view.layout(0, childTop, r - l, childBottom);
            }
        }
    }

    /**
     * Reload all views
     */
    private void reloadAllView(boolean clearRecyclers) {
        // The finally block clears the flag and requests a layout even when the adapter throws.
        this.reloadView = true;
        try {
            if (clearRecyclers) {
                recyclerBins.clear();
            }
            removeAllViews();
            if (mAdapter != null && mAdapter.getCount() > 0) {
                int count = mAdapter.getCount();
                for (int i = 0; i < count; i++) {
                    RecyclerBin bin = recyclerBins.get(i);
                    // Passes the view cached for this position, or null if none, so the adapter
                    // can rebind it instead of inflating.
                    View view = mAdapter.getView(i, bin == null ? null : bin.view, this);
                    addView(view);
                    // Records the view now shown at this position; bins past a smaller new count
                    // stay in the cache.
                    recyclerBins.put(i, new RecyclerBin(i, mAdapter.getItemId(i), view));
                }
            }
        } finally {
            this.reloadView = false;
            requestLayout();
        }
    }

    /**
     * 遍历所有View 刷新数据 基本和reloadAllView一致
     */
    private void refreshViewData() {
        // Rebinds the existing views in place; a change in item count, or a view other than the
        // shown one, rebuilds the children through reloadAllView instead.
        int count = mAdapter.getCount();
        // Only reached through the observer, which is registered only on the current non-null
        // adapter.
        if (count != getChildCount()) {
            reloadAllView(false);
            return;
        }
        for (int i = 0; i < count; i++) {
            RecyclerBin bin = recyclerBins.get(i);
            // Calling getView rebinds the cached view; if the adapter hands back a different
            // instance, the shown children are rebuilt.
            if (mAdapter.getView(i, bin == null ? null : bin.view, this) != getChildAt(i)) {
                reloadAllView(false);
                return;
            }
        }
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Holds the position, item id and view of one shown item; only the view is read in this class.
     */
    public static class RecyclerBin {
        private int position;
        private long id;
        private View view;

        public RecyclerBin() {
        }

        public RecyclerBin(int position, long id, View view) {
            this.position = position;
            this.id = id;
            this.view = view;
        }
    }

    /**
     * A data change rebinds views in place (rebuilding them when the count or a view changes); an
     * invalidation rebuilds all children but keeps the cached views.
     */
    public class ListDataSetObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            refreshViewData();
        }

        @Override
        public void onInvalidated() {
            reloadAllView(false);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() > 0) {
            // The divider spans the view's width and is dividerHeight tall; each gap starts at
            // the bottom of the child above it.
            divider.setBounds(0, 0, getWidth(), dividerHeight);
            // There is one gap fewer than there are children, so a single child draws no divider.
            int dividerNumber = getChildCount() - 1;
            for (int i = 0; i < dividerNumber; i++) {
                canvas.save();
                // Moves the canvas down to the bottom of child i, where the gap after that child
                // begins.
                canvas.translate(0, getChildAt(i).getBottom());
                divider.draw(canvas);
                canvas.restore();
            }
        }
    }
}

/* Replacement of the shizhefei ViewPagerIndicator library (not served): a horizontally scrolling row of tabs made by
 * an IndicatorAdapter. Tabs share the width equally when they fit; a tap selects a tab; the ScrollBar is drawn at the
 * selected tab and slides along while a page is swiped; the selected tab is kept in view. */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final TabRow mTabs;
    private IndicatorAdapter mAdapter;
    private int mCurrent = -1;
    private int mScrollPosition;
    private float mScrollOffset;
    private ScrollBar mScrollBar;
    private OnItemSelectedListener mSelectListener;
    private OnTransitionListener mTransitionListener;

    private final Runnable mDataObserver = new Runnable() {
        @Override
        public void run() {
            rebuildTabs();
        }
    };

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabs = new TabRow(context);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        if (mAdapter != null) mAdapter.unregisterObserver(mDataObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerObserver(mDataObserver);
        rebuildTabs();
    }

    @Override
    public IndicatorAdapter getIndicatorAdapter() {
        return mAdapter;
    }

    private void rebuildTabs() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        View[] old = new View[mTabs.getChildCount()];
        for (int i = 0; i < old.length; i++) old[i] = mTabs.getChildAt(i);
        mTabs.removeAllViews();
        for (int i = 0; i < count; i++) {
            View tab = mAdapter.getView(i, i < old.length ? old[i] : null, mTabs);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position, true);
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (count == 0) {
            mCurrent = -1;
        } else if (mCurrent < 0 || mCurrent >= count) {
            mCurrent = 0;
        }
        mScrollPosition = Math.max(mCurrent, 0);
        mScrollOffset = 0;
        updateTabs();
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        int count = mTabs.getChildCount();
        if (item < 0 || item >= count) return;
        int pre = mCurrent;
        mCurrent = item;
        mScrollPosition = item;
        mScrollOffset = 0;
        updateTabs();
        scrollToTab(item, anim);
        if (pre != item && mSelectListener != null) {
            mSelectListener.onItemSelected(mTabs.getChildAt(item), item, pre);
        }
    }

    @Override
    public int getCurrentItem() {
        return mCurrent;
    }

    @Override
    public View getItemView(int item) {
        return item >= 0 && item < mTabs.getChildCount() ? mTabs.getChildAt(item) : null;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.mSelectListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        this.mTransitionListener = listener;
        updateTabs();
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.mScrollBar = scrollBar;
        mTabs.invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        int count = mTabs.getChildCount();
        if (mTransitionListener != null) {
            for (int i = 0; i < count; i++) {
                float percent = i == position ? 1 - positionOffset : (i == position + 1 ? positionOffset : 0);
                mTransitionListener.onTransition(mTabs.getChildAt(i), i, percent);
            }
        }
        mTabs.invalidate();
    }

    private void updateTabs() {
        int count = mTabs.getChildCount();
        for (int i = 0; i < count; i++) {
            View tab = mTabs.getChildAt(i);
            tab.setSelected(i == mCurrent);
            if (mTransitionListener != null) mTransitionListener.onTransition(tab, i, i == mCurrent ? 1 : 0);
        }
        mTabs.invalidate();
    }

    private void scrollToTab(int item, boolean anim) {
        View tab = mTabs.getChildAt(item);
        if (tab == null || getWidth() == 0) return;
        int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
        if (anim) smoothScrollTo(x, 0);
        else scrollTo(x, 0);
    }

    /** The row of tabs; draws the scroll bar behind (CENTENT_BACKGROUND) or over the tabs. */
    private class TabRow extends LinearLayout {
        private final Rect mBar = new Rect();

        TabRow(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            boolean behind = mScrollBar != null && mScrollBar.getGravity() == ScrollBar.Gravity.CENTENT_BACKGROUND;
            if (behind && barBounds()) mScrollBar.draw(canvas, mBar);
            super.dispatchDraw(canvas);
            if (!behind && mScrollBar != null && barBounds()) mScrollBar.draw(canvas, mBar);
        }

        private boolean barBounds() {
            View tab = getChildAt(mScrollPosition);
            if (tab == null) return false;
            View next = getChildAt(mScrollPosition + 1);
            float center = (tab.getLeft() + tab.getRight()) / 2f;
            float width = tab.getWidth();
            if (next != null && mScrollOffset > 0) {
                center += ((next.getLeft() + next.getRight()) / 2f - center) * mScrollOffset;
                width += (next.getWidth() - width) * mScrollOffset;
            }
            int barWidth = mScrollBar.getWidth((int) width);
            int barHeight = mScrollBar.getHeight(getHeight());
            int top;
            switch (mScrollBar.getGravity()) {
                case TOP:
                case TOP_FLOAT:
                    top = 0;
                    break;
                case BOTTOM:
                case BOTTOM_FLOAT:
                    top = getHeight() - barHeight;
                    break;
                default:
                    top = (getHeight() - barHeight) / 2;
                    break;
            }
            int left = (int) (center - barWidth / 2f);
            mBar.set(left, top, left + barWidth, top + barHeight);
            return true;
        }
    }
}

/* Replacement of the com.lovely3x UI library (not served): the first-run guide, a pager of full-screen pictures
 * (getRes()); swiping past the last page calls onPageScrollDone() when calScrollToEntry() is true. */
package com.lovely3x.common.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class GuideActivity extends BaseCommonActivity {

    private ViewPager mViewPager;

    /** the pictures, one page each */
    public abstract int[] getRes();

    /** the user went past the last page */
    public abstract void onPageScrollDone();

    /** true: swiping on from the last page calls onPageScrollDone */
    protected boolean calScrollToEntry() {
        return true;
    }

    protected PagerAdapter getAdapter() {
        return new GuideViewPager(getRes(), this);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected View getInflatedContentView() {
        mViewPager = new ViewPager(this);
        return mViewPager;
    }

    @Override
    protected void initViews() {
        mViewPager.setAdapter(getAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private boolean mDragging;
            private boolean mMoved;

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mDragging = true;
                    mMoved = false;
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    mMoved = true;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    PagerAdapter adapter = mViewPager.getAdapter();
                    boolean atLast = adapter != null && mViewPager.getCurrentItem() == adapter.getCount() - 1;
                    if (mDragging && !mMoved && atLast && calScrollToEntry()) onPageScrollDone();
                    mDragging = false;
                }
            }
        });
    }

    @Override
    protected void onViewInitialized() {
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    /** pages showing one picture each */
    public static class GuideViewPager extends PagerAdapter {

        protected final int[] res;
        protected final Context mContext;

        public GuideViewPager(int[] res, Context context) {
            this.res = res == null ? new int[0] : res;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return res.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(res[position]);
            container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

/* Replacement of the ConvenientBanner library (not served): a ViewPager of pages made by Holders from a data list,
 * with a row of page dots, turning to the next page by itself (wrapping round when looping) and reporting taps on
 * a page to an OnItemClickListener. */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager mPager;
    private final LinearLayout mDots;
    private List<?> mDatas = new ArrayList<>();
    private CBViewHolderCreator<? extends Holder<?>> mCreator;
    private int[] mIndicatorRes;
    private OnItemClickListener mItemClickListener;
    private boolean mCanLoop = true;
    private boolean mTurning;
    private long mTurningTime;

    /**
     * Touching the banner does not pause this turning; the library's banner stops turning on touch
     * down and starts again on release.
     */
    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (!mTurning) return;
            int count = mDatas.size();
            if (count > 1) {
                int next = mPager.getCurrentItem() + 1;
                if (next >= count) {
                    // Looping here is only an unanimated jump back to page 0 during turning, and a
                    // swipe cannot go past the first or last page; the library's looping pager
                    // also lets the user swipe round.
                    if (mCanLoop) mPager.setCurrentItem(0, false);
                } else {
                    mPager.setCurrentItem(next, true);
                }
            }
            postDelayed(this, mTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        mDots.setPadding(pad, pad, pad, pad);
        addView(mDots, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    /** Shows one page per item of datas, each made by a Holder from the creator. */
    public <T> ConvenientBanner setPages(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> datas) {
        mCreator = holderCreator;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mPager.setAdapter(new BannerAdapter());
        buildDots();
        return this;
    }

    public void notifyDataSetChanged() {
        if (mPager.getAdapter() != null) mPager.getAdapter().notifyDataSetChanged();
        buildDots();
    }

    /** @param res the dot drawables: [0] unselected, [1] selected */
    public ConvenientBanner setPageIndicator(int[] res) {
        mIndicatorRes = res;
        buildDots();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        int horizontal = align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        LayoutParams lp = (LayoutParams) mDots.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | horizontal;
        mDots.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
        return this;
    }

    /** Whether turning by itself goes from the last page back to the first. */
    public void setCanLoop(boolean canLoop) {
        this.mCanLoop = canLoop;
    }

    /** Turns to the next page every turningTime milliseconds. */
    public ConvenientBanner startTurning(long turningTime) {
        stopTurning();
        mTurning = true;
        mTurningTime = turningTime;
        postDelayed(mTurnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mTurnTask);
    }

    public boolean isTurning() {
        return mTurning;
    }

    public int getCurrentItem() {
        return mPager.getCurrentItem();
    }

    public ViewPager getViewPager() {
        return mPager;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            removeCallbacks(mTurnTask);
            postDelayed(mTurnTask, mTurningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    private void buildDots() {
        mDots.removeAllViews();
        if (mIndicatorRes == null || mIndicatorRes.length < 2) return;
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            mDots.addView(dot);
        }
        updateDots();
    }

    private void updateDots() {
        if (mIndicatorRes == null || mIndicatorRes.length < 2) return;
        int current = mPager.getCurrentItem();
        for (int i = 0; i < mDots.getChildCount(); i++) {
            ((ImageView) mDots.getChildAt(i)).setImageResource(i == current ? mIndicatorRes[1] : mIndicatorRes[0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<Object> holder = (Holder<Object>) mCreator.createHolder();
            View view = holder.createView(getContext());
            holder.updateUI(getContext(), position, mDatas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) mItemClickListener.onItemClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}

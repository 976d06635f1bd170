/* Replacement of the shizhefei ViewPagerIndicator library (not served): a row of tabs that marks one as selected. */
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    IndicatorAdapter getIndicatorAdapter();

    void setCurrentItem(int item);

    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    View getItemView(int item);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setOnTransitionListener(OnTransitionListener listener);

    void setScrollBar(ScrollBar scrollBar);

    /** follows a page swipe: position is the left page, positionOffset how far the next one came in */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** told how selected each tab is (0..1) while the selection moves */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    /** makes the tab views */
    abstract class IndicatorAdapter {
        private final List<Runnable> mObservers = new ArrayList<>();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public void registerObserver(Runnable observer) {
            mObservers.add(observer);
        }

        public void unregisterObserver(Runnable observer) {
            mObservers.remove(observer);
        }

        public void notifyDataSetChanged() {
            for (Runnable r : new ArrayList<>(mObservers)) r.run();
        }
    }
}

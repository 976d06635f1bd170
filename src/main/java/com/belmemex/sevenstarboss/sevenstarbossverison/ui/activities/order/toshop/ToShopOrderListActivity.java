/*
 * Shows store orders in four swipeable tabs: all orders, waiting for payment, waiting for
 * processing and inbound, each backed by its own list fragment. A ScrollIndicatorView tab strip
 * and a ViewPager are linked through an IndicatorViewPager, whose adapter supplies the fragments
 * and the tab text views. The tab that opens first comes from the EXTRA_INDEX extra, which is read
 * into index before initIndicator selects it. On save, the current tab is written back into index
 * and the saved bundle.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.toshop;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop.AllOrderListFragment;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop.InboundOrderListFragment;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop.WaitingPaymentOrderListFragment;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.toshop.WaitingProcessOrderListFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.Arrays;
import java.util.List;

/**
 * 店铺订单列表
 */
public class ToShopOrderListActivity extends TitleActivity {
    /**
     * Bundle key under which onSaveInstanceState stores the selected tab.
     */
    private static final String INSTANCE_STATUS_KEY_POSITION = "instance.status.key";
    /**
     * Extra callers set to choose the starting tab; when it is absent, onInitExtras falls back to
     * 0, the all-orders tab.
     */
    public static final String EXTRA_INDEX = "extra.index";
    /**
     * Tab position: first from the extra, later overwritten with the pager's current item when
     * state is saved.
     */
    private int index;
    private IndicatorViewPager indicatorViewPager;
    @Bind(R.id.siv_activity_to_shop_order_list_indicator) ScrollIndicatorView sivIndicator;
    @Bind(R.id.vp_activity_to_shop_order_list_order_pager) ViewPager vpOrderPager;

    @Override
    protected void onInitExtras(@NonNull Bundle extras) {
        super.onInitExtras(extras);
        index = extras.getInt(EXTRA_INDEX, 0);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_to_shop_order_list;
    }

    @Override
    protected void onViewInitialized() {

    }

    @Override
    protected void initViews() {
        setTitle(R.string.to_shop_order_list);
        // Binding must come before initIndicator, which dereferences sivIndicator and
        // vpOrderPager; both are null until bind runs.
        ButterKnife.bind(this);
        initIndicator();
    }

    protected void initIndicator() {
        // Returning the full tab height and width makes the selector drawable fill each tab as its
        // background rather than draw a thin bar.
        sivIndicator.setScrollBar(new DrawableBar(this, R.drawable.bg_order_selector, ScrollBar.Gravity.CENTENT_BACKGROUND) {

            @Override
            public int getHeight(int tabHeight) {
                return tabHeight;
            }

            @Override
            public int getWidth(int tabWidth) {
                return tabWidth;
            }
        });
        // Text turns white once a tab is at least 70% selected. For example, mid-swipe at 0.5 the
        // tab stays light gray, and at 0.75 it is white.
        sivIndicator.setOnTransitionListener(new OnTransitionTextListener() {

            @Override
            public void onTransition(View view, int position, float selectPercent) {
                TextView textView = getTextView(view, position);
                if (selectPercent >= 0.7) {
                    textView.setTextColor(Color.WHITE);
                } else {
                    textView.setTextColor(ToShopOrderListActivity.this.getColor(R.color.font_light_gray, true));
                }
            }
        }.setColor(Color.WHITE, getColor(R.color.font_light_gray, true)));

        // Links the tab strip and the pager, so swiping pages moves the selection and tapping a
        // tab moves the pager.
        indicatorViewPager = new IndicatorViewPager(sivIndicator, vpOrderPager);
        // The fragment order sets the tab order and must line up with the entries of
        // to_shop_order_names_arr, because titles are picked by the same position.
        indicatorViewPager.setAdapter(new PagerAdapter(this, getSupportFragmentManager(), Arrays.asList(AllOrderListFragment.newInstance(0), WaitingPaymentOrderListFragment.newInstance(0), WaitingProcessOrderListFragment.newInstance(0), InboundOrderListFragment.newInstance(0)), getResources().getStringArray(R.array.to_shop_order_names_arr)));
        // Runs after the adapter is set, so the requested tab exists when it is selected.
        sivIndicator.setCurrentItem(index);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads the live tab from the pager, so the saved value reflects where the user ended up,
        // not the starting extra.
        index = indicatorViewPager.getCurrentItem();
        outState.putInt(INSTANCE_STATUS_KEY_POSITION, index);
    }


    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }


    /**
     * Serves a fixed list of fragment instances and one text tab per fragment. The tab layout's
     * root must be a TextView, because getViewForTab casts it.
     */
    private static class PagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private final String[] mIndicatorNames;
        private final List<? extends Fragment> mFragments;
        private final Context mContext;
        private final LayoutInflater mInflater;

        public PagerAdapter(Context context, FragmentManager fragmentManager, List<? extends Fragment> fragments, String[] titles) {
            super(fragmentManager);
            mFragments = fragments;
            mIndicatorNames = titles;
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A recycled tab view is reused as is; inflation happens only when none is supplied.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_tab_indicator_order, container, false);
            }
            TextView textview = (TextView) convertView;
            // The modulo keeps a shorter title array from throwing: with four fragments and three
            // names, position 3 shows name 0.
            textview.setText(mIndicatorNames[position % mIndicatorNames.length]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the same instances built once in initIndicator, rather than new fragments
            // per call.
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that no page keeps its position after
            // notifyDataSetChanged, so pages are rebuilt instead of reused.
            return FragmentPagerAdapter.POSITION_NONE;
        }
    }
}

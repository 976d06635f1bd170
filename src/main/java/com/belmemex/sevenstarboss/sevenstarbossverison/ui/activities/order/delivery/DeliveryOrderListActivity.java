/*
 * Shows the delivery order list as five fragment pages in a ViewPager, joined to a scrolling tab
 * bar through IndicatorViewPager. The pages are all orders, waiting payment, waiting process,
 * waiting deliver and inbound. The starting tab comes from EXTRA_INDEX, which onInitExtras reads
 * before initViews uses it. Tab labels come from a string array. The selected tab is drawn with a
 * full-size drawable background and white text.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.delivery;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery.AllOrderListFragment;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery.InboundOrderListFragment;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery.WaitingDeliverOrderListFragment;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery.WaitingPaymentOrderListFragment;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.delivery.WaitingProcessOrderListFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.Arrays;
import java.util.List;

/**
 * <p><em>商家配送订单列表</em></p> <br/><br/>
 */
public class DeliveryOrderListActivity extends TitleActivity {

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind in initViews, and unset before
     * then.
     */
    @Bind(R.id.vp_activity_delivery_order_list_order_pager)
    ViewPager vpOrderPager;

    @Bind(R.id.siv_activity_delivery_order_list_indicator)
    ScrollIndicatorView sivIndicator;

    /**
     * 指示器与订单列表页的联动
     */
    private IndicatorViewPager indicatorViewPager;
    /**
     * 启动时, 默认显示位置
     */
    public static final String EXTRA_INDEX = "extra.index";
    /**
     * Key under which onSaveInstanceState stores the page that is showing.
     */
    private static final String INSTANCE_STATUS_KEY_POSITION = "instance.status.key";
    /**
     * Tab to show: taken from the extras, or 0 if absent, and overwritten with the current page
     * when state is saved.
     */
    private int index;

    @Override
    protected void onInitExtras(@NonNull Bundle extras) {
        super.onInitExtras(extras);
        // The default 0 selects the first page, the all-orders list.
        index = extras.getInt(EXTRA_INDEX, 0);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_delivery_order_list;

    }

    @Override
    protected void onViewInitialized() {

    }

    @Override
    protected void initViews() {
        setTitle(R.string.delivery_order_list);
        // bind must run before initIndicator, which uses both bound fields.
        ButterKnife.bind(this);
        initIndicator();
    }

    protected void initIndicator() {
        // The bar takes the full tab height and width, so the selector drawable fills the whole
        // selected tab as its background.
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
        sivIndicator.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public void onTransition(View view, int position, float selectPercent) {
                TextView selectTextView = getTextView(view, position);
                // Text turns white once a tab is at least 70 percent selected. For example, at 0.5
                // during a swipe it stays light gray, and at 0.7 or above it is white.
                if (selectPercent >= 0.7)
                    selectTextView.setTextColor(Color.WHITE);
                else
                    selectTextView.setTextColor(DeliveryOrderListActivity.this.getColor(R.color.font_light_gray, true));
            }
        }.setColor(Color.WHITE, getColor(R.color.font_light_gray, true)));

        // This order fixes what EXTRA_INDEX means: 0 all, 1 waiting payment, 2 waiting process, 3
        // waiting deliver, 4 inbound. Every fragment gets the argument 1, and the names array is
        // matched to the pages by position.
        final PagerAdapter adapter = new PagerAdapter(this, getSupportFragmentManager(), Arrays.asList(
                AllOrderListFragment.newInstance(1),
                WaitingPaymentOrderListFragment.newInstance(1),
                WaitingProcessOrderListFragment.newInstance(1),
                WaitingDeliverOrderListFragment.newInstance(1),
                InboundOrderListFragment.newInstance(1)), getResources().getStringArray(R.array.delivery_order_names_arr));
        // Joins the tab bar and the pager, so a tab tap changes the page and a swipe moves the tab
        // highlight.
        indicatorViewPager = new IndicatorViewPager(sivIndicator, vpOrderPager);
        indicatorViewPager.setAdapter(adapter);

        // Set after the adapter, so the index refers to a page that exists.
        sivIndicator.setCurrentItem(index);

    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reads the pager's current page at save time, so the stored value reflects where the user
        // is rather than the starting extra.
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
     * Serves a fixed list of page fragments given up front and builds one text tab per position.
     */
    private static class PagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private final List<? extends Fragment> mFragments;
        private final LayoutInflater mInflater;
        private final Context mContext;
        private final String[] mIndicatorNames;

        public PagerAdapter(Context context, FragmentManager fm, List<? extends Fragment> fragments, String[] indicatorNames) {
            super(fm);
            mFragments = fragments;
            mIndicatorNames = indicatorNames;
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list, not from the names array.
            return mFragments.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // A recycled tab view is reused when one is supplied; the layout's root must be a
                // TextView because of the cast below.
                convertView = mInflater.inflate(R.layout.view_tab_indicator_order, container, false);
            }
            TextView textView = (TextView) convertView;
            // The modulo keeps the lookup in range when there are fewer names than pages. For
            // example, with 5 pages and 4 names, position 4 shows name 0.
            textView.setText(mIndicatorNames[position % mIndicatorNames.length]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE marks every page position as unknown, so on notifyDataSetChanged the
            // ViewPager drops its pages and asks for them again.
            return android.support.v4.view.PagerAdapter.POSITION_NONE;
        }

    }
}

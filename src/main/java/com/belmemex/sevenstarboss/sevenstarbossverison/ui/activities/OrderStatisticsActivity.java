/*
 * Shows order totals and a per-day chart for a chosen year and month, with a horizontal month list
 * and year arrows to move between periods. initViews seeds the year from the current date into
 * tvYear and the month into mMonth. onViewInitialized creates the request object and the month
 * adapter, and shouldLoadData fires the first request. Month selection and year clicks update that
 * shared state and call reloadData. Each response comes back through handleResponseMessage, which
 * passes a successful result to SetPageData and then displayChart. reloadData relies on
 * homeRequest, so it must not run before onViewInitialized.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.MonthInfo;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderStatisticsBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.PolygonStatisticsChart;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.Response;
import com.lovely3x.common.widgets.CheckedTextView;
import com.lovely3x.common.widgets.eav.EasyAdapterView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class OrderStatisticsActivity extends TitleActivity {
    /**
     * This request code tags the statistics call. The same code cancels earlier calls in
     * reloadData and is matched against msg.what when the response arrives.
     */
    private static final int GET_ORDER_STATISTICS_URL = 1;
    @Bind(R.id.psc_activity_order_statistics_chart)
    PolygonStatisticsChart pscChart;
    @Bind(R.id.eav_activity_order_statistics_eav)
    EasyAdapterView eavEav;
    private Calendar mCalendar;
    private int mYear;
    private int mMonth;
    private HomeRequest homeRequest;
    private MonthListAdapter monthListAdapter;

    /**
     * The delay is in milliseconds, as postDelayed uses it. It spaces out month changes so fast
     * scrolling issues one request.
     */
    private static final long RELOAD_DELAY = 100;

    /**
     * This field holds the pending month reload. Keeping the reference lets the next selection
     * remove it before it runs.
     */
    private Runnable mReloadDataRunnable;

    @Bind(R.id.tv_activity_order_statistics_5)
    TextView tv_activity_order_statistics_5;
    @Bind(R.id.tv_activity_order_statistics_7)
    TextView tv_activity_order_statistics_7;
    @Bind(R.id.tv_activity_order_statistics_11)
    TextView tv_activity_order_statistics_11;
    @Bind(R.id.tv_activity_order_statistics_13)
    TextView tv_activity_order_statistics_13;
    @Bind(R.id.tv_activity_order_statistics_19)
    TextView tv_activity_order_statistics_19;
    @Bind(R.id.tv_activity_order_statistics_23)
    TextView tv_activity_order_statistics_23;
    @Bind(R.id.tv_activity_order_statistics_29)
    TextView tv_activity_order_statistics_29;
    @Bind(R.id.tv_activity_order_statistics_month_amount)
    TextView tvMonthAmount;
    @Bind(R.id.tv_activity_order_statistics_year)
    TextView tvYear;
    /**
     * Month names and month numbers are parallel lists: position i shows name i and requests month
     * i + 1.
     */
    private final List<String> mNameMonthArr = Arrays.asList(
            "一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月");
    private final List<Integer> mDigitMonthArr = Arrays.asList(
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);

    @Override
    protected int getContentView() {
        return R.layout.activity_order_statistics;
    }

    @Override
    protected void initViews() {
        // bind must come first; every @Bind field below is null until it runs.
        ButterKnife.bind(this);
        setTitle(getString(R.string.order_statistics));
        mCalendar = Calendar.getInstance();
        eavEav.setDivider(null);
        eavEav.setDividerHeight(0);
        mYear = mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2; the request month is one-based, and the
        // list position restored in onGlobalLayout is mMonth - 1.
        mMonth = mCalendar.get(Calendar.MONTH) + 1;
        // The text of tvYear is the only store for the selected year. reloadData and OnClicked
        // both read it back and parse it.
        tvYear.setText(String.valueOf(mYear));
    }

    /*重新加载数据*/
    protected void reloadData(boolean silent) {
        if (!silent) {
            showProgressCircle();
        }
        String year = tvYear.getText().toString().trim();
        homeRequest.cancelTasks(GET_ORDER_STATISTICS_URL);
        // year is already a String, so String.valueOf returns it unchanged.
        homeRequest.GetOrderStatisticsUrl(String.valueOf(year), String.valueOf(mMonth), GET_ORDER_STATISTICS_URL);
    }

    @Override
    protected void onViewInitialized() {
        // This one-shot layout listener scrolls the list to the current month once it has a size.
        // It removes itself on the first pass.
        eavEav.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from API 16. Older platforms use the
                // older name for the same removal.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    eavEav.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    eavEav.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // With mMonth set to 3, this selects position 2, the third entry.
                eavEav.setSelection(mMonth - 1);
            }
        });
        // Responses to calls made through homeRequest come back as messages on the activity's
        // handler. handleResponseMessage picks them out by msg.what.
        homeRequest = new HomeRequest(getHandler());
        monthListAdapter = new MonthListAdapter(mNameMonthArr, this);
        // single-choice check mode
        monthListAdapter.setCheckMode(1);
        eavEav.setOnSelectedItemChangedListener(new EasyAdapterView.OnSelectedItemChangedListener() {
            // This starts before the first month, so the saved month is checked and loaded even
            // when it is January (position 0).
            int currentPosition = -1;

            @Override
            public void onSelectedItemChanged(EasyAdapterView easyAdapterView, int oldSel, View oldSelView, int position, View selectedView) {
                // Selecting the same position again is ignored, so the check state and the request
                // are not redone.
                if (currentPosition == position) return;
                currentPosition = position;
                // The check key is the position as text. handleData looks up the same key, so the
                // two must stay in step.
                monthListAdapter.check(String.valueOf(position), true);
                // The visible row views are toggled directly so the highlight moves at once
                // without rebinding the list.
                CheckedTextView cv = (CheckedTextView) selectedView.findViewById(R.id.tv_view_month_list_adpater_month);
                if (oldSelView != null) {
                    CheckedTextView pcv = ((CheckedTextView) oldSelView.findViewById(R.id.tv_view_month_list_adpater_month));
                    if (pcv != null)
                        pcv.setChecked(false);
                }
                if (cv != null)
                    cv.setChecked(true);
                // A position outside 0..11 still updates the highlight but never schedules a
                // reload.
                if (position < 0 || position >= mDigitMonthArr.size()) return;
                // The request month is one-based: position 2 gives 3.
                final int month = mDigitMonthArr.get(position);
                // Any earlier pending reload is dropped first. Moving from March to April to May
                // within 100 ms loads only May.
                if (mReloadDataRunnable != null) {
                    getHandler().removeCallbacks(mReloadDataRunnable);
                }
                mReloadDataRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // mMonth changes only when the reload runs. A year click before then still
                        // uses the previous month.
                        mMonth = month;
                        reloadData(true);
                    }
                };
                getHandler().postDelayed(mReloadDataRunnable, RELOAD_DELAY);
            }
        });
        eavEav.setAdapter(monthListAdapter);
    }


    /**
     * Turns each MonthInfo into a point, with the day on the x axis and the sum on the y axis.
     * Both strings are parsed as double and then cut to int, so "12.9" becomes 12. A string that
     * is not a number makes parseDouble throw. An empty list gives an empty chart.
     */
    private void displayChart(OrderStatisticsBean statisticsBean) {
        List<MonthInfo> monthInfo = statisticsBean.getMonthinfo();
        ArrayList<PolygonStatisticsChart.PointWrapper> points
                = new ArrayList<>();
        for (MonthInfo info : monthInfo) {
            String money = info.getSummoney();
            String day = info.getDay();
            double dMoney = Double.parseDouble(money);
            double dDay = Double.parseDouble(day);

            points.add(new PolygonStatisticsChart.PointWrapper((int) dDay, (int) dMoney, PolygonStatisticsChart.PointWrapper.POINT_TYPE_ORDER));
        }
        pscChart.setPoints(points);
        // Zooming comes after setPoints so that the view fits the new points.
        pscChart.zoomAllPointsInBounds();
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        // The first load is not silent, so the progress circle appears until the response arrives.
        reloadData(false);
    }

    /**
     * Nothing is restored here, so a recreated activity starts again from the current calendar
     * year and month.
     */
    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case GET_ORDER_STATISTICS_URL:
                // The progress circle is dismissed whether or not the call succeeded. On failure
                // the previous figures stay on screen.
                dismissProgressCircle();
                if (response.isSuccessful) {
                    SetPageData((OrderStatisticsBean) response.obj);
                }
                break;
        }
    }

    /**
     * Fills the day and month totals, the two change indicators, the year and month summaries, and
     * finally the chart.
     */
    private void SetPageData(OrderStatisticsBean obj) {
        ALog.i(TAG, "Set Page Data => " + obj);
        tv_activity_order_statistics_5.setText(obj.getNowdaymoney());
        tv_activity_order_statistics_7.setText(obj.getNowdaycount());
        tv_activity_order_statistics_11.setText(obj.getNowmonthmoney());
        tv_activity_order_statistics_13.setText(obj.getNowmonthcount());

        // A flag of 1 shows an up arrow in green. Any other value, including 0, shows a down arrow
        // in red.
        if (obj.getIsrisemoney() == 1) {
            tv_activity_order_statistics_19.setText("↑" + obj.getRisemoney());
            tv_activity_order_statistics_19.setTextColor(getResources().getColor(R.color.green_95da59));
        } else {
            tv_activity_order_statistics_19.setText("↓" + obj.getRisemoney());
            tv_activity_order_statistics_19.setTextColor(getResources().getColor(R.color.red_ff6766));
        }

        if (obj.getIsrisecount() == 1) {
            tv_activity_order_statistics_23.setText("↑" + obj.getRisecount());
            tv_activity_order_statistics_23.setTextColor(getResources().getColor(R.color.green_95da59));

        } else {
            tv_activity_order_statistics_23.setText("↓" + obj.getRisecount());
            tv_activity_order_statistics_23.setTextColor(getResources().getColor(R.color.red_ff6766));
        }

        // The format string takes the year's money first and its order count second.
        tv_activity_order_statistics_29.setText(
                String.format(getString(R.string.all_year_money_order)
                        , obj.getCuryearmoney(), obj.getCuryearcount())
        );
        tvMonthAmount.setText(String.format(getString(R.string.month_money_order),
                obj.getCurmonthmoney(), obj.getCurmonthcount()));
        displayChart(obj);
    }

    /**
     * Adapts the twelve month names. Check state is kept per position under string keys.
     */
    public class MonthListAdapter extends ListAdapter<String> {


        public MonthListAdapter(List<String> datas, Context context) {
            super(datas, context);
        }

        @NonNull
        @Override
        public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
            // The row is inflated with attach set to false so the list view adds it itself.
            return new BaseViewHolder.SimpleViewHolder(getLayoutInflater().inflate(R.layout.view_month_list_adpater, parent, false));
        }

        @Override
        public void handleData(final int position, @NonNull BaseViewHolder holder) {
            CheckedTextView cv = (CheckedTextView) holder.mRootView.findViewById(R.id.tv_view_month_list_adpater_month);
            // The check state comes from the adapter on every bind, so recycled rows never keep a
            // stale highlight.
            cv.setChecked(isChecked(String.valueOf(position)));
            cv.setText(getItem(position));
        }
    }

    /**
     * Moves the shown year back or forward by one and keeps mMonth. It also clears the chart and
     * resets both summaries to zero until the new response fills them. parseInt needs tvYear to
     * hold a plain integer, which initViews and these cases always write.
     */
    @OnClick({R.id.iv_activity_order_statistics_26, R.id.iv_activity_order_statistics_30})
    void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_order_statistics_26:
                tvYear.setText("" + (Integer.parseInt(tvYear.getText().toString().trim()) - 1));
                pscChart.setPoints(new ArrayList<PolygonStatisticsChart.PointWrapper>());
                // This zero text is a placeholder. SetPageData replaces it only when the reload
                // succeeds.
                tv_activity_order_statistics_29.setText("订单收入:0元，共0笔订单");
                tvMonthAmount.setText("本月订单收入:0元，共0笔订单");
                // The reload is silent, so no progress circle appears. handleResponseMessage still
                // dismisses one when the response arrives.
                reloadData(true);
                break;

            case R.id.iv_activity_order_statistics_30:
                tvYear.setText("" + (Integer.parseInt(tvYear.getText().toString().trim()) + 1));
                pscChart.setPoints(new ArrayList<PolygonStatisticsChart.PointWrapper>());
                tv_activity_order_statistics_29.setText("订单收入:0元，共0笔订单");
                tvMonthAmount.setText("本月订单收入:0元，共0笔订单");
                reloadData(true);
                break;
        }
    }
}

/*
 * Shows car-wash order figures for one year and month: a total order count and a per-row list
 * fetched from the server. The year and month are editable fields. Each edit, or a tap on the left
 * or right arrow, schedules a delayed check that clamps the value into range and then asks
 * WealthRequest for data keyed by the year and month text. Replies come back through
 * handleResponseMessage, which rebuilds the list adapter. Tapping a row opens the day view for
 * that row.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.ClearCarMonthHistoryAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ClearCarHomeDataBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ClearCarHomeListBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.utils.DataExchangeActivity;
import com.lovely3x.common.utils.Response;
import com.lovely3x.common.utils.SimpleTextWatcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 类描述：洗车查询
 */
public class ClearCarQueryActivity extends TitleActivity implements TextWatcher, AdapterView.OnItemClickListener {
    /**
     * These are the month bounds for clamping typed months. MIN_MONTH is also the offset that
     * turns Calendar's zero-based month into a 1-based one, e.g. Calendar.MONTH 2 is shown as
     * "03".
     */
    private static final int MIN_MONTH = 1;
    private static final int MAX_MONTH = 12;
    /**
     * Debounce delay: each keystroke cancels the previous pending check, so only a value left
     * untouched for 500 ms is validated and loaded.
     */
    private static final long DATE_CHANGE_DELAY = 500L;
    private final Calendar mCalendar = Calendar.getInstance();
    private Runnable pendingMonthCheck;
    /**
     * Year bounds, set in initViews to 1971 and to the current calendar year. Only the year
     * watcher reads them.
     */
    private int MAX_YEAR;
    private int MIN_YEAR;
    private Runnable pendingYearCheck;
    WealthRequest wealthRequest;
    HomeRequest homeRequest;
    @Bind(R.id.scan_icon_logo)
    ImageView mScanIconLogo;
    @Bind(R.id.tv_clear_car_mouth)
    TextView mTvClearCarMouth;
    @Bind(R.id.tv_clear_car_total_orderlist)
    TextView mTvClearCarTotalOrderlist;
    @Bind(R.id.img_left)
    ImageView mImgLeft;
    @Bind(R.id.tv_year)
    EditText mTvYear;
    @Bind(R.id.tv_month)
    EditText mTvMonth;
    @Bind(R.id.img_right)
    ImageView mImgRight;
    @Bind(R.id.lv_clear_car_query_mouth)
    ListView mLvClearCarQueryMouth;
    private ClearCarMonthHistoryAdapter mClearCarMonthHistoryAdapter;
    private String mTotalnum;
    private List<ClearCarHomeListBean> mList;
    /**
     * Of these codes, only GET_CLEAR_CAR_HOME_URL is matched in handleResponseMessage.
     */
    private static final int GET_STORE_DETIALS_URL = 0x0001;
    private static final int GET_CLEAR_CAR_HOME_URL = 0x0003;
    private static final int GET_SCAN_CODE = 0x0101;
    private String mYear;
    private String mMouth;

    @Override
    protected int getContentView() {
        return R.layout.activity_clear_car_query;
    }

    @Override
    protected void onViewInitialized() {
        homeRequest = new HomeRequest(getHandler());
        wealthRequest = new WealthRequest(getHandler());
        // The text is set before either watcher is attached, so these assignments schedule no
        // checks. GetListData below performs the first load.
        mTvYear.setText(String.valueOf(mCalendar.get(Calendar.YEAR)));
        mTvMonth.setText(String.format("%02d", mCalendar.get(Calendar.MONTH) + MIN_MONTH));
        mTvYear.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancelling the earlier runnable makes each new keystroke restart the 500 ms
                // wait.
                if (pendingYearCheck != null)
                    getHandler().removeCallbacks(pendingYearCheck);

                pendingYearCheck = new Runnable() {
                    @Override
                    public void run() {
                        if (s.length() > 0) {
                            int year = Integer.parseInt(String.valueOf(s), 10);
                            // Out-of-range years are clamped, e.g. 1800 becomes 1971 and a year
                            // past the current one becomes the current one. Rewriting the text
                            // fires this watcher again and schedules another check.
                            if (year > MAX_YEAR || year < MIN_YEAR) {
                                year = Math.min(year, MAX_YEAR);
                                year = Math.max(year, MIN_YEAR);
                                mTvYear.setText(String.format(Locale.US, "%02d", year));
                            }
                            // Loads with whatever text the field now holds, including a
                            // just-clamped value.
                            if (!mTvYear.getText().toString().equals("")) {
                                GetData();
                            }
                        } else {
                            // An emptied year field is reset to the current year, and that reset
                            // fires this watcher again, which then loads.
                            mTvYear.setText(String.valueOf(mCalendar.get(Calendar.YEAR)));
                        }
                    }
                };
                getHandler().postDelayed(pendingYearCheck, DATE_CHANGE_DELAY);
            }
        });
        mTvMonth.addTextChangedListener(this);
        GetListData();
        mLvClearCarQueryMouth.setOnItemClickListener(this);
    }

    private void GetData() {
        GetListData();
    }


    /**
     * 获取数据
     */
    private void GetListData() {
        // The period sent is the year text, a hyphen, and the month text exactly as entered. A
        // typed "3" is sent as "3", while months set by code are zero-padded.
        String searchyear = mTvYear.getText().toString().trim();
        String searchmonth = mTvMonth.getText().toString().trim();
        // wealthRequest stays null until onViewInitialized creates it, and in that case no request
        // is made.
        if (wealthRequest != null) {
            wealthRequest.getClearCarHomeData(searchyear + "-" + searchmonth, GET_CLEAR_CAR_HOME_URL);
        }
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle("洗车查询");
        // Bounds for the year watcher: the earliest year is fixed, and the latest is the current
        // year, read once from mCalendar.
        MIN_YEAR = 1971;
        MAX_YEAR = mCalendar.get(Calendar.YEAR);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case GET_CLEAR_CAR_HOME_URL:
                if (response.isSuccessful) {
                    // A non-null total is shown with the order suffix. Each reply replaces the
                    // list with a fresh adapter, and a reply without a list leaves the previous
                    // rows showing.
                    ClearCarHomeDataBean clearCarHomeDataBean = (ClearCarHomeDataBean) response.obj;
                    if (clearCarHomeDataBean != null) {
                        mTotalnum = clearCarHomeDataBean.getTotalnum();
                        if (mTotalnum != null)
                            mTvClearCarTotalOrderlist.setText(mTotalnum + "单");
                        mList = clearCarHomeDataBean.getList();
                        if (mList != null) {
                            mClearCarMonthHistoryAdapter = new ClearCarMonthHistoryAdapter(this, mList);
                            mLvClearCarQueryMouth.setAdapter(mClearCarMonthHistoryAdapter);
                            mClearCarMonthHistoryAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // On failure, the held list is emptied in place and rebound so the old month's
                    // rows disappear. If nothing was ever loaded, the view is left as it is. The
                    // toast text is CodeTable's description for the response.
                    if (mList != null) {
                        mList.clear();
                        mClearCarMonthHistoryAdapter = new ClearCarMonthHistoryAdapter(this, mList);
                        mLvClearCarQueryMouth.setAdapter(mClearCarMonthHistoryAdapter);
                        mClearCarMonthHistoryAdapter.notifyDataSetChanged();
                    }
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //填充数据
        initView();
    }
    private void initView() {
        // The yyyy and MM patterns use the default locale. The month label changes only here and
        // on arrow taps, not when the month is typed.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        SimpleDateFormat mouthformatter = new SimpleDateFormat("MM");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        mYear = formatter.format(curDate);
        mTvYear.setText(mYear);
        mMouth = mouthformatter.format(curDate);
        mTvMonth.setText(mMouth);
        mTvClearCarMouth.setText(mMouth + "月份接单");
    }
    @OnClick({R.id.img_left, R.id.img_right})
    public
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_left://监听左边
                // An emptied field is refilled after the delay; until then the arrows do nothing.
                if (mTvYear.length() == 0 || mTvMonth.length() == 0) break;
                // LessDates receives the parsed year and month and returns a map with "year" and
                // "month" entries. Writing those back fires both watchers, and each one reloads
                // after the delay.
                Map<String, String> lessDates = DataExchangeActivity.LessDates(Integer.parseInt(mTvYear.getText().toString()), Integer.parseInt(mTvMonth.getText().toString()));
                mTvYear.setText(lessDates.get("year"));
                mTvMonth.setText(lessDates.get("month"));
                mTvClearCarMouth.setText(lessDates.get("month")+"月份接单");
                break;
            case R.id.img_right://监听右边
                if (mTvYear.length() == 0 || mTvMonth.length() == 0) break;
                // Same flow as the left arrow, but stepping forward with AddDates.
                Map<String, String> maps = DataExchangeActivity.AddDates(Integer.parseInt(mTvYear.getText().toString()), Integer.parseInt(mTvMonth.getText().toString()));
                mTvYear.setText(maps.get("year"));
                mTvMonth.setText(maps.get("month"));
                mTvClearCarMouth.setText(maps.get("month")+"月份接单");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The month watcher mirrors the year watcher: every change restarts the delay, and the
        // latest text is validated when it runs.
        if (pendingMonthCheck != null)
            getHandler().removeCallbacks(pendingMonthCheck);

        pendingMonthCheck = new Runnable() {
            @Override
            public void run() {
                if (s.length() > 0) {
                    int month = Integer.parseInt(String.valueOf(s), 10);
                    // Clamps to 1..12, e.g. 15 becomes "12" and 0 becomes "01". A load happens
                    // only while the year field is non-empty.
                    if (month > MAX_MONTH || month < MIN_MONTH) {
                        month = Math.min(month, MAX_MONTH);
                        month = Math.max(month, MIN_MONTH);
                        mTvMonth.setText(String.format(Locale.US, "%02d", month));
                    }
                    if (!mTvYear.getText().toString().equals("")) {
                        GetData();
                    }
                } else {
                    // An emptied month is refilled with the current zero-padded month, which fires
                    // this watcher again and then loads.
                    mTvMonth.setText(String.format("%02d", mCalendar.get(Calendar.MONTH) + MIN_MONTH));
                }

            }
        };
        getHandler().postDelayed(pendingMonthCheck, DATE_CHANGE_DELAY);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the row's rq and num values to ClearCarQueryDayActivity under keys with the same
        // names.
        ClearCarHomeListBean item = (ClearCarHomeListBean) parent.getAdapter().getItem(position);
        String rq = item.getRq();
        Bundle bundle = new Bundle();
        String num = item.getNum();
        bundle.putString("rq",rq);
        bundle.putString("num",num);
        launchActivity(ClearCarQueryDayActivity.class,bundle);
    }
}

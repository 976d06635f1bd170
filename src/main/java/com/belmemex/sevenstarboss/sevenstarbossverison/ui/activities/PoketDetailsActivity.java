/*
 * Shows a paged list of wealth records for one of five display types chosen by the SHOW_TYPE
 * extra, headed by the cloud-star figure from the WealthBean passed under CLOUD_POINT. Requests go
 * through WealthRequest with the inherited page index currentIndex plus the year and month typed
 * into two edit fields. Replies arrive in handleResponseMessage, which replaces the list for a
 * first page and appends for later ones. Edits to either field are debounced by DATE_CHANGE_DELAY,
 * clamped into range and then reload from page zero, and the arrow buttons step the month so that
 * those same watchers run. Refresh resets the index, load-more advances it and a failed later page
 * takes it back.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.PoketDetailsAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PoketDetailsBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.WealthBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.PLEActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.utils.DataExchangeActivity;
import com.lovely3x.common.activities.refresh.CanLoadMore;
import com.lovely3x.common.activities.refresh.CanRefresh;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.CommonUtils;
import com.lovely3x.common.utils.Response;
import com.lovely3x.common.utils.SimpleTextWatcher;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PoketDetailsActivity extends PLEActivity implements CanLoadMore, CanRefresh,View.OnClickListener,TextWatcher {
    /**
     * Intent extra keys: CLOUD_POINT carries the parcelable WealthBean, SHOW_TYPE the int that
     * selects the title and column label.
     */
    public static final String CLOUD_POINT="PoketDetailsActivity.beans";
    public static final String SHOW_TYPE="show_type";
    /**
     * Message what code for list requests, matched again in handleResponseMessage.
     */
    private static final int GET_LIST_DATA_INFO_URL=1;
    @Bind(R.id.mine_integral)
    TextView mine_integral;
    @Bind(R.id.ll_head)
    LinearLayout ll_head;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.lv_details)
    ListView lv_details;
    @Bind(R.id.tv_year)
    EditText tv_year;
    @Bind(R.id.tv_month)
    EditText tv_month;
    @Bind(R.id.tv_use_record)
    TextView tvUseRecord;
    private int type;
    private PoketDetailsAdapter poketDetailsAdapter;
    WealthRequest wealthRequest;
    private WealthBean wealthBean;
    /**
     * Bounds for the year field, set in initViews: 1971 up to the year current when the activity
     * was created.
     */
    private int MIN_YEAR;
    private int MAX_YEAR;
    private static final int MAX_MONTH = 12;
    private static final int MIN_MONTH = 1;
    /**
     * Milliseconds a date field must stay unchanged before its text is checked and the list
     * reloaded.
     */
    private static final long DATE_CHANGE_DELAY = 2000L;
    /**
     * Each holds the last posted check for one field, so a new keystroke can cancel it before it
     * runs.
     */
    private Runnable pendingMonthCheck;
    private Runnable pendingYearCheck;
    private final Calendar mCalendar = Calendar.getInstance();
    @Override
    protected int getContentView() {
        return R.layout.activity_poket_detials;
    }
    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // MAX_YEAR is read from mCalendar, which is created with the activity, so it stays fixed
        // while the screen is open.
        MIN_YEAR=1971;
        MAX_YEAR=mCalendar.get(Calendar.YEAR);
    }
    @Override
    protected void onViewInitialized() {
        // Relies on onInitExtras having already set type and wealthBean, both read below.
        wealthRequest = new WealthRequest(getHandler());
        mine_integral.setText(String.format(getString(R.string.point),wealthBean.getCloudstar()));
        // Types 0 to 4 each choose a title and column label, and only type 1 shows the ll_head
        // header; any other value sets none of them.
        if (type==0){
            setTitle(getString(R.string.income_cost_details));
            ll_head.setVisibility(View.GONE);
            tv_type.setText(getString(R.string.money_s));

        } else if (type==1){
            setTitle(getString(R.string.used_record));
            ll_head.setVisibility(View.VISIBLE);
            tv_type.setText(getString(R.string.number_point));
            tvUseRecord.setText(R.string.avaliable_could_point);
        }else if (type == 2){
                setTitle(getString(R.string.not_validate_cloud_point));
                ll_head.setVisibility(View.GONE);
            tv_type.setText(getString(R.string.number_point));
        }else if (type == 3){
            setTitle(getString(R.string.scores_details));
            ll_head.setVisibility(View.GONE);
            tv_type.setText(getString(R.string.number_secord));
        }else if (type == 4){
            setTitle(getString(R.string.tv_check_recode));
            ll_head.setVisibility(View.GONE);
            tv_type.setText(getString(R.string.money_s));

        }
        // The adapter starts with ten items from createRangeData; the first successful page
        // replaces them through setData.
        poketDetailsAdapter=new PoketDetailsAdapter(CommonUtils.createRangeData(PoketDetailsBean.class,10),mActivity);
        lv_details.setAdapter(poketDetailsAdapter);
        tv_year.setText(String.valueOf(mCalendar.get(Calendar.YEAR)));
        // The month is one-based with two digits, so March shows as "03".
        tv_month.setText(String.format("%02d",mCalendar.get(Calendar.MONTH)+1));
        ALog.e(TAG,"打印年月日---------》");
        tv_year.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (null != pendingYearCheck) {
                    getHandler().removeCallbacks(pendingYearCheck);
                }
                pendingYearCheck = new Runnable() {
                    @Override
                    public void run() {
                        if(s.length()>0){
                            int year=Integer.parseInt(String.valueOf(s),10);
                            // Out-of-range years are clamped: 1900 becomes 1971, and a future year
                            // becomes MAX_YEAR. Writing the clamped text fires this watcher again,
                            // so another check follows after the delay.
                            if(year>MAX_YEAR || year<MIN_YEAR){
                                year=Math.min(year,MAX_YEAR);
                                year=Math.max(year,MIN_YEAR);
                                tv_year.setText(String.format(Locale.US,"%02d",year));
                            }
                            if (!tv_year.getText().toString().equals("")) {
                                GetData();
                            }
                        }else {
                            // An emptied field is refilled with the current year, which fires the
                            // watcher again and reloads after the delay.
                            tv_year.setText(String.valueOf(mCalendar.get(Calendar.YEAR)));
                        }
                    }
                };
                getHandler().postDelayed(pendingYearCheck, DATE_CHANGE_DELAY);
            }
        });
        // The month field uses this activity's own TextWatcher methods below.
        tv_month.addTextChangedListener(this);
        // The first load shows the loading view and starts from page zero.
        handleLoadingContent();
        currentIndex=0;
        GetListData();
    }

    /**
     * Both fields are sent as trimmed strings. wealthRequest is null until onViewInitialized, and
     * nothing is sent before then.
     */
    private void GetListData() {
        String   searchyear=tv_year.getText().toString().trim();
        String    searchmonth=tv_month.getText().toString().trim();
        if(wealthRequest!=null){
            wealthRequest.GetAboutWealthListUrl(currentIndex,type,searchyear,searchmonth,GET_LIST_DATA_INFO_URL);
        }
    }
    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // A missing SHOW_TYPE reads as 0, the income and cost view.
        type= bundle.getInt(SHOW_TYPE);
        wealthBean=bundle.getParcelable(CLOUD_POINT);
    }
    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what){
            case GET_LIST_DATA_INFO_URL:
                // handleRefreshState runs for success and failure alike, before the result is
                // inspected.
                handleRefreshState(response,poketDetailsAdapter);
                if (response.isSuccessful){
                    handleLoadSuccessful();
                    // addtional decides, in AddDataToList, whether these rows replace or follow
                    // the current ones.
                    AddDataToList((List<PoketDetailsBean>) response.obj,response.addtional);
                }else {
                    // Only a failed first page (addtional 0) switches to the error content view. A
                    // failed later page keeps the rows already shown, and the next load-more asks
                    // for it again.
                    if (response.addtional==0){
                        // This activity is passed along here; its onClick reloads from page zero.
                        onContentStatusChanged(4, response.errorCode, this);
                    }else {
                        currentIndex--;
                    }
                }
                break;
        }
    }
    /**
     * addtional 0 replaces the adapter's rows; any other value appends them after the rows already
     * shown.
     */
    private void AddDataToList(List<PoketDetailsBean> obj, int addtional) {
        if(poketDetailsAdapter!=null){
            switch (addtional){
                case 0:
                    poketDetailsAdapter.setData(obj);
                    break;
                default:
                    poketDetailsAdapter.addDataToLast(obj);
                    break;
            }
        }
    }
    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }
    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }
    @OnClick({R.id.img_left,R.id.img_right,R.id.buy_star_point})
    void OnClicled(View view){
        Map<String,String> map;
        Map<String,String> maps;
        switch (view.getId()){
            case R.id.img_left:
                // The arrows step the month back or forward through DataExchangeActivity, which
                // returns "year" and "month" strings. Writing them fires both watchers, so the
                // query follows after the delay. An emptied field is refilled after the delay;
                // until then the arrows do nothing.
                if (tv_year.length()==0 || tv_month.length()==0) break;
                map= DataExchangeActivity.LessDates(Integer.parseInt(tv_year.getText().toString()),Integer.parseInt(tv_month.getText().toString()));
                tv_year.setText(map.get("year"));
                tv_month.setText(map.get("month"));
                break;
            case R.id.img_right:
                if (tv_year.length()==0 || tv_month.length()==0) break;
                maps= DataExchangeActivity.AddDates(Integer.parseInt(tv_year.getText().toString()),Integer.parseInt(tv_month.getText().toString()));
                tv_year.setText(maps.get("year"));
                tv_month.setText(maps.get("month"));
                break;
            // Opens the purchase screen with the same WealthBean under the key
            // "BuyStarPointActivity.bean".
            case R.id.buy_star_point:
                launchActivity(BuyStarPointActivity.class,"BuyStarPointActivity.bean",wealthBean);
                break;
        }
    }
    @Override
    protected ViewGroup getEmptyContainerView() {
        return (ViewGroup) findViewById(R.id.fl_empty_container);
    }
    @Override
    public void onBeginRefresh() {
        currentIndex=0;
        GetListData();
    }
    @Override
    public void onBeginLoadMore() {
        // The index advances before the request is sent; a failed reply for a later page steps it
        // back.
        currentIndex++;
        GetListData();
    }
    @Override
    public void onClick(View v) {
        GetData();
    }
    /**
     * Shared by both date watchers and onClick: it shows the loading view, then reloads page zero
     * with the current year and month.
     */
    private void GetData(){
        handleLoadingContent();
        currentIndex=0;
        GetListData();
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        if (null != pendingMonthCheck) {
            getHandler().removeCallbacks(pendingMonthCheck);
        }
        pendingMonthCheck = new Runnable() {
            @Override
            public void run() {
                if (s.length() > 0) {
                    int month = Integer.parseInt(String.valueOf(s), 10);
                    // Month 0 becomes 01 and 13 becomes 12. The rewrite fires this watcher again,
                    // so another check follows.
                    if (month > MAX_MONTH || month < MIN_MONTH) {
                        month = Math.min(month, MAX_MONTH);
                        month = Math.max(month, MIN_MONTH);
                        tv_month.setText(String.format(Locale.US, "%02d", month));

                    }
                    // A reload also needs a year; with the year field empty, the month is checked
                    // but no request goes out.
                    if (!tv_year.getText().toString().equals("")) {
                        GetData();
                    }
                }else {
                    // An emptied month is refilled with the current month, e.g. "07" in July,
                    // which starts the cycle again.
                    tv_month.setText(String.format("%02d",mCalendar.get(Calendar.MONTH)+1));
                }
            }
        };
        getHandler().postDelayed(pendingMonthCheck, DATE_CHANGE_DELAY);
    }
    @Override
    public void afterTextChanged(Editable s) {
    }
}

/*
 * Shows a paged list of club card spending records, filtered by phone and by a start and end date,
 * and shows the total from each reply. At startup the date fields show today's date, the filters
 * are copied into fields, and a store-details request is sent; its reply sets mUid, which each
 * list request sends as storeid. A pull-down or pull-up sets pullDirection, copies the filters
 * again and runs FinishRefresh. FinishRefresh queues a Retrofit call whose callback adds rows to
 * mlistInfo, advances nowpage and posts the total to mTotalHandler. A popup date picker writes the
 * chosen date into one of the date fields, and the next refresh sends it.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.ClubCardSpendingHistoryAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ClubCardSpendingHistoryInfo;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.StoreDetailsBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.http.RetrofitUtil;
import com.belmemex.sevenstarboss.sevenstarbossverison.http.model.ResponseClubCardListModel;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.SendVerifyCodeActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.wheelview.DateUtils;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.wheelview.JudgeDate;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.wheelview.ScreenInfo;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.wheelview.WheelMain;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.wheelview.WheelWeekMain;
import com.lovely3x.common.utils.Response;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The activity is the click listener only for the two date fields. onClick picks the field by view
 * id.
 */
public class ClubCardSpendingHistory extends SendVerifyCodeActivity implements View.OnClickListener {
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.back_club_card_history)
    ImageView mBackClubCardHistory;
    @Bind(R.id.tv_club_card_remove_phone)
    TextView mTvClubCardRemovePhone;
    @Bind(R.id.tv_club_card_already_pay)
    TextView mTvClubCardAlreadyPay;
    @Bind(R.id.tv_culb_card_totalmoney)
    TextView mTvCulbCardTotalmoney;
    @Bind(R.id.lv_club_card_spending_history)
    PullToRefreshListView mLvClubCardSpendingHistory;
    /**
     * Start-date field. Its text is sent as startdate, and tv_house_time_after's text is sent as
     * enddate.
     */
    private TextView tv_house_time;
    private TextView tv_house_time_after;
    /**
     * Used only as the anchor view the date popup is centred on.
     */
    private TextView tv_center;
    private WheelWeekMain wheelWeekMainDate;
    private WheelMain wheelMainDate;
    /**
     * The last time confirmed in the date popup, read from the wheel when the ensure button is
     * pressed.
     */
    private String beginTime;
    public static final String APPLICATION_STATUS = "ShowShopApplicationActivity.status_type";
    /**
     * The message "what" passed with the store-details request and matched again in
     * handleResponseMessage.
     */
    private static final int GET_STORE_DETIALS_URL = 1;
    private ClubCardSpendingHistoryAdapter mClubCardSpendingHistoryAdapter;
    private int mStoreId;
    /**
     * Sent as "storeid" in every list request. It stays 0 until the store-details reply reaches
     * SetPageData.
     */
    private int mUid;
    HomeRequest homeRequest;
    /**
     * The single row list behind every adapter this screen creates. The callbacks append to it,
     * and clearList empties it.
     */
    private List<ClubCardSpendingHistoryInfo> mlistInfo = new ArrayList<>();
    private ClubCardSpendingHistoryInfo mInfo;
    /**
     * 1-based page number sent as "nowpage". Pull-down resets it to 1; each "20000" reply adds 1.
     */
    private int nowpage = 1;
    private String mStartdate;
    private String mEnddate;
    private String phone;
    /**
     * 1 means pull-down and 2 means pull-up. Any other value makes FinishRefresh queue no request.
     */
    private int pullDirection;
    /**
     * Set by pull-down and cleared when its page 1 arrives. When a pull-up finds it true, that
     * pull-up resets nowpage to 1 and clears the list before requesting, then clears the flag.
     */
    private boolean loadmore = false;
    /**
     * Total from the latest list reply. The value is set in the Retrofit callback and read by
     * mTotalHandler.
     */
    private double mSumxf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        hiddenTitle();
        // initView must run before initData and initEvent, because both use tv_house_time and
        // tv_house_time_after, which are still null until initView finds them.
        initView();
        initData();
        initEvent();

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_club_card_spending_history;
    }

    @Override
    protected void onViewInitialized() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }


    /**
     * Copies the search text and both date texts into fields. The requests read only these fields,
     * so edits made after a pull wait for the next pull.
     */
    private void initData() {
        phone = mEtSearch.getText().toString().trim() + "";
        mStartdate = tv_house_time.getText().toString().trim();
        mEnddate = tv_house_time_after.getText().toString().trim();

    }

    private void initEvent() {
        // The reply comes back through getHandler to handleResponseMessage, where it fills mUid.
        homeRequest = new HomeRequest(getHandler());
        homeRequest.GetStoreDetials(GET_STORE_DETIALS_URL);

        tv_house_time.setOnClickListener(this);// 打开订房选择时间的对话框
        tv_house_time_after.setOnClickListener(this);// 打开离店选择时间的对话框

        mBackClubCardHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClubCardSpendingHistory.this.finish();
            }
        });

        // Clears both the visible text and the phone field, so the next pull sends an empty phone
        // even without a new initData.
        mTvClubCardRemovePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtSearch.setText("");
                phone = "";
            }
        });

        // The first adapter is set here over mlistInfo. Each list reply later sets a new adapter
        // over the same list.
        mClubCardSpendingHistoryAdapter = new ClubCardSpendingHistoryAdapter(this, mlistInfo);
        mLvClubCardSpendingHistory.setAdapter(mClubCardSpendingHistoryAdapter);
        // BOTH turns on pull-down and pull-up. OnRefreshListener2 sends each gesture to its own
        // method.
        mLvClubCardSpendingHistory.setMode(PullToRefreshBase.Mode.BOTH);
        initRefreshListView();
        mLvClubCardSpendingHistory.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // pullDirection must be set before execute, because the task reads it to pick the
                // branch.
                pullDirection = 1;
                initData();
                new FinishRefresh().execute();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullDirection = 2;
                initData();
                new FinishRefresh().execute();
            }
        });

    }

    //设置上拉和下拉刷新的提示文字
    public void initRefreshListView() {
        // (true, false) selects the header labels shown when pulling down, and (false, true)
        // selects the footer labels shown when pulling up.
        ILoadingLayout startLabels = mLvClubCardSpendingHistory
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在刷新");// 刷新时
        startLabels.setReleaseLabel("放开刷新");// 下来达到一定距离时，显示的提示
        ILoadingLayout endLabels = mLvClubCardSpendingHistory
                .getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉刷新");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在刷新");// 刷新时
        endLabels.setReleaseLabel("放开刷新");// 上拉达到一定距离时，显示的提示

    }

    private void initView() {
        tv_house_time = (TextView) findViewById(R.id.tv_house_time);
        tv_house_time_after = (TextView) findViewById(R.id.tv_house_time_after);
        tv_center = (TextView) findViewById(R.id.tv_center);

        // 格式化日期，显示当日日期到订房框和离开日期框
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String today = formatter.format(curDate);
        tv_house_time.setText(today);
        tv_house_time_after.setText(today);
    }

    // 点击时间控件时弹出时间选择窗口
    public void showBottoPopupWindow(final int id) {

        // 弹出popUpWindow,设定显示位置和大小
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        View menuView = LayoutInflater.from(this).inflate(
                R.layout.show_popup_window, null);
        // The popup is 80% of the screen width, for example 864 px on a screen 1080 px wide, and
        // as tall as its content needs.
        final PopupWindow mPopupWindow = new PopupWindow(menuView,
                (int) (width * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);

        ScreenInfo screenInfoDate = new ScreenInfo(this);
        wheelMainDate = new WheelMain(menuView, true);
        wheelMainDate.screenheight = screenInfoDate.getHeight();
        String time = DateUtils.currentMonth().toString();// 调用DateUtils.currentMonth
        // calendar starts at the current time. It is replaced only if time passes
        // JudgeDate.isDate, and if Date(String) throws, the exception is printed and the current
        // time is kept.
        Calendar calendar = Calendar.getInstance();
        // 判断是否是时间类型
        if (JudgeDate.isDate(time, "yyyy-MM-DD")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // 初始化日期选择控件
        wheelMainDate.initDateTimePicker(year, month, day);
        // The wheel's starting time, captured once so the ensure handler can parse it.
        final String currentTime = wheelMainDate.getTime().toString();
        // 设置PopupWindow的动画
        // 使其聚集
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置菜单显示的位置
        mPopupWindow.showAtLocation(tv_center, Gravity.CENTER, 0, 0);
        // 窗口消失时恢复背景透明度
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        // Dims the window while the popup is open. Cancel, ensure and the dismiss listener each
        // set the alpha back to 1.
        backgroundAlpha(0.6f);
        TextView tv_cancle = (TextView) menuView.findViewById(R.id.tv_cancle);
        TextView tv_ensure = (TextView) menuView.findViewById(R.id.tv_ensure);
        TextView tv_pop_title = (TextView) menuView.findViewById(R.id.tv_pop_title);
        tv_pop_title.setText("选择起始时间");

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mPopupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Reads the wheel's time only when ensure is pressed, so scrolling the wheel
                // changes nothing until then.
                beginTime = wheelMainDate.getTime().toString();
                try {
                    // Both strings must begin with a yyyy-MM-dd date. If either parse throws
                    // ParseException, neither field is updated, but the popup still closes below.
                    dateFormat.parse(currentTime);
                    dateFormat.parse(beginTime);
                    if (id == R.id.tv_house_time) {
                        tv_house_time.setText(DateUtils.formateStringH(beginTime, "yyyy-MM-dd HH:mm"));

                    } else {
                        tv_house_time_after.setText(DateUtils.formateStringH(beginTime, "yyyy-MM-dd HH:mm"));
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mPopupWindow.dismiss();
                backgroundAlpha(1f);

            }

        });
    }

    /**
     * Used only for the date check in the ensure handler.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /** Empties the list on the main thread and tells its adapter, before the new page arrives there. */
    private void clearList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mlistInfo.clear();
                if (mClubCardSpendingHistoryAdapter != null) mClubCardSpendingHistoryAdapter.notifyDataSetChanged();
            }
        });
    }

    // 加载会员卡消费记录
    private class FinishRefresh extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Pull-up asks for the page in nowpage. A pending loadmore first resets it to 1 and
            // clears the list.
            if (pullDirection == 2) {
                //上划刷新，一次刷新十条
                if (loadmore) {
                    nowpage = 1;
                    clearList();
                }
                loadmore = false;

                Map<String, String> param = new HashMap<>();
                // phone, startdate and enddate come from the last initData, and storeid is mUid.
                param.put("phone", phone + "");
                param.put("startdate", mStartdate);
                param.put("enddate", mEnddate);
                param.put("storeid", mUid + "");
                param.put("nowpage", nowpage + "");
                RetrofitUtil.createHttpApiInstance().getClubCardList(param).enqueue(new Callback<ResponseClubCardListModel>() {
                    @Override
                    public void onResponse(Call<ResponseClubCardListModel> call, retrofit2.Response<ResponseClubCardListModel> response) {
                        if (response.isSuccessful()) {
                            // "20000" is the only code treated as data. Any other code shows the
                            // server's message instead.
                            if (response.body().getCode().equals("20000")) {
                                // nowpage moves on only after a reply. For example, after page 2
                                // arrives, the next pull-up sends 3; a failure or another code
                                // leaves nowpage where it was.
                                nowpage++;
                                ResponseClubCardListModel responseClubCardListModel = response.body();
                                List<ResponseClubCardListModel.DataBean.CoListBean> coList = responseClubCardListModel.getData().getCoList();
                                mSumxf = responseClubCardListModel.getData().getSumxf();
                                // The total goes through mTotalHandler (what = 10), which sets the
                                // two total text views.
                                Message msg = Message.obtain();
                                msg.what = 10;
                                msg.obj = mSumxf;
                                mTotalHandler.sendMessage(msg);
                                // A null list, or one with fewer than 10 rows, shows the
                                // no-more-data toast. Rows are added only from lists of at most
                                // 10.
                                if (coList == null) {
                                    showToast("没有更多数据了");
                                } else if (coList.size() < 10) {
                                    showToast("没有更多数据了");
                                    for (ResponseClubCardListModel.DataBean.CoListBean coListBean : coList) {
                                        ClubCardSpendingHistoryInfo info = new ClubCardSpendingHistoryInfo(coListBean.getMoney() + "", "已支付", coListBean.getAdddate(), coListBean.getIid() + "", coListBean.getStoreid() + "");
                                        mlistInfo.add(info);
                                    }
                                } else if (coList.size() == 10) {
                                    for (ResponseClubCardListModel.DataBean.CoListBean coListBean : coList) {
                                        ClubCardSpendingHistoryInfo info = new ClubCardSpendingHistoryInfo(coListBean.getMoney() + "", "已支付", coListBean.getAdddate(), coListBean.getIid() + "", coListBean.getStoreid() + "");
                                        mlistInfo.add(info);
                                    }
                                }
                            } else {
                                showToast(response.body().getMessage());
                            }

                            // This runs whenever the HTTP call succeeded, even when the code was
                            // not 20000, so the list is rebuilt from whatever mlistInfo holds.
                            mClubCardSpendingHistoryAdapter = new ClubCardSpendingHistoryAdapter(ClubCardSpendingHistory.this, mlistInfo);
                            mLvClubCardSpendingHistory.setAdapter(mClubCardSpendingHistoryAdapter);

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseClubCardListModel> call, Throwable t) {
                        // A network failure changes nothing: nowpage, loadmore and the rows stay
                        // as they were.
                        showToast("加载失败");
                    }
                });


            } else if (pullDirection == 1) {
                //下拉刷新列表数据恢复初始化
                nowpage = 1;
                // Tells the next pull-up to start over from page 1 as well, unless page 1 arrives.
                loadmore = true;
                // The clear is posted to the main thread while the page-1 request is sent from
                // here.
                clearList();

                Map<String, String> param = new HashMap<>();
                param.put("phone", phone + "");
                param.put("startdate", mStartdate);
                param.put("enddate", mEnddate);
                param.put("storeid", mUid + "");
                param.put("nowpage", nowpage + "");
                RetrofitUtil.createHttpApiInstance().getClubCardList(param).enqueue(new Callback<ResponseClubCardListModel>() {
                    @Override
                    public void onResponse(Call<ResponseClubCardListModel> call, retrofit2.Response<ResponseClubCardListModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getCode().equals("20000")) {
                                // Page 1 is shown: the next pull-up asks for page 2.
                                nowpage++;
                                // Clearing loadmore here stops the next pull-up from resetting to
                                // page 1 and wiping the rows just shown.
                                loadmore = false;
                                ResponseClubCardListModel responseClubCardListModel = response.body();
                                List<ResponseClubCardListModel.DataBean.CoListBean> coList = responseClubCardListModel.getData().getCoList();
                                mSumxf = responseClubCardListModel.getData().getSumxf();
                                Message msg = Message.obtain();
                                msg.what = 10;
                                msg.obj = mSumxf;
                                mTotalHandler.sendMessage(msg);
                                if (coList == null) {
                                    showToast("没有更多数据了");
                                } else if (coList.size() < 10) {
                                    for (ResponseClubCardListModel.DataBean.CoListBean coListBean : coList) {
                                        ClubCardSpendingHistoryInfo info = new ClubCardSpendingHistoryInfo(coListBean.getMoney() + "", "已支付", coListBean.getAdddate(), coListBean.getIid() + "", coListBean.getStoreid() + "");
                                        mlistInfo.add(info);
                                    }
                                    showToast("没有更多数据了");
                                } else if (coList.size() == 10) {
                                    for (ResponseClubCardListModel.DataBean.CoListBean coListBean : coList) {
                                        ClubCardSpendingHistoryInfo info = new ClubCardSpendingHistoryInfo(coListBean.getMoney() + "", "已支付", coListBean.getAdddate(), coListBean.getIid() + "", coListBean.getStoreid() + "");
                                        mlistInfo.add(info);
                                    }
                                }

                            }else {
                                showToast(response.body().getMessage());
                            }


                            // Sets a new adapter over mlistInfo so the added rows appear. Rows
                            // that clearList removed stay gone.
                            mClubCardSpendingHistoryAdapter = new ClubCardSpendingHistoryAdapter(ClubCardSpendingHistory.this, mlistInfo);
                            mLvClubCardSpendingHistory.setAdapter(mClubCardSpendingHistoryAdapter);

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseClubCardListModel> call, Throwable t) {
                        // On failure loadmore stays true, so the next pull-up also starts again
                        // from page 1 and clears the list.
                        showToast("网络不好,加载失败");
                    }
                });

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs as soon as the call is queued, so the refresh indicator stops before the reply
            // arrives.
            mLvClubCardSpendingHistory.onRefreshComplete();
            // This adapter is the one current when the task ends. A later reply replaces it with a
            // new one.
            mClubCardSpendingHistoryAdapter.notifyDataSetChanged();

        }
    }




    // 设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window: 0.6 dims it and 1 restores full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 时间控件的点击事件
     */
    @Override
    public void onClick(View v) {
        // Each field passes its own id, so the popup writes back into the field that was clicked.
        switch (v.getId()) {

            case R.id.tv_house_time:
                showBottoPopupWindow(tv_house_time.getId());
                break;

            case R.id.tv_house_time_after:
                showBottoPopupWindow(tv_house_time_after.getId());
                break;
        }

    }

    // 为弹出窗口实现监听类
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Restores the full window alpha however the popup is closed, including touches
            // outside it.
            backgroundAlpha(1f);
        }

    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            // The store details come in response.obj. A failure shows the description CodeTable
            // gives for the response.
            case GET_STORE_DETIALS_URL:
                if (response.isSuccessful)
                    SetPageData((StoreDetailsBean) response.obj);
                else
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                break;

            default:
                break;
        }
    }

    /**
     * Stores the ids from the store details. mUid becomes the storeid of every later list request.
     */
    private void SetPageData(StoreDetailsBean storeDetails) {
        mStoreId = storeDetails.getStoreId();
        mUid = storeDetails.getUid();
    }


    /**
     * Created during construction on the main thread, so handleMessage runs there and may set the
     * text views.
     */
    Handler mTotalHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // The total is read from the mSumxf field, not from msg.obj. For example, a reply with
            // sumxf 120.5 sets both views to "120.5".
            if (msg.what == 10) {
                mTvClubCardAlreadyPay.setText(mSumxf + "");
                mTvCulbCardTotalmoney.setText(mSumxf + "");
                // Resetting to 0 means a later reply sets the value again before the handler shows
                // it.
                mSumxf = 0;
            }
        }
    };
}

/*
 * Shows one day's clear-car records as a pull-to-refresh list, and treats a page of fewer than ten
 * rows as the last. The two header labels come from the extras, and onCreate sends the first page
 * request. Pulls in either direction send more requests under the same request code.
 * handleResponseMessage then appends or replaces rows, rebuilds the adapter and moves the page
 * counter. pullDirection and nowpage are the state shared between the pull listener and the
 * response handler, so each response is handled according to the last pull made.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.ClearCarQueryDayAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ClearCarDayDataBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ClearCarDayDateListBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.SendVerifyCodeActivity;
import com.lovely3x.common.utils.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 清车统计（按日期查询）
 */
public class ClearCarQueryDayActivity extends SendVerifyCodeActivity {
    @Bind(R.id.tv_data_history)
    TextView mTvDataHistory;
    @Bind(R.id.tv_data_clear_car_num)
    TextView mTvDataClearCarNum;
    @Bind(R.id.lv_clear_car_query_day)
    PullToRefreshListView mLvClearCarQueryDay;
    @Bind(R.id.activity_club_card_spending_history)
    LinearLayout mActivityClubCardSpendingHistory;
    private int pullDirection;//1为下拉2为上拉
    /**
     * Page number sent with the next request; after a successful pull-up it already names the
     * following page. For example, the first load asks for 1, a pull-up bumps it to 2, and on
     * success it becomes 3, so the next pull-up asks for 3.
     */
    private int nowpage = 1;
    private String mRq, mNum;
    private static final int GET_CLEAR_CAR_QUERY_DAY_URL = 2;
    private ClearCarQueryDayAdapter mClearCarQueryDayAdapter;
    private WealthRequest mWealthRequest;
    /**
     * Rows shown in the list; kept across responses so pull-ups append to it, and cleared only by
     * a successful pull-down.
     */
    private List<ClearCarDayDateListBean> mlistInfo = new ArrayList();

    @Override
    protected int getContentView() {
        return R.layout.activity_clear_car_query_day;
    }

    @Override
    protected void onViewInitialized() {
        mWealthRequest = new WealthRequest(getHandler());
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // rq is sent as the query key with every page request and also shown in the header; num is
        // only displayed, with a unit suffix.
        mRq = bundle.getString("rq");
        mNum = bundle.getString("num");
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle("洗车记录");
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // mWealthRequest is assigned only in onViewInitialized, so this first request depends on
        // that method having run inside super.onCreate. pullDirection is still 0 at this point.
        mWealthRequest.getClearCarQueryDay(mRq, nowpage + "", GET_CLEAR_CAR_QUERY_DAY_URL);
        initEvent();
        mTvDataHistory.setText(mRq);
        mTvDataClearCarNum.setText(mNum + "辆");
    }

    private void initEvent() {
        mLvClearCarQueryDay.setMode(PullToRefreshBase.Mode.BOTH);
        initRefreshListView();
        mLvClearCarQueryDay.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullDirection = 1;
                nowpage = 1;
                mWealthRequest.getClearCarQueryDay(mRq, nowpage + "", GET_CLEAR_CAR_QUERY_DAY_URL);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullDirection = 2;
                // Coming from page 1 (the first load or a pull-down), the counter still names the
                // page already loaded, so it is moved to 2 here. A failed pull-up leaves the
                // counter unchanged, so the next pull-up retries the same page.
                if (nowpage == 1) {
                    nowpage++;
                }
                mWealthRequest.getClearCarQueryDay(mRq, nowpage + "", GET_CLEAR_CAR_QUERY_DAY_URL);
            }
        });
    }


    public void initRefreshListView() {
        ILoadingLayout startLabels = mLvClearCarQueryDay.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新");// 刚下拉时
        startLabels.setRefreshingLabel("正在刷新");// 刷新时
        startLabels.setReleaseLabel("放开刷新");// 下拉达到一定距离时
        ILoadingLayout endLabels = mLvClearCarQueryDay.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉刷新");// 刚上拉时
        endLabels.setRefreshingLabel("正在刷新");// 刷新时
        endLabels.setReleaseLabel("放开刷新");// 上拉达到一定距离时
    }
    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case GET_CLEAR_CAR_QUERY_DAY_URL:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // Rows are cleared only once the response succeeds, so the old rows stay
                    // visible if a pull-down fails.
                    if (pullDirection == 1) {
                        mlistInfo.clear();
                    }
                    ClearCarDayDataBean bean = (ClearCarDayDataBean) response.obj;
                    List<ClearCarDayDateListBean> cgList = bean.getList();
                    // A null list and a short list both mark the end of the data; the null case
                    // adds nothing but still goes on to rebuild the adapter and stop the refresh
                    // indicator.
                    if (cgList == null) {
                        showToast("没有更多数据了");
                    } else if (cgList.size() < 10) {
                        showToast("没有更多数据了");
                        // Each row is copied into a fresh bean that keeps only the add time,
                        // phone, head image and store name.
                        for (ClearCarDayDateListBean coListBean : cgList) {
                            ClearCarDayDateListBean info = new ClearCarDayDateListBean(coListBean.getAddtime(), coListBean.getPhone()
                                    , coListBean.getHeadimg(), coListBean.getStorename());
                            mlistInfo.add(info);
                        }
                    } else if (cgList.size() == 10) {
                        for (ClearCarDayDateListBean coListBean : cgList) {
                            ClearCarDayDateListBean info = new ClearCarDayDateListBean(coListBean.getAddtime(), coListBean.getPhone()
                                    , coListBean.getHeadimg(), coListBean.getStorename());
                            mlistInfo.add(info);
                        }
                    }
                    // A new adapter over the same mlistInfo is built on every successful response
                    // and replaces the previous one on the list view.
                    mClearCarQueryDayAdapter = new ClearCarQueryDayAdapter(this, mlistInfo);
                    mLvClearCarQueryDay.setAdapter(mClearCarQueryDayAdapter);
                    // The first load (pullDirection 0) has no refresh indicator to stop and leaves
                    // nowpage at 1.
                    if (pullDirection == 1) {
                        mLvClearCarQueryDay.onRefreshComplete();
                        nowpage = 1;
                        mClearCarQueryDayAdapter.notifyDataSetChanged();
                    } else if (pullDirection == 2) {
                        mLvClearCarQueryDay.onRefreshComplete();
                        // Moves the counter past the page just appended, e.g. 2 becomes 3.
                        nowpage = nowpage + 1;
                        mClearCarQueryDayAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The refresh indicator is stopped on failure as well, and the rows and page
                    // counter are left as they were.
                    mLvClearCarQueryDay.onRefreshComplete();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            default:
                break;
        }
    }
}

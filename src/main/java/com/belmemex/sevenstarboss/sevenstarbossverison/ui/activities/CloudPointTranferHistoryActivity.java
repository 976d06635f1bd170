/*
 * Shows a paged list of cloud point transfer records in a pull-to-refresh list. onCreate asks
 * WealthRequest for page 1, and each later pull makes the same call with service id 2. Replies
 * come back through handleResponseMessage, which matches that id. pullDirection and nowpage are
 * shared between the refresh listener and the response handler: the first records whether the last
 * request was a pull down (1) or a pull up (2), and the second holds the page to request. Received
 * entries are copied into mlistInfo, which a newly built adapter then shows.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.CloudPointTransferHistoryAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.TransCloudHistoryBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.TransCloudHistoryListBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.SendVerifyCodeActivity;
import com.lovely3x.common.utils.Response;

import java.util.ArrayList;
import java.util.List;

public class CloudPointTranferHistoryActivity extends SendVerifyCodeActivity {


    @Bind(R.id.lv_club_card_spending_history)
    PullToRefreshListView mLvClubCardSpendingHistory;
    /**
     * 云积分转账记录接口 service Id
     */
    private static final int GET_CLOUD_POINT_TRANSFER_HISTORY_URL = 2;
    private CloudPointTransferHistoryAdapter mCloudPointTransferHistoryAdapter;
    /**
     * Page number sent with the next request as a string; it starts at 1 and a pull down resets it
     * to 1.
     */
    private int nowpage = 1;
    private List<TransCloudHistoryBean> mlistInfo = new ArrayList<>();
    /**
     * Stays 0 until the first pull, then is 1 after a pull down and 2 after a pull up. The handler
     * reads it to decide whether to clear the list and how to move nowpage.
     */
    private int pullDirection;

    @Override
    protected int getContentView() {
        return R.layout.activity_cloud_point_transfer_history;
    }

    private WealthRequest mWealthRequest;

    @Override
    protected void onViewInitialized() {
        // The request is given this activity's handler, so its replies reach
        // handleResponseMessage.
        mWealthRequest = new WealthRequest(getHandler());
    }


    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle("转账记录");
    }

    /**
     * 在{@link #onCreate(Bundle)}调用之前恢复实例信息
     *
     * @param savedInstance
     */
    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    /**
     * 在{@link #onCreate(Bundle)}调用之后恢复实例信息
     *
     * @param savedInstance
     */
    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // mWealthRequest must already be set by onViewInitialized here, or this call throws. On
        // this first load pullDirection is still 0, so the handler neither clears the list nor
        // changes nowpage.
        mWealthRequest.cloudPointTransferHistory(nowpage + "", GET_CLOUD_POINT_TRANSFER_HISTORY_URL);
        initEvent();
    }


   // 设置监听事件
    private void initEvent() {
        // BOTH enables pulling down and pulling up, so either listener callback below can fire.
        mLvClubCardSpendingHistory.setMode(PullToRefreshBase.Mode.BOTH);
        initRefreshListView();
        mLvClubCardSpendingHistory.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // 下拉刷新

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullDirection = 1;
                nowpage = 1;
                mWealthRequest.cloudPointTransferHistory(nowpage + "", GET_CLOUD_POINT_TRANSFER_HISTORY_URL);

            }

            // 上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullDirection = 2;
                // Trace: after the first load nowpage is 1, so the first pull up requests page 2.
                // Its success raises nowpage to 3, and the next pull up requests 3 as is.
                if (nowpage == 1) {
                    nowpage++;
                }
                mWealthRequest.cloudPointTransferHistory(nowpage + "", GET_CLOUD_POINT_TRANSFER_HISTORY_URL);

            }
        });
    }


    /**
     * The proxy arguments (true, false) select the header labels shown on a pull down, and (false,
     * true) select the footer labels shown on a pull up.
     */
    public void initRefreshListView() {

        //设置下拉刷新标签
        ILoadingLayout startLabels = mLvClubCardSpendingHistory
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在刷新");// 刷新时
        startLabels.setReleaseLabel("放开刷新");// 下来达到一定距离时，显示的提示

        //设置上拉刷新标签
        ILoadingLayout endLabels = mLvClubCardSpendingHistory
                .getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉刷新");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在刷新");// 刷新时
        endLabels.setReleaseLabel("放开刷新");// 上拉达到一定距离时，显示的提示
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what){
            case GET_CLOUD_POINT_TRANSFER_HISTORY_URL:
                dismissProgressCircle();
                // response.obj is cast to TransCloudHistoryListBean here, and a full page is taken
                // to be ten entries.
                if (response.isSuccessful){
                    if (pullDirection == 1) {
                        // A pull down replaces the list, so old entries are dropped before the
                        // fresh page 1 is added. A pull up keeps them and appends.
                        mlistInfo.clear();
                    }
                    TransCloudHistoryListBean bean = (TransCloudHistoryListBean) response.obj;
                    List<TransCloudHistoryBean> cgList = bean.getCgList();
                    // A null list and a list shorter than ten both show the no-more-data notice.
                    // Exactly ten entries are added without a notice.
                    if (cgList == null) {
                        showToast("没有更多数据了");
                    } else if (cgList.size() < 10) {
                        showToast("没有更多数据了");
                        for (TransCloudHistoryBean coListBean : cgList) {
                            // Each entry is copied field by field into a new bean before it is
                            // stored.
                            TransCloudHistoryBean info = new TransCloudHistoryBean(coListBean.getStorename(),coListBean.getPhone(),coListBean.getCloudstat(),coListBean.getUid(),coListBean.getGivetype(),coListBean.getGivetime(), coListBean.getLogo(),coListBean.getCountdown());
                            mlistInfo.add(info);
                        }
                    } else if (cgList.size() == 10) {
                        for (TransCloudHistoryBean coListBean : cgList) {
                            TransCloudHistoryBean info = new TransCloudHistoryBean(coListBean.getStorename(),coListBean.getPhone(),coListBean.getCloudstat(),coListBean.getUid(),coListBean.getGivetype(),coListBean.getGivetime(), coListBean.getLogo(),coListBean.getCountdown());
                            mlistInfo.add(info);
                        }
                    }
                    // A new adapter is built over mlistInfo on every successful reply and set on
                    // the list.
                    mCloudPointTransferHistoryAdapter = new CloudPointTransferHistoryAdapter(this,mlistInfo);
                    mLvClubCardSpendingHistory.setAdapter(mCloudPointTransferHistoryAdapter);
                    //下拉刷新
                    if (pullDirection==1){
                        mLvClubCardSpendingHistory.onRefreshComplete();
                        nowpage=1;
                        mCloudPointTransferHistoryAdapter.notifyDataSetChanged();
                    }
                    //上拉加载
                    else if(pullDirection==2){
                        mLvClubCardSpendingHistory.onRefreshComplete();
                        // nowpage advances only after a pull up succeeds, so after a failed pull
                        // up the next pull up requests the same page again.
                        nowpage++;
                        mCloudPointTransferHistoryAdapter.notifyDataSetChanged();
                    }

                        }else {
                    // On failure the list is left as it was, the pull indicator stops and the
                    // code's description is shown.
                    mLvClubCardSpendingHistory.onRefreshComplete();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            default:
                break;
        }
    }
}

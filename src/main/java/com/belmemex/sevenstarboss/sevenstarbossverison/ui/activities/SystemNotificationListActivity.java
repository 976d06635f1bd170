/*
 * Shows the system notifications page by page, with pull-to-refresh and load-more. A load starts
 * from shouldLoadData, a refresh, load-more or the retry button. Each sends currentIndex through
 * MiscRequest, and the response comes back as HANDLER_WHAT_GET_MSGS. The page number returned with
 * the response decides whether the adapter's data is replaced or appended. Only the first load and
 * retry change the content status before the request; refresh and load-more run silently.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.SystemNotificationListAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SystemNotification;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.MiscRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.PLEActivity;
import com.lovely3x.common.activities.refresh.CanLoadMore;
import com.lovely3x.common.activities.refresh.CanRefresh;
import com.lovely3x.common.utils.Response;

import java.util.List;

public class SystemNotificationListActivity extends PLEActivity implements CanRefresh, CanLoadMore {
    @Bind(R.id.lv_activity_system_notification_list_list)
    ListView lvList;
    @Bind(R.id.ll_activity_system_notification_list_empty_tip_container)
    FrameLayout llEmptyTipContainer;

    /**
     * 请求code
     */
    private static final int HANDLER_WHAT_GET_MSGS = 18;

    private MiscRequest mMiscRequest;

    private SystemNotificationListAdapter mAdapter;

    @Override
    public void onBeginRefresh() {
        // Refresh starts over at page 0, and the page 0 response replaces the list.
        currentIndex = 0;
        loadData(true);
    }

    @Override
    public void onBeginLoadMore() {
        // Load-more asks for the next page, which is appended when it arrives.
        currentIndex++;
        loadData(true);
    }

    /**
     * 获取空内容提示的容器
     *
     * @return 空内容提示的容器
     */
    @Override
    protected ViewGroup getEmptyContainerView() {
        return llEmptyTipContainer;
    }

    /**
     * 在onCreate之前恢复实例状态
     *
     * @param savedInstance 可以被恢复的Bundle
     */
    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    /**
     * 在onCreate之后恢复实例状态
     *
     * @param savedInstance 可以被恢复的Bundle
     */
    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    /**
     * 获取布局资源
     *
     * @return 布局的资源ID
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_system_notification_list;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        setTitle(R.string.syetm_notification);
    }

    @Override
    protected void onViewInitialized() {
        mMiscRequest = new MiscRequest(getHandler());
        // The adapter starts with null data and is filled only from responses.
        lvList.setAdapter(mAdapter = new SystemNotificationListAdapter(null, this));
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        loadData(false);
    }

    /**
     * 请求重试
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry starts at page 0 and is not silent, so it sets the content status again before
            // requesting.
            currentIndex = 0;
            loadData(false);
        }
    };

    private void loadData(boolean silent) {
        if (!silent) {
            // A silent load leaves the current content status alone while the request runs.
            onContentStatusChanged(2);
        }
        mMiscRequest.getSystemNotification(currentIndex, HANDLER_WHAT_GET_MSGS);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_MSGS:
                // Called before the success check, so the refresh or load-more state is updated on
                // both outcomes.
                handleRefreshState(response);
                if (response.isSuccessful) {
                    onSystemNotificationListObtained((List<SystemNotification>) response.obj, response.addtional);
                    onContentStatusChanged(3);
                } else {
                    // addtional carries the page. A failure on page 0 shows the error text with
                    // the retry button, while a failed later page keeps the items already loaded.
                    if (response.addtional == 0) {
                        onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), retryListener);
                    } else {
                        onContentStatusChanged(3);
                    }
                }
                break;
        }
    }

    /**
     * 当系统通知列表被获取到
     *
     * @param systemNotifications 获取到的系统通知
     * @param page                页码,第一页时替换数据,否则追加到末尾
     */
    private void onSystemNotificationListObtained(List<SystemNotification> systemNotifications, int page) {
        // Example: page 0 after a refresh clears the old items; page 2 appends to them.
        switch (page) {
            case 0:
                mAdapter.setData(systemNotifications);
                break;
            default:
                mAdapter.addDataToLast(systemNotifications);
                break;
        }
    }
}

/*
 * Lists chat conversations newest first, below a single header row that shows the latest system
 * notification, its time and the unread count. UserRequest and MiscRequest post their results to
 * the fragment's handler, and handleResponseMessage routes them by what code. Conversations are
 * sorted and put into the adapter; the system message fills the header views. Reloads come from
 * pull-to-refresh, load-more, the fragment becoming visible, and a new-message listener. That
 * listener is registered in onViewInitialized and removed in onDestroy. onViewInitialized relies
 * on lvMessageList, which is bound in initViews.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.belmemex.easemob3.RelationMapManager;
import com.belmemex.easemob3.impl.RelationMapManagerImpl;
import com.belmemex.easemob3.map.RelationMessage;
import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.ConversationListAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.LastSystemMsg;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SynthetiseConversation;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.MiscRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.UserRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.SystemNotificationListActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.chat.ChatActivity;
import com.lovely3x.common.activities.refresh.CanRefresh;
import com.lovely3x.common.fragments.PLEFragment;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.Response;
import com.lovely3x.common.widgets.RedPoint;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 消息fragment
 */
public class MessageFragment extends PLEFragment implements CanRefresh, AdapterView.OnItemClickListener {
    /**
     * Handler what codes for the two requests. They must differ, because handleResponseMessage
     * dispatches on them.
     */
    public static final int HANDLER_WHAT_GET_ALL_CONVERSATIONS = 73985;
    private static final int HANDLER_WHAT_GET_LAST_SYSTEM_MSG = 18;
    @Bind(R.id.lv_fragment_message_message_list) SwipeMenuListView lvMessageList;
    protected ConversationListAdapter mAdapter;
    /**
     * HH:mm pattern, so the header shows only the time of day, such as 14:05, with no date.
     */
    private SimpleDateFormat mSDF;
    private RedPoint rdUnreadSystemMsgCount;
    private TextView tvLastMsgContent;
    private View mSystemNotificationHeader;
    private TextView tvLastSystemMsgDate;
    /**
     * Kept in a field so that onDestroy can unregister the exact instance that was registered.
     */
    protected RelationMapManager.OnNewMessageListener mNewMessageListener;
    private MiscRequest mMiscRequest;
    private UserRequest mUserRequest;

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBeginRefresh() {
        // Pull-to-refresh reloads conversations only; the system header is refreshed on load-more
        // or when the fragment becomes visible.
        getConversations(true);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_message;
    }

    @Override
    protected void shouldLoadData() {
        autoRefresh();
    }

    @Override
    public void onBeginLoadMore() {
        // Load-more reloads everything rather than appending a page: conversations with the
        // refresh flag, plus the system header.
        getConversations(true);
        getSystemNotification();
    }

    @Override
    protected void restoreInstanceOnCreateBefore(Bundle outState) {

    }

    @Override
    protected void restoreInstanceOnCreateAfter(Bundle outState) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this, getRootView());
        lvMessageList.setDivider(getResources().getDrawable(R.color.divider_color));
        lvMessageList.setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.narrow_divider));
        lvMessageList.setOnItemClickListener(this);
        // A swipe-menu action deletes the conversation from the chat SDK by user name and removes
        // it from the adapter, so the list updates without a reload.
        lvMessageList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                SynthetiseConversation conversation = mAdapter.getItem(position);
                EMClient.getInstance().chatManager().deleteConversation(conversation.EMConversation.getUserName(), true);
                mAdapter.delete(conversation);
            }
        });
        addSystemNotificationHeader();
    }

    /**
     * 添加系统通知头
     */
    protected void addSystemNotificationHeader() {
        // The count check keeps the header to one even if initViews runs again on the same list.
        // onItemClick's position - 1 offset depends on exactly one header.
        if (lvMessageList.getHeaderViewsCount() == 0) {
            lvMessageList.addHeaderView(mSystemNotificationHeader = getLayoutInflater().inflate(R.layout.view_system_notification, lvMessageList, false));
            tvLastMsgContent = (TextView) mSystemNotificationHeader.findViewById(R.id.tv_view_system_notification_last_msg_content);
            rdUnreadSystemMsgCount = (RedPoint) mSystemNotificationHeader.findViewById(R.id.rp_view_system_notification_unread_msg_count);
            tvLastSystemMsgDate = (TextView) mSystemNotificationHeader.findViewById(R.id.tv_view_system_notification_date);
        }
    }

    @Override
    protected void onViewInitialized() {
        // Locale.US keeps the digits in the formatted time as ASCII numerals.
        mSDF = new SimpleDateFormat("HH:mm", Locale.US);
        mMiscRequest = new MiscRequest(getHandler());
        mUserRequest = new UserRequest(getHandler());
        // The adapter starts empty and is filled by the first conversation response.
        mAdapter = new ConversationListAdapter(null, getActivity());
        lvMessageList.setAdapter(mAdapter);
        // Each incoming message triggers a non-refresh reload of the conversation list.
        RelationMapManagerImpl.getInstance().registerOnNewMessageListener(mNewMessageListener = new RelationMapManager.OnNewMessageListener() {
            @Override
            public void onNewMessage(RelationMessage message) {
                getConversations(false);
            }
        });
    }


    @Override
    public void onUserHintVisibleChanged(boolean isVisibleToUser, boolean isFirstVisible) {
        super.onUserHintVisibleChanged(isVisibleToUser, isFirstVisible);
        // Becoming visible reloads both the conversations and the header, so returning to the tab
        // shows current data.
        if (isVisibleToUser) {
            getConversations(false);
            getSystemNotification();
        }
    }

    /**
     * Re-sorts the adapter's own list in place before notifying, and skips sorting when it is
     * empty.
     */
    protected void refreshAdapter() {
        if (mAdapter != null) {
            if (mAdapter.getCount() > 0) {
                sort(mAdapter.getDatas());
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onViewInitialized never ran; in that case there is nothing to unregister.
        if (mNewMessageListener != null) {
            RelationMapManagerImpl.getInstance().unregisterOnNewMessageListener(mNewMessageListener);
        }
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return null;
    }

    /**
     * 获取所有回话列表
     *
     * @param isRefresh 是否刷新
     */
    protected void getConversations(boolean isRefresh) {
        // The refresh flag and the what code go to the request, and the result comes back through
        // handleResponseMessage.
        mUserRequest.getAllConversationWithSynthetise(isRefresh, HANDLER_WHAT_GET_ALL_CONVERSATIONS);
    }

    /**
     * 去排序
     *
     * @param list 需要排序的集合
     */
    protected void sort(List<SynthetiseConversation> list) {
        // The comparator puts rhs first, which gives descending time: messages at 100 and 200 sort
        // as 200, 100, so the latest conversation is on top.
        Collections.sort(list, new Comparator<SynthetiseConversation>() {
            @Override
            public int compare(SynthetiseConversation lhs, SynthetiseConversation rhs) {
                EMMessage lhrLast = lhs.EMConversation.getLastMessage();
                EMMessage rhsLast = rhs.EMConversation.getLastMessage();
                return Long.compare(rhsLast.getMsgTime(), lhrLast.getMsgTime());
            }
        });
        ALog.i(TAG, "Sorted data list " + list);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_ALL_CONVERSATIONS:
                // Called before the success check, so it also sees failed responses.
                handleRefreshState(response);
                if (response.isSuccessful) {
                    onConversationsObtained((List<SynthetiseConversation>) response.obj);
                } else {
                    // On failure the adapter keeps its old data, and a toast shows the description
                    // for the response code.
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_GET_LAST_SYSTEM_MSG:
                // A failed system-message response leaves the header showing its previous values.
                if (response.isSuccessful) {
                    onLastSystemMsgObtained((LastSystemMsg) response.obj);
                }
                break;
        }
    }

    /**
     * 获取系统通知
     */
    protected void getSystemNotification() {
        mMiscRequest.getLastSystemMsgInfo(HANDLER_WHAT_GET_LAST_SYSTEM_MSG);
    }

    /**
     * on last system message loaded
     *
     * @param entity entity
     */
    private void onLastSystemMsgObtained(LastSystemMsg entity) {
        // Writes into the header views found in addSystemNotificationHeader, which must already
        // have been added.
        tvLastMsgContent.setText(entity.getContent());
        tvLastSystemMsgDate.setText(mSDF.format(entity.getAddtime()));
        rdUnreadSystemMsgCount.setNum(entity.getNoreadcount());
    }

    /**
     * 会话加载完成
     *
     * @param conversations loaded conversations
     */
    protected void onConversationsObtained(List<SynthetiseConversation> conversations) {
        ALog.i(TAG, "Conversations obtained " + conversations);
        // Sorted before it reaches the adapter, so the first display is already newest first.
        sort(conversations);
        mAdapter.setData(conversations);
        System.gc();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header is matched by view identity, not by position.
        if (mSystemNotificationHeader == view) {//跳转到系统通知页面
            mActivity.launchActivity(SystemNotificationListActivity.class);
        } else {
            // The header takes list position 0, so tapping position 1 opens adapter item 0.
            SynthetiseConversation conversation = mAdapter.getItem(position - 1);
            // Conversations without a service user do nothing when tapped.
            if (conversation.serviceUser != null) {
                mActivity.launchActivityNeedLogin(ChatActivity.class, "user", conversation.serviceUser);
            }
        }
    }
}

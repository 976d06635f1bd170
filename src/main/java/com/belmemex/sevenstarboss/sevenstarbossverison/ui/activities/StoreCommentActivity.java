/*
 * Shows a store's overall rating above a paged list of customer comments. onViewInitialized makes
 * a HomeRequest on the activity's handler and an empty CommentAdapter, then sends two requests:
 * the first comment page using the inherited currentIndex, and the rating summary.
 * handleResponseMessage routes each reply by its request code, so the summary fills the star bar
 * and texts and the page is either put in place of the list or added after it. Refresh, load-more
 * and the retry click only change currentIndex and then call SetListData, so the page index is
 * state shared between all three paths.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.CommentAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.GridImgsAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.CommentBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.PLEActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.StarBar;
import com.lovely3x.common.activities.refresh.CanLoadMore;
import com.lovely3x.common.activities.refresh.CanRefresh;
import com.lovely3x.common.utils.Response;

import java.util.List;

/**
 * 商铺评论
 */
public class StoreCommentActivity extends PLEActivity implements GridImgsAdapter.ImageClickedListener, View.OnClickListener, CanLoadMore, CanRefresh {

    /**
     * Request code for one page of comments; the reply is matched against msg.what.
     */
    private static final int GET_STORE_COMMENT_URL = 1;
    /**
     * Request code for the rating summary (grade and participant count).
     */
    private static final int GET_COMMENT_NUMBER_URL = 2;
    @Bind(R.id.all_comment_sorce)
    TextView all_comment_sorce;
    @Bind(R.id.join_pnumber)
    TextView join_pnumber;
    @Bind(R.id.lv_comment)
    ListView lv_comment;


    private HomeRequest homeRequest;
    private CommentAdapter commentAdapter;
    @Bind(R.id.sb_star_bar)
    StarBar sb_star_bar;

    @Override
    protected int getContentView() {
        return R.layout.activity_store_comment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        setTitle(getString(R.string.store_comment));
    }

    @Override
    protected void onViewInitialized() {
        homeRequest = new HomeRequest(getHandler());
        // Starts with no data; rows appear only when the first page response arrives.
        commentAdapter = new CommentAdapter(null, mActivity);
        lv_comment.setAdapter(commentAdapter);
        // Image taps inside any comment row come back to onImageClicked.
        commentAdapter.setOnImgViewClickedListener(this);
        sb_star_bar.setClickable(false);
        handleLoadingContent();
        // Resets to the first page before the initial list request.
        currentIndex = 0;
        SetListData();
        homeRequest.GetCommentInfo(GET_COMMENT_NUMBER_URL);
    }


    private void SetListData() {
        // homeRequest is created in onViewInitialized, so a call made earlier sends nothing.
        if (homeRequest != null) {
            homeRequest.GetStoreCommentList(currentIndex, GET_STORE_COMMENT_URL);
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void onImageClicked(int parentPosition, int position, View view) {
        // parentPosition picks the comment row and position the image within that comment's own
        // image list.
        CommentBean bean = commentAdapter.getItem(parentPosition);
        showHTTPURLImgOnNewActivity(bean.getImglist(), position);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The base class handles the response first, before the switch.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            // A failed summary request is ignored, leaving the star bar and texts unset.
            case GET_COMMENT_NUMBER_URL:
                if (response.isSuccessful) {
                    CommentBean bean = (CommentBean) response.obj;
                    SetPageData(bean);
                }
                break;
            case GET_STORE_COMMENT_URL:
                // Runs whether the page loaded or failed, so the refresh or load-more state is
                // updated either way.
                handleRefreshState(response, commentAdapter);
                if (response.isSuccessful) {
                    handleLoadSuccessful();
                    SetListDatas((List<CommentBean>) response.obj, response.addtional);
                } else {
                    // Only a failure on the first page swaps the content for the error state; this
                    // activity is passed as the click listener, so a tap there reaches onClick and
                    // retries. A failed later page leaves the rows already shown.
                    if (currentIndex == 0) {
                        onContentStatusChanged(4, response.errorCode, this);
                    }
                }
                break;
        }
    }

    private void SetPageData(CommentBean bean) {
        sb_star_bar.setStarMark(bean.getGrade());
        // Shows the grade followed by 分.
        all_comment_sorce.setText(bean.getGrade() + "分");
        // The participant count is formatted into the join_person_number string resource.
        join_pnumber.setText(String.format(getString(R.string.join_person_number, bean.getNumber())));
    }

    private void SetListDatas(List<CommentBean> list, int addtional) {
        if (commentAdapter != null) {
            // An addtional of 0 replaces the adapter's rows with this page; any other value adds
            // the page after the existing rows.
            switch (addtional) {
                case 0:
                    commentAdapter.setData(list);
                    break;
                default:
                    commentAdapter.addDataToLast(list);
                    break;
            }
        }
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        // Container used by the base class to show the empty or error content.
        return (ViewGroup) findViewById(R.id.fl_empty_container);
    }

    @Override
    public void onClick(View v) {
        // Retry from the error view: shows loading again and restarts from the first page.
        handleLoadingContent();
        currentIndex = 0;
        SetListData();
    }

    @Override
    public void onBeginRefresh() {
        // Pull-to-refresh always fetches the first page again, and its reply is expected to
        // replace the list.
        currentIndex = 0;
        SetListData();
    }

    @Override
    public void onBeginLoadMore() {
        // Asks for the next page; for example, from currentIndex 0 this requests index 1. The
        // index stays incremented even if that request fails.
        currentIndex++;
        SetListData();
    }
}

/* Replacement of the com.lovely3x UI library (not served): a fragment with Pull-to-refresh, Load-more and Empty
 * tips (the same behaviour as PLEActivity). */
package com.lovely3x.common.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.lovely3x.common.activities.emptytip.ContentTip;
import com.lovely3x.common.activities.refresh.CanLoadMore;
import com.lovely3x.common.activities.refresh.CanRefresh;
import com.lovely3x.common.activities.refresh.RefreshHelper;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.common.utils.Response;

public abstract class PLEFragment extends BaseCommonFragment {

    /** the page index the fragment works on (0 = first page) */
    protected int currentIndex;

    private final RefreshHelper mRefreshHelper = new RefreshHelper();
    private final ContentTip mContentTip = new ContentTip();

    @Override
    protected View wrapRootView(View rootView) {
        return mRefreshHelper.wrap(rootView);
    }

    @Override
    protected void initViews() {
        mRefreshHelper.attach(new RefreshHelper.Host() {
            @Override
            public void onBeginRefresh() {
                PLEFragment.this.onBeginRefresh();
            }

            @Override
            public void onBeginLoadMore() {
                PLEFragment.this.onBeginLoadMore();
            }
        }, this instanceof CanRefresh, this instanceof CanLoadMore);
    }

    /** where the tips go; null = no tips */
    protected abstract ViewGroup getEmptyContainerView();

    public void onBeginRefresh() {
    }

    public void onBeginLoadMore() {
    }

    /** starts a refresh as if pulled */
    public void autoRefresh() {
        mRefreshHelper.autoRefresh();
    }

    public void handleRefreshState(Response response) {
        mRefreshHelper.finish(response);
    }

    public void handleRefreshState(Response response, ListAdapter adapter) {
        mRefreshHelper.finish(response);
    }

    public void onContentStatusChanged(int status) {
        mContentTip.show(getEmptyContainerView(), status, null, null);
    }

    public void onContentStatusChanged(int status, int errorCode, View.OnClickListener retry) {
        mContentTip.show(getEmptyContainerView(), status, ContentTip.describe(errorCode), retry);
    }

    public void onContentStatusChanged(int status, String message, View.OnClickListener retry) {
        mContentTip.show(getEmptyContainerView(), status, message, retry);
    }

    public int getContentStatus() {
        return mContentTip.getStatus();
    }

    public void handleLoadingContent() {
        onContentStatusChanged(ContentTip.STATUS_LOADING);
    }

    public void handleLoadSuccessful() {
        onContentStatusChanged(ContentTip.STATUS_CONTENT);
    }

    protected RefreshHelper getRefreshHelper() {
        return mRefreshHelper;
    }

    protected AbsListView getRefreshableListView() {
        return mRefreshHelper.getListView();
    }
}

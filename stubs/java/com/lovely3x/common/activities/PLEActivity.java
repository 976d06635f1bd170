/* Replacement of the com.lovely3x UI library (not served): a title screen with Pull-to-refresh, Load-more and
 * Empty tips. Refresh works when the screen implements CanRefresh, load-more (a footer on the content's
 * ListView) when it implements CanLoadMore; currentIndex is the page the screen asks for. */
package com.lovely3x.common.activities;

import android.view.View;
import android.widget.AbsListView;

import com.lovely3x.common.activities.emptytip.ExactEmptyContentTipActivity;
import com.lovely3x.common.activities.refresh.CanLoadMore;
import com.lovely3x.common.activities.refresh.CanRefresh;
import com.lovely3x.common.activities.refresh.RefreshHelper;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.common.utils.Response;

public abstract class PLEActivity extends ExactEmptyContentTipActivity {

    /** the page index the screen works on (0 = first page) */
    protected int currentIndex;

    private final RefreshHelper mRefreshHelper = new RefreshHelper();

    @Override
    protected View wrapContent(View content) {
        return mRefreshHelper.wrap(content);
    }

    @Override
    protected void initViews() {
        mRefreshHelper.attach(new RefreshHelper.Host() {
            @Override
            public void onBeginRefresh() {
                PLEActivity.this.onBeginRefresh();
            }

            @Override
            public void onBeginLoadMore() {
                PLEActivity.this.onBeginLoadMore();
            }
        }, this instanceof CanRefresh, this instanceof CanLoadMore);
    }

    /** pull-down started */
    public void onBeginRefresh() {
    }

    /** the end of the list was reached (or its footer tapped) */
    public void onBeginLoadMore() {
    }

    /** starts a refresh as if pulled */
    public void autoRefresh() {
        mRefreshHelper.autoRefresh();
    }

    /** ends the refresh / load-more indicators; call with every paged response */
    public void handleRefreshState(Response response) {
        mRefreshHelper.finish(response);
    }

    public void handleRefreshState(Response response, ListAdapter adapter) {
        mRefreshHelper.finish(response);
    }

    protected RefreshHelper getRefreshHelper() {
        return mRefreshHelper;
    }

    /** the list inside the content (may be null) */
    protected AbsListView getRefreshableListView() {
        return mRefreshHelper.getListView();
    }
}

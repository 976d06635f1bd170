/* Replacement of the com.lovely3x UI library (not served): pull-to-refresh (a SwipeRefreshLayout around the
 * content) and load-more (a footer on the content's ListView: tap it, or scroll to it) for PLE screens. */
package com.lovely3x.common.activities.refresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lovely3x.common.R;
import com.lovely3x.common.utils.Response;

import java.util.List;

public class RefreshHelper {

    /** receives the refresh and load-more starts */
    public interface Host {
        void onBeginRefresh();

        void onBeginLoadMore();
    }

    private SwipeRefreshLayout mRefreshLayout;
    private AbsListView mListView;
    private TextView mFooter;
    private Host mHost;
    private boolean mLoadingMore;
    private boolean mNoMore;

    /** the content inside a SwipeRefreshLayout (one found in it with id lovely3x_refresh is used as is) */
    public View wrap(View content) {
        View found = content.findViewById(R.id.lovely3x_refresh);
        if (found instanceof SwipeRefreshLayout) {
            mRefreshLayout = (SwipeRefreshLayout) found;
            return content;
        }
        mRefreshLayout = new SwipeRefreshLayout(content.getContext());
        mRefreshLayout.setId(R.id.lovely3x_refresh);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        mRefreshLayout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (lp != null) mRefreshLayout.setLayoutParams(new ViewGroup.LayoutParams(lp.width, lp.height));
        return mRefreshLayout;
    }

    /** wires the gestures once the content's views exist */
    public void attach(Host host, boolean canRefresh, boolean canLoadMore) {
        mHost = host;
        if (mRefreshLayout == null) return;
        AbsListView content = findList(mRefreshLayout);
        if (content != mListView) { // a rebuilt view (e.g. a pager's page): its list gets its own footer
            mFooter = null;
            mLoadingMore = false;
            mNoMore = false;
        }
        mListView = content;
        mRefreshLayout.setEnabled(canRefresh);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mNoMore = false;
                mHost.onBeginRefresh();
            }
        });
        mRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                if (mListView != null && mListView.isShown()) return mListView.canScrollVertically(-1);
                return child != null && child.canScrollVertically(-1);
            }
        });
        if (canLoadMore && mListView instanceof ListView && mFooter == null) {
            ListView list = (ListView) mListView;
            mFooter = (TextView) LayoutInflater.from(list.getContext()).inflate(R.layout.lovely3x_load_more, list, false);
            mFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore(true);
                }
            });
            list.addFooterView(mFooter, null, false);
            list.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                            && view.getLastVisiblePosition() >= view.getCount() - 1) {
                        loadMore(false);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    /** the content's list (may be null) */
    public AbsListView getListView() {
        return mListView;
    }

    /** the load-more footer (null when the screen cannot load more) */
    public TextView getFooter() {
        return mFooter;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public boolean hasNoMore() {
        return mNoMore;
    }

    /** starts a refresh as if pulled */
    public void autoRefresh() {
        if (mRefreshLayout != null) mRefreshLayout.setRefreshing(true);
        mNoMore = false;
        if (mHost != null) mHost.onBeginRefresh();
    }

    /** starts loading the next page (byUser: also after the last page came back empty) */
    public void loadMore(boolean byUser) {
        if (mHost == null || mLoadingMore || (mRefreshLayout != null && mRefreshLayout.isRefreshing())) return;
        if (mNoMore && !byUser) return;
        mLoadingMore = true;
        if (mFooter != null) mFooter.setText(R.string.lovely3x_loading);
        mHost.onBeginLoadMore();
    }

    /** ends the refresh and load-more indicators; an empty page means there is no more */
    public void finish(Response response) {
        if (mRefreshLayout != null) mRefreshLayout.setRefreshing(false);
        mLoadingMore = false;
        if (response != null && response.isSuccessful && response.obj instanceof List) {
            mNoMore = ((List<?>) response.obj).isEmpty();
        }
        if (mFooter != null) mFooter.setText(mNoMore ? R.string.lovely3x_no_more : R.string.lovely3x_load_more);
    }

    private static AbsListView findList(View v) {
        if (v instanceof AbsListView) return (AbsListView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                AbsListView found = findList(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

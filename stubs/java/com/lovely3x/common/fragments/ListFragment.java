/* Replacement of the com.lovely3x UI library (not served): a PLE fragment with its own layout, a ListView under
 * pull-to-refresh and an empty-tip container, in a FrameLayout that panels can be inflated over. */
package com.lovely3x.common.fragments;

import android.view.ViewGroup;
import android.widget.ListView;

import com.lovely3x.common.R;
import com.lovely3x.common.adapter.ListAdapter;

public abstract class ListFragment extends PLEFragment {

    private ListView mListView;
    private ListAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.lovely3x_list;
    }

    @Override
    protected void initViews() {
        mListView = (ListView) mRootView.findViewById(R.id.lovely3x_list);
        super.initViews();
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return mRootView == null ? null : (ViewGroup) mRootView.findViewById(R.id.lovely3x_empty_container);
    }

    public ListView getListView() {
        return mListView;
    }

    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        mListView.setAdapter(adapter);
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }
}

/* Replacement of the com.lovely3x UI library (not served): a PLE screen with its own layout, a ListView under
 * pull-to-refresh and an empty-tip container. */
package com.lovely3x.common.activities;

import android.view.ViewGroup;
import android.widget.ListView;

import com.lovely3x.common.R;
import com.lovely3x.common.adapter.ListAdapter;

public abstract class ListActivity extends PLEActivity {

    private ListView mListView;
    private ListAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.lovely3x_list;
    }

    @Override
    protected void initViews() {
        mListView = (ListView) findViewById(R.id.lovely3x_list);
        super.initViews();
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return (ViewGroup) findViewById(R.id.lovely3x_empty_container);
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

/*
 * A list screen that fills AfterMarketAdapter with the list CommonUtils.createRangeData builds for
 * AfterMarketBean with a count of 10, and puts a search icon in the title bar. Taps on views
 * inside rows come back through the adapter's ViewClickedListener to onViewClicked. There, the
 * delete view shows a toast, and the refund-details view shows a toast and opens another instance
 * of this same screen. The refresh, load-more and state-restore hooks do nothing, and no
 * empty-state container is supplied.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.AfterMarketAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.AfterMarketBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.PLEActivity;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.common.utils.CommonUtils;

public class AfterMarketActivity extends PLEActivity implements ListAdapter.ViewClickedListener {
    @Bind(R.id.lv_common)
    ListView lv_common;

    private AfterMarketAdapter afterMarketAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_listview_utils;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Binding after super.initViews fills lv_common before onViewInitialized sets its adapter.
        ButterKnife.bind(this);
        setTitle(getString(R.string.aftermarket));
        ImageView search = new ImageView(this);
        // The id lets the search icon be told apart from other views by id.
        search.setId(R.id.search);
        search.setImageResource(R.drawable.magnifier);
        addRightView(search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }
    @Override
    protected void onViewInitialized() {

        afterMarketAdapter = new AfterMarketAdapter(CommonUtils.createRangeData(AfterMarketBean.class, 10), mActivity);
        lv_common.setAdapter(afterMarketAdapter);

        // Registering this activity makes the adapter report clicks inside rows, with the row
        // position, to onViewClicked.
        afterMarketAdapter.setOnViewClickedListener(this);

    }
    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstanceState) {

    }
    @Override
    public void onBeginRefresh() {

    }

    @Override
    public void onBeginLoadMore() {

    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return null;
    }

    @Override
    public void onViewClicked(int position, View view) {
        switch (view.getId()) {
            case R.id.tv_delect_order:
                showToast("删除订单");
                break;
            case R.id.tv_refund_details:
                showToast("退款详情");
                // Launches AfterMarketActivity itself, so each tap adds another copy of this
                // screen to the back stack.
                launchActivity(AfterMarketActivity.class);
                break;

        }
    }
}

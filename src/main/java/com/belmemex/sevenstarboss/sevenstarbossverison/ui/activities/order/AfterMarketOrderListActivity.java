/*
 * Hosts the after-market order list: initViews sets the screen title from the aftermarket string
 * before running the base setup, and getFragmentClass hands the base SingleFragmentActivity the
 * AfterMarketOrderListFragment class.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order;

import android.support.v4.app.Fragment;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.SingleFragmentActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.AfterMarketOrderListFragment;

/**
 * 售后单界面
 */
public class AfterMarketOrderListActivity extends SingleFragmentActivity {
    @Override
    protected void initViews() {
        setTitle(getString(R.string.aftermarket));
        super.initViews();
    }

    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return AfterMarketOrderListFragment.class;
    }
}

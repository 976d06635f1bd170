/*
 * Hosts the closed order list: the title comes from the close_order string resource and is set
 * before the base initViews runs, and getFragmentClass names ClosedOrderListFragment as the
 * fragment class for SingleFragmentActivity.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order;

import android.support.v4.app.Fragment;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.SingleFragmentActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order.ClosedOrderListFragment;

/**
 * 取消单界面
 */
public class ClosedOrderListActivity extends SingleFragmentActivity {

    @Override
    protected void initViews() {
        setTitle(R.string.close_order);
        super.initViews();
    }

    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return ClosedOrderListFragment.class;
    }
}

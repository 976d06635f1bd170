/*
 * Shows the Alipay account and name bound to the current user, fetched once through WealthRequest
 * and dispatched to handleResponseMessage by the request code. A successful reply fills the two
 * text views. A failed reply, or a tap on the edit view, opens BindAlipayActivity and finishes
 * this screen, so Back from the binding screen does not return here.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.QueryBindAlipayList;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.Response;

public class QueryAlipayListActivity extends TitleActivity {
    /**
     * Request code sent with the fetch; handleResponseMessage matches msg.what against it to pick
     * out this reply.
     */
    private static final int GET_BIND_ALIPAY_LIST_URL = 2;
    @Bind(R.id.tv_alipay)
    TextView mTvAlipay;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_edit)
    TextView mTvEdit;
    private WealthRequest wealthRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_query_alipay_list;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle("支付宝绑定信息");
    }

    @Override
    protected void onViewInitialized() {
        wealthRequest = new WealthRequest(getHandler());
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Starts the fetch; the reply is handled under GET_BIND_ALIPAY_LIST_URL in
        // handleResponseMessage.
        wealthRequest.getBindAlipayList(GET_BIND_ALIPAY_LIST_URL);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case GET_BIND_ALIPAY_LIST_URL:
                if (response.isSuccessful) {
                    // On success the payload must be a QueryBindAlipayList; any other type there
                    // throws ClassCastException on this cast.
                    QueryBindAlipayList bean = (QueryBindAlipayList) response.obj;
                    mTvAlipay.setText(bean.getAlipay());
                    mTvName.setText(bean.getName());
                } else {
                    // No Alipay account bound yet: go to the binding screen
                    launchActivity(BindAlipayActivity.class);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_edit)
    public void onClick() {
        // Editing goes to the same binding screen as the failure path, so changing an existing
        // account and binding a first one share one flow.
        launchActivity(BindAlipayActivity.class);
        finish();
    }
}

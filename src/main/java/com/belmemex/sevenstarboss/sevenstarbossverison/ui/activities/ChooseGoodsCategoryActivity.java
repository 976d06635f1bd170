/*
 * Shows one level of goods categories from HomeRequest and returns the one the user clicks. The
 * caller's int extra under JUDGE_ADD_OR_APPLICATION is read into type, and onViewInitialized uses
 * type to hide or show ll_one_type before loading the list. A successful reply fills the adapter.
 * A row click sends back the row's name and typeid with result code 10001 and finishes.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.ChooseCategoryAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SetStoreInfoBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.Response;

import java.util.List;

/**
 * 选择商品分类
 */
public class ChooseGoodsCategoryActivity extends TitleActivity implements AdapterView.OnItemClickListener
{
    private final static int GET_CATEGORY_URL = 0x01;
    /**
     * Public so that callers can put the int extra under this key when starting the activity.
     */
    public final static String JUDGE_ADD_OR_APPLICATION = "ChooseGoodsCategoryActivity.type";
    @Bind(R.id.lv_common)
    ListView lv_common;
    private ChooseCategoryAdapter chooseCategoryAdapter;
    HomeRequest homeRequest;
    // 为 1 时隐藏 ll_one_type
    private int type;
    @Bind(R.id.ll_one_type)
    LinearLayout ll_one_type;

    @Override
    protected int getContentView()
    {
        return R.layout.activity_common_listview;
    }

    @Override
    protected void initViews()
    {
        ButterKnife.bind(this);
        setTitle(getString(R.string.goods_choose_category));
    }

    @Override
    protected void onViewInitialized()
    {
        // Any value other than 1 leaves ll_one_type visible. That includes 0, which type holds
        // when the extra is absent or onInitExtras has not yet run.
        if (type == 1)
        {
            ll_one_type.setVisibility(View.GONE);
        } else
        {
            ll_one_type.setVisibility(View.VISIBLE);
        }
        homeRequest = new HomeRequest(getHandler());
        chooseCategoryAdapter = new ChooseCategoryAdapter(null, mActivity);
        lv_common.setAdapter(chooseCategoryAdapter);
        lv_common.setOnItemClickListener(this);
        homeRequest.GET_GOODS_CATEGORY_INFO(GET_CATEGORY_URL);
    }

    @Override
    protected void onInitExtras(@NonNull Bundle extras)
    {
        super.onInitExtras(extras);
        // Bundle.getInt gives 0 for a missing key. type affects the layout only if it is set
        // before onViewInitialized, since visibility is applied nowhere else.
        type = extras.getInt(JUDGE_ADD_OR_APPLICATION);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response)
    {
        super.handleResponseMessage(msg, response);
        switch (msg.what)
        {
            case GET_CATEGORY_URL:
                // A failed reply is ignored, so the adapter keeps the empty data it started with.
                if (response.isSuccessful)
                {
                    SetListData((List<SetStoreInfoBean>) response.obj);
                }
                break;
            default:
                break;
        }
    }

    private void SetListData(List<SetStoreInfoBean> data)
    {
        chooseCategoryAdapter.setData(data);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance)
    {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance)
    {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        SetStoreInfoBean bean = (SetStoreInfoBean) parent.getAdapter().getItem(position);
        Intent intent = new Intent();
        intent.putExtra("category", bean.getName());
        // The id returned is typeid, not the sortid that ChooseCategoryActivity sends. The extra
        // names and result code 10001 are the same in both.
        intent.putExtra("category_id", bean.getTypeid());
        setResult(10001, intent);
        finish();

    }
}

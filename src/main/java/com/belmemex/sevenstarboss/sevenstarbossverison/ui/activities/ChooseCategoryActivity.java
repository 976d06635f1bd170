/*
 * Lets the user choose a two-level category from HomeRequest data and returns the pair to the
 * caller. onViewInitialized loads the top level, and each successful reply fills the shared
 * adapter. The first row click stores that row's name in set_choose_category and requests its
 * sub-categories. The second click sends back both names and the second row's sortid with result
 * code 10001. The text of set_choose_category is the only record of which level is showing.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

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
 * 选择分类
 */
public class ChooseCategoryActivity extends TitleActivity implements AdapterView.OnItemClickListener
{
    /**
     * Request codes handed to HomeRequest and compared with msg.what in handleResponseMessage.
     */
    private final static int GET_CATEGORY_URL = 0x01;
    private final static int GET_CATEGORY_TWO_URL = 0x02;
    @Bind(R.id.lv_common)
    ListView lv_common;
    private ChooseCategoryAdapter chooseCategoryAdapter;
    private HomeRequest homeRequest;
    @Bind(R.id.set_choose_category)
    TextView set_choose_category;

    @Override
    protected int getContentView()
    {
        return R.layout.activity_common_listview;

    }

    @Override
    protected void onViewInitialized()
    {
        homeRequest = new HomeRequest(getHandler());
        chooseCategoryAdapter = new ChooseCategoryAdapter(null, mActivity);
        lv_common.setAdapter(chooseCategoryAdapter);
        lv_common.setOnItemClickListener(this);
        homeRequest.GET_CATEGORY_INFO(GET_CATEGORY_URL);
    }

    @Override
    protected void initViews()
    {
        ButterKnife.bind(this);
        setTitle(getString(R.string.choose_category));
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response)
    {
        super.handleResponseMessage(msg, response);
        switch (msg.what)
        {
            case GET_CATEGORY_URL:
                if (response.isSuccessful)
                {
                    SetListData((List<SetStoreInfoBean>) response.obj);
                }
                break;
            case GET_CATEGORY_TWO_URL:
                if (response.isSuccessful)
                {
                    if (chooseCategoryAdapter != null)
                    {
                        chooseCategoryAdapter.clear();
                    }
                    SetListData((List<SetStoreInfoBean>) response.obj);
                }
                break;
            default:
                break;
        }
    }

    private void SetListData(List<SetStoreInfoBean> data)
    {
        // The list goes to setData exactly as received, null included, because there is no check
        // here.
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
        // The level is read from the label. While its text still equals R.string.not_set nothing
        // has been chosen yet, so this click picks the top level.
        if (set_choose_category.getText().toString().equals(getString(R.string.not_set)))
        {
            set_choose_category.setText(bean.getName());
            homeRequest.GET_CATEGORY_TWO_INFO(bean.getSortid(), GET_CATEGORY_URL);
        } else
        {
            Intent intent = new Intent();
            // The label text and the row name are joined with two spaces: first level A and second
            // level B give "A  B". The id sent is only the second row's sortid.
            intent.putExtra("category", set_choose_category.getText().toString() + "  " + bean.getName());
            intent.putExtra("category_id", bean.getSortid());
            setResult(10001, intent);
            finish();
        }

    }
}

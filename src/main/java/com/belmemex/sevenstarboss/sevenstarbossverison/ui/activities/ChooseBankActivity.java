/*
 * Lets the user pick a bank: it shows bank names from MineRequest in a list and returns the chosen
 * name to the caller. onViewInitialized builds the adapter and asks for the full list. Replies
 * arrive in handleResponseMessage, keyed by msg.what, and fill the adapter through SetListData.
 * The search button clears the list, then asks either for the full list or for names matching the
 * typed text. A row click puts the bank name into a CityBean, sets it as the result and finishes.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.ChooseBankNameCategoryAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.CityBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SetStoreInfoBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.MineRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.Response;

import java.util.List;

/**
 * 选择开户行
 */

public class ChooseBankActivity extends TitleActivity implements AdapterView.OnItemClickListener
{
    /**
     * Request codes passed to MineRequest and matched against msg.what when the reply arrives.
     */
    private final static int GET_BANK_NAME_URL = 0x01;
    private final static int GET_SEARCH_BANK_URL = 0x02;
    private final static int GET_ZONE_URL = 0x03;
    @Bind(R.id.lv_common)
    ListView mLvCommon;
    private ChooseBankNameCategoryAdapter chooseCategoryAdapter;
    private MineRequest mineRequest;
    @Bind(R.id.tv_fragment_back)
    TextView mTvFragmentBack;
    @Bind(R.id.tv_search)
    EditText mTvSearch;
    @Bind(R.id.tv_search_bank)
    TextView mTvSearchBank;
    @Bind(R.id.tv_province)
    TextView tv_province;
    /**
     * Carries the result back to the caller; setPname is the only setter called on it, and it
     * receives the bank name.
     */
    CityBean cityBean;
    String pname;

    @Override
    protected int getContentView()
    {
        return R.layout.activity_choose_bank_area;
    }

    @Override
    protected void onViewInitialized()
    {
        mineRequest = new MineRequest(getHandler());
        // The adapter starts with no data. Rows appear only after a successful reply reaches
        // SetListData.
        chooseCategoryAdapter = new ChooseBankNameCategoryAdapter(null, mActivity);
        mLvCommon.setAdapter(chooseCategoryAdapter);
        mLvCommon.setOnItemClickListener(this);
        // The first load uses GET_BANK_NAME_URL as its code, so it and an emptied search are
        // handled by the same branch below.
        mineRequest.GetBankNameUrl(GET_BANK_NAME_URL);
        cityBean = new CityBean();
    }

    @Override
    protected void initViews()
    {
        ButterKnife.bind(this);
        hiddenTitle();
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response)
    {
        super.handleResponseMessage(msg, response);
        // A failed reply is ignored in both cases, so the list keeps whatever it held. After a
        // search button press that is nothing, because onClick cleared it first.
        switch (msg.what)
        {
            case GET_BANK_NAME_URL:
                if (response.isSuccessful)
                {
                    SetListData((List<SetStoreInfoBean>) response.obj);
                }
                break;
            case GET_SEARCH_BANK_URL:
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
        // A null list is skipped and the adapter is left as it was. For example, a successful
        // search that carries no list leaves the just-cleared view empty.
        if (data != null)
        {
            chooseCategoryAdapter.setData(data);
        }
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
        // Only the bank name goes back to the caller; no id or other field of the bean is copied.
        cityBean.setPname(bean.getBankname());
        Intent intent = new Intent();
        // CityBean travels as a Parcelable. The caller reads it under "cityBeanData" with result
        // code 20002.
        intent.putExtra("cityBeanData", cityBean);
        setResult(20002, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_fragment_back, R.id.tv_search_bank})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_fragment_back:
                finish();
                break;
            case R.id.tv_search_bank:
                // Trimming makes whitespace-only input count as empty, so typing only spaces
                // reloads the full bank list instead of searching.
                String content = mTvSearch.getText().toString().trim();
                if (content.equals(""))
                {
                    // Clearing before the request removes the old rows at once, so they are not
                    // shown while the new reply is pending.
                    chooseCategoryAdapter.clear();
                    mineRequest.GetBankNameUrl(GET_BANK_NAME_URL);
                } else
                {
                    chooseCategoryAdapter.clear();
                    // The trimmed text is the search term. Its reply comes back under
                    // GET_SEARCH_BANK_URL and refills the list the same way the full load does.
                    mineRequest.GetSearchBankNameUrl(content, GET_SEARCH_BANK_URL);
                }
                break;
        }
    }
}

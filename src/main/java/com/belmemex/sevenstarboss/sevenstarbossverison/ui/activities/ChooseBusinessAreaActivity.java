/*
 * Walks the user through a three-step area choice (province, then city, then zone), reusing one
 * list for each step and returning the picks in a CityBean. Each row click fills part of cityBean
 * and asks HomeRequest for the next level, and handleResponseMessage refills the list with the
 * reply. The current text of tv_province and tv_city decides which step a click belongs to, so
 * those labels hold the step state. The last pick, or a failed zone request, returns cityBean with
 * result code 20001 and finishes.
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
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.CityBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SetStoreInfoBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.Response;

import java.util.List;

/**
 * 选择经营区域
 */
public class ChooseBusinessAreaActivity extends TitleActivity implements AdapterView.OnItemClickListener
{
    /**
     * Request codes sent with each HomeRequest call and matched against msg.what, one code per
     * level.
     */
    private final static int GET_PROVINCE_URL = 0x01;
    private final static int GET_CITY_URL = 0x02;
    private final static int GET_ZONE_URL = 0x03;
    @Bind(R.id.lv_common)
    ListView lv_common;
    private ChooseCategoryAdapter chooseCategoryAdapter;
    private HomeRequest homeRequest;
    @Bind(R.id.tv_province)
    TextView tv_province;
    @Bind(R.id.tv_city)
    TextView tv_city;
    String pname, cname, dname, pid, cid, did;
    CityBean cityBean;

    @Override
    protected int getContentView()
    {
        return R.layout.activity_choose_business_area;
    }

    @Override
    protected void onViewInitialized()
    {
        homeRequest = new HomeRequest(getHandler());
        chooseCategoryAdapter = new ChooseCategoryAdapter(null, mActivity);
        lv_common.setAdapter(chooseCategoryAdapter);
        lv_common.setOnItemClickListener(this);
        homeRequest.GetPrvinceUrl(GET_PROVINCE_URL);
        // cityBean is created after the province request is sent. It is first used only on a row
        // click, which can happen only once a reply has filled the list.
        cityBean = new CityBean();
    }

    @Override
    protected void initViews()
    {
        ButterKnife.bind(this);
        setTitle(getString(R.string.choose_area));
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response)
    {
        super.handleResponseMessage(msg, response);
        switch (msg.what)
        {
            case GET_PROVINCE_URL:
                if (response.isSuccessful)
                {
                    SetListData((List<SetStoreInfoBean>) response.obj);
                }
                break;
            case GET_CITY_URL:
                if (response.isSuccessful)
                {
                    SetListData((List<SetStoreInfoBean>) response.obj);
                }
                break;
            // When the zone request fails, the choice stops at city level. cityBean goes back with
            // pid, pname, cid and cname set but no district, under the same code 20001 as a full
            // pick.
            case GET_ZONE_URL:
                if (response.isSuccessful)
                {
                    SetListData((List<SetStoreInfoBean>) response.obj);
                } else
                {
                    showToast(getString(R.string.not_more_date));
                    Intent intent = new Intent();
                    intent.putExtra("cityBeanData", cityBean);
                    setResult(20001, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void SetListData(List<SetStoreInfoBean> data)
    {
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
        // The click counts as a province pick while tv_province's text equals this first fixed
        // string. Setting the label to the chosen name sends the next click on to the city check.
        if (tv_province.getText().equals("\u7701\u4efd\u9009\u62e9"))
        {
            tv_province.setText(bean.getName());
            // Clearing before the next request keeps province rows from being clicked as if they
            // were cities while the reply is pending.
            chooseCategoryAdapter.clear();
            cityBean.setPid(bean.getPid());
            cityBean.setPname(bean.getName());
            homeRequest.GetCityUrl(bean.getPid(), GET_CITY_URL);
        } else if (tv_city.getText().equals("\u5e02\u533a\u9009\u62e9"))
        {
            // This is the same step for cities. The city name becomes tv_city's text, so the first
            // click after the zone list arrives falls to the last branch.
            tv_city.setText(bean.getName());
            chooseCategoryAdapter.clear();
            cityBean.setCid(bean.getCid());
            cityBean.setCname(bean.getName());
            homeRequest.GetZoneUrl(bean.getCid(), GET_ZONE_URL);
        } else
        {
            // Final step. For example, picking province P, city C, then zone Z leaves cityBean
            // holding all three ids and all three names.
            cityBean.setDid(bean.getDid());
            cityBean.setDname(bean.getName());
            Intent intent = new Intent();
            intent.putExtra("cityBeanData", cityBean);
            setResult(20001, intent);
            finish();
        }
    }
}

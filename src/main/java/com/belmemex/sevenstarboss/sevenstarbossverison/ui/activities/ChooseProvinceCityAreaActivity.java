/*
 * Lets the user pick a province and then a city from one shared list, and hands both picks back to
 * the calling screen. Loading starts with a province request. Each reply arrives through
 * handleResponseMessage and refills the adapter. An item click decides the level by checking which
 * of the two header labels still shows its literal prompt text, and it fills the shared cityBean
 * along the way. The screen ends with result code 20001 and puts that bean in the result under
 * "cityBeanData".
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

public class ChooseProvinceCityAreaActivity extends TitleActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_common)
    ListView lv_common;
    @Bind(R.id.tv_province)
    TextView tv_province;
    @Bind(R.id.tv_city)
    TextView tv_city;
    private static final int GET_PROVINCE_URL = 0x0001;
    private static final int GET_CITY_URL = 0x0002;
    private static final int GET_ZONE_URL = 0x0003;
    private HomeRequest homeRequest;
    private ChooseCategoryAdapter chooseCategoryAdapter;
    /**
     * Collects the chosen province id and name, then the city id and name, and is the payload
     * returned to the caller.
     */
    CityBean cityBean;
    // 省份id
    String pid;
    // 城市id
    String cid;
    // 地区id
    String did;
    // 省份名称
    String pname;
    // 城市名称
    String cname;
    // 地区名称
    String dname;

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_business_area;
    }

    @Override
    protected void onViewInitialized() {
        // The adapter starts empty and the click listener is attached before the province request
        // goes out, so rows appear only once the reply is handled.
        homeRequest = new HomeRequest(getHandler());
        chooseCategoryAdapter = new ChooseCategoryAdapter(null, mActivity);
        lv_common.setAdapter(chooseCategoryAdapter);
        lv_common.setOnItemClickListener(this);
        homeRequest.GetPrvinceUrl(GET_PROVINCE_URL);
        cityBean = new CityBean();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.choose_area));
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        // Only province and city replies are matched here. A failed province reply leaves the list
        // empty and shows no message.
        switch (msg.what) {
            case GET_PROVINCE_URL:
                if (response.isSuccessful) {
                    List<SetStoreInfoBean> data = (List<SetStoreInfoBean>) response.obj;
                    SetListData(data);
                }
                break;
            case GET_CITY_URL:
                if (response.isSuccessful) {
                    List<SetStoreInfoBean> data = (List<SetStoreInfoBean>) response.obj;
                    SetListData(data);
                } else {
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

    /**
     * Null data is ignored, so the list keeps whatever it already showed.
     */
    private void SetListData(List<SetStoreInfoBean> data) {
        if (data != null) {
            chooseCategoryAdapter.setData(data);
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SetStoreInfoBean bean = (SetStoreInfoBean) parent.getAdapter().getItem(position);
        // First click: the province label still shows its prompt, so this row is a province. Its
        // pid drives the city request, and the list is cleared so the old province rows can't be
        // tapped while the cities load.
        if (tv_province.getText().equals("省份选择")) {
            tv_province.setText(bean.getName());
            chooseCategoryAdapter.clear();
            cityBean.setPid(bean.getPid());
            cityBean.setPname(bean.getName());
            homeRequest.GetCityUrl(bean.getPid(), GET_CITY_URL);
        } else if (tv_city.getText().equals("市区选择")) {
            tv_city.setText(bean.getName());
            cityBean.setCid(bean.getCid());
            cityBean.setCname(bean.getName());
            Intent intent = new Intent();
            intent.putExtra("cityBeanData", cityBean);
            setResult(20001, intent);
            finish();
        }
    }
}

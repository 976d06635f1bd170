/*
 * Shows a store's submitted details, titled either as an application in progress or as store
 * details depending on an int passed in the launch extras. onInitExtras stores that int, initViews
 * binds the views and picks the title from it, and onViewInitialized builds a HomeRequest on the
 * activity's handler and sends one store-details request tagged with its own code. The reply
 * arrives in handleResponseMessage, which matches that code and fills every view through
 * SetPageData, or shows a toast when the request failed. Tapping an image in the grid opens the
 * URL list kept by SetPageData in a new activity, starting at the tapped position.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.GridImgsAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.StoreDetailsBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.common.EnoughHeightGridView;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.Response;
import com.lovely3x.imageloader.ImageLoader;

import java.util.List;

/**
 * 查看状态
 */
public class ShowShopApplicationActivity extends TitleActivity implements GridImgsAdapter.ImageClickedListener {

    /**
     * 如果activity被赋值的是0则为正在加载中页面否则为商家中心中的完善信息页面
     */
    public static final String APPLICATION_STATUS = "ShowShopApplicationActivity.status_type";
    /**
     * Request code passed to GetStoreDetials and matched against msg.what when the reply comes
     * back.
     */
    private static final int GET_STORE_DETIALS_URL = 1;
    /**
     * Filled from the extras under APPLICATION_STATUS; getInt returns 0 when the key is absent, so
     * a launch without it gets the application-loading title.
     */
    private int status_type;
    HomeRequest homeRequest;
    @Bind(R.id.img_head_phone)
    ImageView img_head_phone;
    @Bind(R.id.store_name)
    TextView store_name;
    @Bind(R.id.et_phone)
    TextView et_phone;
    @Bind(R.id.tv_business_category)
    TextView tv_business_category;
    @Bind(R.id.tv_area)
    TextView tv_area;
    @Bind(R.id.details_address)
    TextView details_address;
    @Bind(R.id.corporate_name)
    TextView corporate_name;
    @Bind(R.id.id_card)
    TextView id_card;
    @Bind(R.id.business_license)
    TextView business_license;
    @Bind(R.id.register_number)
    TextView register_number;
    @Bind(R.id.ehv_view_list_item)
    EnoughHeightGridView ehv_view_list_item;

    /**
     * Only set once a reply with a non-empty image list arrives, so a null adapter means there is
     * no grid to click.
     */
    private ShowImgsAdapter imgsAdapter;
    /**
     * Image URLs from the last successful reply; the same list backs the grid and is handed to the
     * full-screen viewer.
     */
    private List<String> list;

    @Override
    protected int getContentView() {
        return R.layout.activity_show_shop_application;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Reads status_type, so the title is correct only if onInitExtras has already run.
        if (status_type == 0) {
            setTitle(getString(R.string.application_loading));
        } else {
            setTitle(getString(R.string.store_details));
        }
    }

    @Override
    protected void onViewInitialized() {
        // The request reports back through this activity's handler, which is what routes the reply
        // into handleResponseMessage.
        homeRequest = new HomeRequest(getHandler());
        homeRequest.GetStoreDetials(GET_STORE_DETIALS_URL);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        status_type = bundle.getInt(APPLICATION_STATUS);
    }

    @Override
    public void onImageClicked(int parentPosition, int position, View view) {
        // Guards against a click arriving before the grid has been built from a non-empty list.
        if (imgsAdapter != null) {
            showHTTPURLImgOnNewActivity(list, position);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case GET_STORE_DETIALS_URL:
                if (response.isSuccessful) {
                    // A successful reply for this code carries a StoreDetailsBean in obj.
                    StoreDetailsBean bean = (StoreDetailsBean) response.obj;
                    SetPageData(bean);
                } else {
                    // CodeTable turns the failed response into a readable message for the toast.
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    private void SetPageData(StoreDetailsBean bean) {
        ImageLoader.getInstance().display(img_head_phone, bean.getLogo());
        store_name.setText(bean.getStorename());
        et_phone.setText(bean.getPhone());
        tv_business_category.setText(bean.getSortname());
        // Joins province, city and district with two spaces, for example "P  C  D".
        tv_area.setText(bean.getProovincename() + "  " + bean.getCityname() + "  " + bean.getDistrictname());
        details_address.setText(bean.getAddress());
        corporate_name.setText(bean.getName());
        id_card.setText(bean.getCard());
        business_license.setText(bean.getBusinessname());
        register_number.setText(bean.getRegisternum());
        list = bean.getImglist();
        // With a null or empty list no adapter is made, which leaves imgsAdapter at whatever value
        // it had before.
        if (list != null && !list.isEmpty()) {
            // Column argument 0 and the grid itself go straight to GridImgsAdapter's constructor.
            imgsAdapter = new ShowImgsAdapter(list, 0, mActivity, ehv_view_list_item);
            // With focus turned off, the grid cannot take focus away from the rest of the page.
            ehv_view_list_item.setFocusable(false);
            ehv_view_list_item.setFocusableInTouchMode(false);
            ehv_view_list_item.setAdapter(imgsAdapter);
            imgsAdapter.setOnImgViewClickedListener(this);
        } else {
            // Clears any images a grid adapter was showing before.
            ehv_view_list_item.setAdapter(null);
        }
    }

    /**
     * Adds nothing to GridImgsAdapter; the constructor just passes its arguments through.
     */
    public static class ShowImgsAdapter extends GridImgsAdapter {

        public ShowImgsAdapter(List<String> datas, int column, Context activity, EnoughHeightGridView gridView) {
            super(datas, column, activity, gridView);
        }
    }
}

/*
 * Collects a shop application (storefront photo, name, phone, business category, area, detailed
 * address and map coordinates) and hands it to CredentialsInfoActivity. Category, area and
 * location come back from child screens through onActivityResult, keyed by request codes 10000,
 * 20000 and 40000. The photo path arrives through onImageCropped. Pressing next validates the
 * fields and uploads the photo via HomeRequest. handleResponseMessage then builds the Intent from
 * the returned URL plus the current field values, and launches the next screen only when GPS is
 * on.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeSearch;
import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.CityBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.UserDetailsInfo;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.gaode.LocationSourceActivity;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.CommonUtils;
import com.lovely3x.common.utils.Response;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/*
* 类描述 店铺信息
*/
public class ShopApplicationActivity extends TitleActivity {

    /**
     * Bundle key under which the caller passes the UserDetailsInfo that onInitExtras reads;
     * onViewInitialized uses it, so the extra has to be present.
     */
    public static final String APPLICATION_STATUS = "ShopApplicationActivity.status_type";
    @Bind(R.id.tv_location)
    TextView mTvLocation;

    /**
     * Longitude and latitude stay null until the location screen returns under request 40000; they
     * are forwarded as strings under "lon" and "lat".
     */
    private String lon;  //经度
    private String lat;  //纬度

    @Bind(R.id.img_head_phone)
    ImageView img_head_phone;

    @Bind(R.id.store_name)
    EditText store_name;

    @Bind(R.id.et_phone)
    EditText et_phone;

    @Bind(R.id.tv_business_category)
    TextView tv_business_category;

    @Bind(R.id.tv_area)
    TextView tv_area;

    @Bind(R.id.details_address)
    EditText details_address;

    @Bind(R.id.tv_remark_info)
    TextView tv_remark_info;
    //上传服务器门店图片路径
    private String picPathString;
    /*上传门店图片的url*/
    private static final int LOAD_HAAD_IMG_URL = 1;

    /*所图片的code*/
    private static final int REQUEST_CODE_CHOICE_IMG = 0x0FFC;
    /**
     * Id of the chosen category, set together with the visible category text; the id, not the
     * text, is what gets forwarded.
     */
    private String category_id;
    /**
     * Area returned by ChooseBusinessAreaActivity, forwarded whole as a Parcelable extra.
     */
    private CityBean cityBean;
    /**
     * Created with this activity's handler, so upload results arrive in handleResponseMessage
     * tagged with the what code passed to the request.
     */
    private HomeRequest homeRequest;
    private UserDetailsInfo userInfobBean;
    //定位地址的编码
    private GeocodeSearch geocoderSearch;

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_shop_application;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.store_info));
        //提示请到店铺内进行申请
        hint();
    }

    //提示是否到店铺内进行申请
    private void hint() {
        // Declining closes this screen as well as the dialog, so the application is abandoned;
        // confirming only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("请到店铺内进行申请开店，方便精确定位您的店铺位置");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();

    }


    @Override
    protected void onViewInitialized() {
        // A non-empty remark is shown after the application_fail text, so remark X displays as
        // application_fail followed by X; with no remark the view keeps its layout visibility.
        if (!TextUtils.isEmpty(userInfobBean.getRemark())) {
            tv_remark_info.setVisibility(View.VISIBLE);
            tv_remark_info.setText(getString(R.string.application_fail) + userInfobBean.getRemark());
        }
        geocoderSearch = new GeocodeSearch(this);
        homeRequest = new HomeRequest(getHandler());
    }


    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        userInfobBean = bundle.getParcelable(APPLICATION_STATUS);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            // Dismisses the progress circle shown when next started the upload.
            case LOAD_HAAD_IMG_URL: {
                dismissProgressCircle();
                if (response.isSuccessful) {
                    List<String> urls = (List<String>) response.obj;
                    // Only one image was uploaded, so the first URL is the storefront photo's.
                    String img_url = urls.get(0);
                    // Field values are read again at response time, so edits made during the
                    // upload are the ones forwarded.
                    String s_name = store_name.getText().toString().trim();
                    String s_et_phone = et_phone.getText().toString().trim();
                    String s_details_address = details_address.getText().toString().trim();

                    Intent intent = new Intent(mActivity, CredentialsInfoActivity.class);
                    intent.putExtra("CredentialsInfoActivity.head_door", img_url);
                    intent.putExtra("CredentialsInfoActivity.store_name", s_name);
                    intent.putExtra("CredentialsInfoActivity.store_phone", s_et_phone);
                    intent.putExtra("CredentialsInfoActivity.business_cotegory", category_id);
                    intent.putExtra("CredentialsInfoActivity.store_area", (Parcelable) cityBean);
                    intent.putExtra("CredentialsInfoActivity.store_address", s_details_address);
                    intent.putExtra("lon", lon);
                    intent.putExtra("lat", lat);
                    // Without GPS the user is sent to location settings, and nothing resumes
                    // afterwards: next must be pressed again, which repeats the upload.
                    if (isOPen(ShopApplicationActivity.this)) {
                        startActivityForResult(intent, 30000);
                        showToast(R.string.application_send_succeed);
                        // This screen closes as soon as the credentials screen is started.
                        finish();
                    } else {
                        showToast("请开启GPS定位");
                        openGPSSettings();
                    }
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
            }
            default:
                break;
        }
    }

    /**
     * 按钮的点击事件
     */
    @OnClick({R.id.img_head_phone, R.id.next, R.id.rl_business_category, R.id.rl_area, R.id.tv_location})
    void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head_phone:   //头像选择
                showChoiceImageDialog(REQUEST_CODE_CHOICE_IMG, true);
                break;
            case R.id.rl_business_category:    //选择经营类别
                launchActivityForResult(ChooseCategoryActivity.class, 10000);
                break;
            case R.id.rl_area:   //选择地址
                launchActivityForResult(ChooseBusinessAreaActivity.class, 20000);
                break;
            case R.id.tv_location: //显示所在位置
                launchActivityForResult(LocationSourceActivity.class, 40000);
                break;
            case R.id.next: {
                String name = store_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String category = tv_business_category.getText().toString().trim();
                String area = tv_area.getText().toString().trim();
                String address = details_address.getText().toString().trim();

                // Every text must be non-empty after trimming, and a cropped photo must exist.
                // "".equals(null) returns false, so the null test after it is reached without
                // throwing.
                if (name.equals("") || phone.equals("") || category.equals("") || area.equals("") || address.equals("")
                        || "".equals(picPathString) || picPathString == null) {
                    showToast(getString(R.string.please_complete_information));
                } else {
                    showProgressCircle();
                    List<String> images = new ArrayList<String>();
                    images.add(picPathString);
                    String fileType = "storelogoimg";
                    // The upload result comes back on LOAD_HAAD_IMG_URL, where the form values are
                    // read and forwarded.
                    homeRequest.uploadMultiFiles(images, fileType, 1, LOAD_HAAD_IMG_URL);
                }
            }
            break;
        }
    }

    //头像图片裁剪好后
    @Override
    public void onImageCropped(Uri imgUri, int requestCode) {
        super.onImageCropped(imgUri, requestCode);
        // The preview uses the Uri's parsed path, while picPathString keeps a plain path for the
        // upload.
        ImageLoader.getInstance().displayImage(CommonUtils.parsePath(imgUri), img_head_phone);
        picPathString = String.valueOf(imgUri);
        String start = "file://";
        if (picPathString.startsWith(start))
            picPathString = picPathString.substring(start.length());
        else if (picPathString.endsWith(start))
            picPathString = picPathString.substring(0, picPathString.length() - start.length());
        else {
            int index = picPathString.indexOf(start);
            if (index != -1) {
                String prefix = picPathString.substring(0, index);
                String suffix = picPathString.substring(index + start.length());
                picPathString = prefix + suffix;
            }
        }
        ALog.e(TAG, "打印一下头像图片地址-----------》" + picPathString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择经营类别的选则后返回到当前页
        if (requestCode == 10000 && resultCode == 10001) {
            // The category text is only for display; category_id is what gets forwarded.
            tv_business_category.setText(data.getStringExtra("category"));
            category_id = data.getStringExtra("category_id");
        }
        //选择地址选择后返回当前页
        if (requestCode == 20000 && resultCode == 20001) {
            cityBean = (CityBean) data.getParcelableExtra("cityBeanData");
            // The district is appended only when present. Province, city and district are joined
            // by two spaces, or just province and city when the district is missing.
            if (cityBean.getDname() != null && !cityBean.getDname().equals("") && !cityBean.getDname().isEmpty()) {
                tv_area.setText(cityBean.getPname() + "  " + cityBean.getCname() + "  " + cityBean.getDname());
            } else
                tv_area.setText(cityBean.getPname() + "  " + cityBean.getCname());
        }
        //完成下一步结束此界面
        if (requestCode == 30000 && resultCode == 30001) {
            // Result 30001 from the credentials screen also closes this one.
            finish();
        }

        // The location screen returns the address name, which fills details_address and can still
        // be edited, and the coordinates as strings.
        if (requestCode == 40000 && resultCode == LocationSourceActivity.RESULT_CODE_LOCATION) {
            String addname = data.getStringExtra("addname");
            lon = data.getStringExtra("lng");
            lat = data.getStringExtra("lat");
            details_address.setText(addname);
        }
    }


    /**
     * 判断gps是否开启
     */
    public static final boolean isOPen(final Context context) {
        // Only the GPS provider is checked, so network-based location being on does not count.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    private void openGPSSettings() {
        // Returns without opening settings if GPS was switched on in the meantime.
        LocationManager alm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            return;
        }

        //GPS 未开启
        Intent gpsintent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 0 has no branch in onActivityResult, so coming back from settings changes
        // nothing here.
        startActivityForResult(gpsintent, 0); //此为设置完成后返回到获取界面
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

/*
 * Shows the signed-in user's store QR code in two server steps. On start it requests the store
 * details, keeps the store name, uid and logo, and puts the name in the title. If the uid is
 * non-zero and the user is signed in, it then requests the user's info; otherwise it opens the
 * login screen. Only when the user's store status is 1 does it load the QR image for that uid, the
 * rounded store logo and the store name; for any other status it shows a toast asking the user to
 * open a store first.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.StoreDetailsBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.UserDetailsInfo;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.URLConst;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.common.utils.Response;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ScanCreateQrCode extends TitleActivity {
    @Bind(R.id.scan_icon_logo)
    ImageView mScanIconLogo;
    @Bind(R.id.scan_storename)
    TextView mScanStorename;
    @Bind(R.id.iv_scan_show)
    ImageView mIvScanShow;
    /**
     * What codes tagging the two requests; handleResponseMessage switches on them.
     */
    private static final int GET_STORE_DETIALS_URL = 1;
    private static final int GET_USER_INFO_URL_EDIT = 3;
    private final static int GET_SCAN_CODE = 0x0101;//二维码扫描
    /**
     * These start empty and are filled only by SetPageData. A uid of 0 means no store was loaded,
     * and the follow-up user-info request is skipped.
     */
    private String mSortname = "";
    private String mLogo;
    private int mUid = 0;
    HomeRequest homeRequest;
    WealthRequest wealthRequest;
    /**
     * Set from the user-info reply; the QR code is shown only when it equals 1.
     */
    private int storestatus;


    @Override
    protected int getContentView() {
        return R.layout.activity_scan_create_qrcode;
    }

    @Override
    protected void onViewInitialized() {
        homeRequest = new HomeRequest(getHandler());
        // The store-details request starts as soon as the views are ready; everything else on this
        // screen follows from its reply.
        homeRequest.GetStoreDetials(GET_STORE_DETIALS_URL);//获取数据
        wealthRequest = new WealthRequest(getHandler());
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle("店铺二维码");

    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case GET_STORE_DETIALS_URL:
                if (response.isSuccessful) {
                    SetPageData((StoreDetailsBean) response.obj);//请求成功后，进行页面数据设置
                    // The title is replaced with the store name only after SetPageData has stored
                    // it.
                    setTitle(mSortname);//将店铺名字设置成标题
                    if (mUid != 0) {
                        //判断用户是否已经登录
                        if (UserManager.getInstance().isSigned()) {
                            // The user-info reply decides whether the store is open and the QR
                            // code can be shown.
                            wealthRequest.GetUserInfo(GET_USER_INFO_URL_EDIT);//请求用户数据(判断用户是否开店)
                        } else {
                            //进入登录界面
                            launchLoginActivity();
                        }

                    }
                } else {
                    // A failed store-details request only shows the server's error text; no
                    // further request is made.
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }

                break;
            case GET_USER_INFO_URL_EDIT:
                // A failed user-info request shows nothing, and the image views stay empty.
                if (response.isSuccessful) {
                    SetUserInfo((UserDetailsInfo) response.obj);
                    if (storestatus == 1) {
                        // The QR image URL is the action URL followed by the store's uid, e.g. a
                        // uid of 42 gives "...?uid=42".
                        String url = URLConst.getInstance().concatAction(URLConst.CREATE_SCAN_CODE_PICTURE) + "?uid=" + mUid;
                        ImageLoader.getInstance()
                                .displayImage(url, mIvScanShow);
                        // The store logo shows the app logo while loading, for an empty URL and on
                        // failure; it is cached in memory and on disk and drawn with rounded
                        // corners of radius 200.
                        DisplayImageOptions options = new DisplayImageOptions.Builder()
                                .showImageOnLoading(R.mipmap.logo)
                                .showImageForEmptyUri(R.mipmap.logo)
                                .showImageOnFail(R.mipmap.logo)
                                .cacheInMemory(true)
                                .cacheOnDisk(true)
                                .considerExifParams(true)
                                .displayer(new RoundedBitmapDisplayer(200)) //设置圆角弧度
                                .build();
                        //设置二维码的带logo图片
                        ImageLoader.getInstance()
                                .displayImage(mLogo, mScanIconLogo, options);

                        mScanStorename.setText(mSortname);//店铺名字

                    } else {
                        showToast("请先开店");
                    }

                }
                break;
        }
    }

    /**
     * Assumes the reply holds a StoreDetailsBean; a null obj would throw here.
     */
    private void SetPageData(StoreDetailsBean obj) {

        mSortname = obj.getStorename();
        mUid = obj.getUid();
        mLogo = obj.getLogo();
    }

    private void SetUserInfo(UserDetailsInfo obj) {

        storestatus = obj.getStorestatus();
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
        ButterKnife.bind(this);//视图注入
    }
}

/*
 * A form screen that creates a goods item or edits an existing one; the mode depends on which
 * parcelable extra arrived. onInitExtras stores the extras, initViews fills the form, and the
 * publish tap checks the fields and then either uploads the cropped image or sends the modify
 * request directly. handleResponseMessage chains the replies by msg.what: upload, then add or
 * modify, then, for a ShelvesGoodsBean item, adding it to the store. At the end it sets result
 * 10001 and finishes. The category comes back from ChooseGoodsCategoryActivity through
 * onActivityResult.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.GoodManagerClassBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ShelvesGoodsBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.CommonUtils;
import com.lovely3x.common.utils.Response;
import com.lovely3x.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsActivity extends TitleActivity {
    /**
     * Request codes are passed to HomeRequest calls and come back as msg.what in
     * handleResponseMessage, where they choose the next step of the chain.
     */
    private static final int UPLOAD_GOODS_IMG_URL = 1;//上传图片
    private static final int MODIFY_GOODS_URL = 2;//修改商品
    private static final int POST_INFO_URL = 3;//添加商品
    private static final int UPLOAD_GOODS_IMG_URL_MODIFY = 4;//重新上传图片
    private static final int GOODS_ADD_STORE_URL = 5;//加为店内商品
    /**
     * Passed to showChoiceImageDialog; the cropped result arrives in onImageCropped.
     */
    private static final int REQUEST_CODE_CHOICE_IMG = 0x0ffc;
    /**
     * Extra key for a GoodManagerClassBean; its presence switches the screen to edit mode.
     */
    public final static String EDIT_GOODS = "AddGoodsActivity.editdata";
    /**
     * Non-null in edit mode; it is checked before shelves_bean everywhere, so if both extras are
     * present its data wins.
     */
    private GoodManagerClassBean bean;


    /**
     * Used when bean is null; a successful modify for this item is followed by an add-to-store
     * request.
     */
    private ShelvesGoodsBean shelves_bean;

    public final static String EDIT_GOODS_SHELVES_GOODS_BEAN = "AddGoodsActivity.editdatas";


    private HomeRequest homeRequest;
    /**
     * Set only in onActivityResult, so it stays null until the user picks a category, even when
     * editing.
     */
    private String category_id;
    private String picPathString;
    private String url_pic;
    @Bind(R.id.img_good_pic)
    ImageView img_good_pic;
    @Bind(R.id.good_name)
    EditText good_name;
    @Bind(R.id.good_price)
    EditText good_price;
    @Bind(R.id.good_number)
    EditText good_number;
    @Bind(R.id.category)
    TextView category;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_goods;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // initViews reads bean and shelves_bean, so it relies on onInitExtras having set them
        // first.
        if (bean != null) {

            setTitle(getString(R.string.edit_goods));
            ImageLoader.getInstance().display(img_good_pic, bean.getImgpath());
            good_name.setText(bean.getShopname());
            good_price.setText(bean.getPrice());
            good_number.setText(bean.getNumber());

        } else if (shelves_bean != null) {
            setTitle(getString(R.string.edit_goods));
            ImageLoader.getInstance().display(img_good_pic, shelves_bean.getImgpath());
            good_name.setText(shelves_bean.getShopname());
            good_price.setText(shelves_bean.getPrice());
            good_number.setText(shelves_bean.getNumber());

        } else {
            setTitle(getString(R.string.add_goodsx));
        }
    }

    @Override
    protected void onViewInitialized() {
        // The handler given here is where HomeRequest replies are delivered, arriving in
        // handleResponseMessage with the request code passed to each call.
        homeRequest = new HomeRequest(getHandler());


    }

    @Override
    protected void onInitExtras(@NonNull Bundle arg) {
        super.onInitExtras(arg);

        // getParcelable returns null for a missing key, so with neither extra the screen stays in
        // add mode.
        this.bean = arg.getParcelable(EDIT_GOODS);
        this.shelves_bean = arg.getParcelable(EDIT_GOODS_SHELVES_GOODS_BEAN);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstanceState) {

    }

    @Override
    protected void handleResponseMessage(Message msg, com.lovely3x.common.utils.Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            // The first entry of the result list is used as the uploaded image URL, since only one
            // path is uploaded. The progress circle stays up because UploadData sends another
            // request.
            case UPLOAD_GOODS_IMG_URL:
                if (response.isSuccessful) {
                    List<String> result = (List<String>) response.obj;
                    UploadData(result.get(0));
                } else {

                    dismissProgressCircle();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case POST_INFO_URL:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(getString(R.string.goods_add_success));
                    // Result code 10001 with the launching intent reports success to the caller
                    // before the screen closes.
                    setResult(10001, getIntent());
                    finish();

                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            // Only the bean case finishes here. Otherwise the item is added to the store with a
            // second request, and the progress circle stays up until GOODS_ADD_STORE_URL answers.
            case MODIFY_GOODS_URL:
                if (response.isSuccessful) {
                    if (bean != null) {
                        showToast(getString(R.string.goods_modify_success));
                        setResult(10001, getIntent());
                        finish();
                    } else {
                        homeRequest.AddToStoreGoodsUrl(shelves_bean, GOODS_ADD_STORE_URL);
                    }
                } else {
                    dismissProgressCircle();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }


                break;
            case GOODS_ADD_STORE_URL:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(getString(R.string.add_good_to_store_success));
                    setResult(10001, getIntent());
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    /**
     * Runs after a successful upload. It chooses add or modify with the same bean/shelves_bean
     * order as initViews and sends the new image URL together with the trimmed form values.
     */
    private void UploadData(String url) {//添加或修改商品
        String name = good_name.getText().toString().trim();
        String price = good_price.getText().toString().trim();
        String number = good_number.getText().toString().trim();

        if (bean == null && shelves_bean == null) {
            homeRequest.AddGoodsUrl(url, name, price, number, category_id, POST_INFO_URL);
        } else {


            if (bean != null) {

                homeRequest.ModifyGoodsUrl(name, price, number, category_id, url, bean.getShopid(), MODIFY_GOODS_URL);
            } else if (shelves_bean != null) {
                homeRequest.ModifyGoodsUrl(name, price, number, category_id, url, shelves_bean.getShopid(), MODIFY_GOODS_URL);
            }
        }
    }

    @OnClick({R.id.img_good_pic, R.id.public_goods, R.id.ll_category})
    void OnClicked(View v) {
        switch (v.getId()) {
            case R.id.img_good_pic:
                showChoiceImageDialog(REQUEST_CODE_CHOICE_IMG, true);
                break;

            // All four fields must be non-empty after trimming. A new image is uploaded first;
            // without one, edit mode modifies using the existing image path, and add mode shows
            // the incomplete-information toast.
            case R.id.public_goods:
                String name = good_name.getText().toString().trim();
                String price = good_price.getText().toString().trim();
                String number = good_number.getText().toString().trim();
                String categray = category.getText().toString().trim();
                if (!name.equals("") && !price.equals("") && !number.equals("") && !categray.equals("")) {
                    // The path counts as missing when it is null, empty or the literal text
                    // "null".
                    if (picPathString != null && !"".equals(picPathString) && !picPathString.isEmpty() && !"null".equals(picPathString)) {
                        showProgressCircle();
                        List<String> paths = new ArrayList<>();
                        paths.add(picPathString);
                        // Uploads the single cropped file; the reply comes back as
                        // UPLOAD_GOODS_IMG_URL and continues in UploadData.
                        homeRequest.uploadMultiFiles(paths, "shoppingimg", 1, UPLOAD_GOODS_IMG_URL);
                    } else if (bean != null || shelves_bean != null) {
                        if (picPathString != null && !"".equals(picPathString) && !picPathString.isEmpty() && !"null".equals(picPathString)) {
                            showProgressCircle();
                            List<String> paths = new ArrayList<>();
                            paths.add(picPathString);
                            homeRequest.uploadMultiFiles(paths, "shoppingimg", 1, UPLOAD_GOODS_IMG_URL_MODIFY);
                        } else {
                            if (bean != null) {
                                // No upload is needed, so the item's existing image path is sent
                                // unchanged.
                                homeRequest.ModifyGoodsUrl(name, price, number, category_id, bean.getImgpath(), bean.getShopid(), MODIFY_GOODS_URL);
                            } else if (shelves_bean != null) {
                                homeRequest.ModifyGoodsUrl(name, price, number, category_id, shelves_bean.getImgpath(), shelves_bean.getShopid(), MODIFY_GOODS_URL);
                            }
                        }
                    } else {
                        showToast(getString(R.string.please_complete_information));
                    }


                } else {
                    showToast(getString(R.string.please_complete_information));
                }
                break;
            case R.id.ll_category:
                // Request code 10000 is the one onActivityResult checks; the extra value 1 is
                // passed under JUDGE_ADD_OR_APPLICATION.
                launchActivityForResult(ChooseGoodsCategoryActivity.class, 10000, ChooseGoodsCategoryActivity.JUDGE_ADD_OR_APPLICATION, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 10001 for request 10000 is accepted; it supplies both the shown category
        // name and the category_id sent with add and modify.
        if (requestCode == 10000 && resultCode == 10001) {
            category.setText(data.getStringExtra("category"));
            category_id = data.getStringExtra("category_id");
        }
    }

    @Override
    public void onImageCropped(Uri imgUri, int requestCode) {
        super.onImageCropped(imgUri, requestCode);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(CommonUtils.parsePath(imgUri), img_good_pic);
        picPathString = String.valueOf(imgUri);
        String schema_file = "file://";
        if (picPathString.startsWith(schema_file)) {
            picPathString = picPathString.substring(schema_file.length());
        } else if (picPathString.endsWith(schema_file)) {
            picPathString = picPathString.substring(0, picPathString.length() - schema_file.length());
        } else {
            int index = picPathString.indexOf(schema_file);
            if (index != -1) {
                String prefix = picPathString.substring(0, index);
                String suffix = picPathString.substring(index + schema_file.length());
                picPathString = prefix + suffix;
            }
        }


    }
}

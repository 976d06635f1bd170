/*
 * Collects a company's credential details and up to maxImgCount images, then submits them in two
 * steps. Picked images pass through onImageSelected and onImageCropped into imgUris, the shared
 * list of file paths, and each gets a thumbnail with a delete button in llImgsContainer. On
 * submit, the images are uploaded first (LOAD_INFO_PIC_URL). Only a successful upload leads
 * AddStore to post the text fields, the store details read from intent extras and the coordinates,
 * together with the returned image list (POST_INFO_URL). LocationManager is started in
 * onViewInitialized and stopped in onDestroy.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.CityBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.beans.LocationWrapper;
import com.lovely3x.common.managements.LocationManager;
import com.lovely3x.common.utils.CommonUtils;
import com.lovely3x.common.utils.Response;
import com.lovely3x.common.utils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CredentialsInfoActivity extends TitleActivity  {
	/**
	 * Keys of the intent extras read in onViewInitialized. The STORE_AREA extra must hold a
	 * CityBean, because its ids are read without a null check.
	 */
	final static public String STORE_NAME = "CredentialsInfoActivity.store_name";
	final static public String STORE_PHONE = "CredentialsInfoActivity.store_phone";
	final static public String BUSINESS_COTEGORY = "CredentialsInfoActivity.business_cotegory";
	final static public String STORE_AREA = "CredentialsInfoActivity.store_area";
	final static public String STORE_ADDRESS = "CredentialsInfoActivity.store_address";
	final static public String HEAD_DOOR_URL = "CredentialsInfoActivity.head_door";
	@Bind(R.id.corporate_name)
	EditText corporate_name;
	@Bind(R.id.id_card)
	EditText id_card;
	@Bind(R.id.business_license)
	EditText business_license;
	@Bind(R.id.register_number)
	EditText register_number;
	@Bind(R.id.ll_activity_vrified_imgs_container)
	LinearLayout llImgsContainer;
	@Bind(R.id.iv_activity_publish_vrified_img)
	ImageView add_image;
	@Bind(R.id.rb)
	RadioButton rb;
	private HomeRequest homeRequest;
	/**
	 * Paths of the chosen images, in the same order as their thumbnails. The upload and the image
	 * viewer both read this list, and deleting a thumbnail removes its path from it.
	 */
	ArrayList<String> imgUris = new ArrayList<String>();
	public final static String EXTRA_IMGS_KEY = "extra.imgs.key";
	/**
	 * Limits how many images can be chosen. (The 3 that createImg passes to the viewer is its
	 * local-file type, not this count.)
	 */
	public int maxImgCount = 3;
	public final static int REQUEST_CODE_ADD_IMGS = 256;
	/**
	 * When non-null, its paths are added to imgUris before the thumbnails are rebuilt in
	 * onViewInitialized.
	 */
	ArrayList<String> parentAlreadyUris;
	private String logo;
	private String storename;
	private String phone;
	private String storid;
	private String provinceid;
	private String cityid;
	private String districtid;
	private String address;
	/**
	 * Filled from the "lon" and "lat" extras, or from the current location when either extra is
	 * missing. If either is still null at submit time, AddStore refuses to post.
	 */
	private String lng;
	private String lat;

	/**
	 * msg.what tags passed to the requests and matched in handleResponseMessage.
	 */
	private static final int LOAD_INFO_PIC_URL = 2;
	private static final int POST_INFO_URL = 3;
	@Override
	protected int getContentView() {
		return R.layout.activity_credentials_info;
	}

	@Override
	protected void initViews() {
		ButterKnife.bind(this);
		setTitle(getString(R.string.credentials));
	}

	@Override
	protected void onViewInitialized() {
		homeRequest = new HomeRequest(getHandler());
		if (parentAlreadyUris != null) {
			imgUris.addAll(parentAlreadyUris);
		}
		// onImageCropped appends to imgUris, so the list is copied and cleared before the paths
		// are replayed. Otherwise each path would end up twice. Example: restored ["a","b"] is
		// copied, cleared, then re-added one at a time, giving ["a","b"] and two thumbnails. Paths
		// beyond maxImgCount are dropped by the cap.
		ArrayList<String> colonUris = (ArrayList<String>) imgUris.clone();
		// 重置数据 以免出现多余的数据
		imgUris.clear();
		if (colonUris != null) {
			for (String uri : colonUris) {
				onImageCropped(Uri.fromFile(new File(uri)),
						REQUEST_CODE_ADD_IMGS);
			}
		}
		logo = getIntent().getStringExtra(HEAD_DOOR_URL);
		storename = getIntent().getStringExtra(STORE_NAME);
		phone = getIntent().getStringExtra(STORE_PHONE);
		storid = getIntent().getStringExtra(BUSINESS_COTEGORY);
		CityBean bean = getIntent().getParcelableExtra(STORE_AREA);
		provinceid = bean.getPid();
		cityid = bean.getCid();
		districtid = bean.getDid();
		address = getIntent().getStringExtra(STORE_ADDRESS);
		lng = getIntent().getStringExtra("lon");
		lat = getIntent().getStringExtra("lat");
		// Right after start the current location may still be null. It is only used when an extra
		// is missing, and then both values are overwritten together.
		LocationManager.getInstance().start();
		LocationWrapper location = LocationManager.getInstance().getCurrentLocation();
		if (location != null && (lng == null || lat == null)) {
			lng = String.valueOf(location.getLongitude());
			lat = String.valueOf(location.getLatitude());
		}

	}

	@Override
	public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
		// 恢复已选择的图片路径
		ArrayList<String> choiced = savedInstance.getStringArrayList(EXTRA_IMGS_KEY);
		if (choiced != null) {
			imgUris.addAll(choiced);
		}
	}

	@Override
	public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
	}

	/**
	 * 图片回调
	 * @param imgUri
	 * @param requestCode
     */
	@Override
	public void onImageCropped (Uri imgUri, int requestCode){
		super.onImageCropped(imgUri, requestCode);
		// At the cap, a further image is ignored without any message. Example: with 2 images the
		// new one gets index 2, the size becomes 3, and the add button is hidden.
		if (imgUris.size() < maxImgCount) {
			// The index is the image's position at the moment it is added. The click listener
			// of createImg looks the image up in imgUris again, as deletions move it.
			final int index = imgUris.size();
			imgUris.add(imgUri.getPath());
			addImgToImgsContainer(imgUri, index);

			if (imgUris.size() >= maxImgCount) {// 如果图片达到三个 隐藏添加按钮
				add_image.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 图片选择后，直接按裁剪后的图片处理
	 * @param uri
	 * @param requestCode
     */
	@Override
	protected void onImageSelected (Uri uri,int requestCode){
		// requestCode is not checked in onImageCropped, so every selected image goes through the
		// same cap and list.
		super.onImageSelected(uri, requestCode);
		onImageCropped(uri, requestCode);
	}

	/**
	 * 添加图片视图到容器
	 *
	 * @param uri
	 *            图片uri
	 * @param index
	 *            图片索引
	 */
	protected void addImgToImgsContainer(final Uri uri, final int index) {
		// The wrapper frame gets an 80dp square with a 10dp left margin, and the image fills that
		// frame.
		final int leftMargin = ViewUtils.dp2pxF(10);
		final int size = ViewUtils.dp2pxF(80);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
		lp.leftMargin = leftMargin;

		ImageView view = createImg(uri, index);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		llImgsContainer.addView(wrapDeleteBtn(view, uri), lp);
		displayImg(uri, view);
	}

	/**
	 * 添加删除按钮
	 *
	 * @param imageView
	 * @param uri
	 * @return
	 */
	private View wrapDeleteBtn(ImageView imageView, final Uri uri) {
		// The image is added to the frame before the delete button, so the button is drawn on top
		// of it in the top-end corner.
		final FrameLayout frameLayout = new FrameLayout(this);
		View delete = createDeleteView(frameLayout);
		// 使用FrameLayout来处理删除按钮相关的东西
		frameLayout.addView(imageView);

		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showConfirmDialog(R.string.do_you_want_to_delete_the_img,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								// Removal goes by path, and List.remove drops only the first
								// match. The thumbnail's own frame is removed, and the add button
								// comes back once the count is below the cap.
								imgUris.remove(uri.getPath());
								((ViewGroup) frameLayout.getParent())
										.removeView(frameLayout);
								if (imgUris.size() < maxImgCount) {
									add_image.setVisibility(View.VISIBLE);
								}
							}
						});
			}
		});
		frameLayout.addView(delete);
		return frameLayout;
	}

	/**
	 * 创建删除按钮
	 *
	 * @return
	 */
	@NonNull
	private View createDeleteView(FrameLayout frameLayout) {
		ImageView delete = new ImageView(this);
		delete.setImageResource(R.drawable.icon_delete);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.TOP | Gravity.END;

		delete.setLayoutParams(lp);
		return delete;
	}

	/**
	 * 显示图片
	 *
	 * @param uri
	 *            图片uri
	 */
	protected void displayImg(Uri uri, ImageView imageView) {
		// Universal Image Loader loads the string that CommonUtils.parsePath makes from the uri
		// into the view.
		ImageLoader.getInstance().displayImage(CommonUtils.parsePath(uri),
				imageView);
	}

	protected ImageView createImg(final Uri uri, final int index) {
		ImageView iv = new ImageView(this);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is looked up at click time. Example: with [a,b,c], if a is deleted,
				// tapping c opens the viewer at position 1.
				showImgOnNewActivity(imgUris, 3, imgUris.indexOf(uri.getPath()));
			}
		});
		return iv;
	}

	/**
	 * 获取控件所在的父容器
	 *
	 * @return 返回被显示的Content所在的父层容器
	 */
	@Override
	protected ViewGroup getContentViewFrame() {
		// Hands the base class the window's decor view, the root of the whole window, as the
		// content frame.
		return (ViewGroup) getWindow().getDecorView();
	}
	@OnClick(value = {R.id.iv_activity_publish_vrified_img, R.id.Business_Agreement, R.id.submit})
	public void onAddPlusClicked (View view){
		switch (view.getId()) {
			case R.id.iv_activity_publish_vrified_img: // 添加图片
				// The chosen image comes back through onImageSelected, which passes it on to
				// onImageCropped.
				showChoiceImageDialog(REQUEST_CODE_ADD_IMGS, false);
				break;
			case R.id.Business_Agreement:
				launchActivity(BusinessAgreementActivity.class);
				break;
			case R.id.submit:
				String name = corporate_name.getText().toString().trim();
				String card  = id_card.getText().toString().trim();
				String license  = business_license.getText().toString().trim();
				String registernumber  = register_number.getText().toString().trim();
				// Every text field must be non-empty after trimming and the agreement must be
				// checked, and at least one image must be chosen.
				if (name.equals("") || card.equals("") || license.equals("") || registernumber.equals("") || imgUris.isEmpty() || rb.isChecked() == false) {
					showToast(getString(R.string.please_complete_information));
				} else {
					// The text fields are read again in AddStore after the upload, so edits made
					// while uploading are the ones sent.
					UploadImage();
				}
				break;
		}
	}
	private void UploadImage() {
		// The progress circle stays up across the upload and the submit. It is dismissed on upload
		// failure, when no location is known, or on the submit response.
		showProgressCircle();
		// The response comes back with msg.what set to LOAD_INFO_PIC_URL and, on success, carries
		// the list that AddStore sends.
		homeRequest.uploadMultiFiles(imgUris, "storeauthimg", 1, LOAD_INFO_PIC_URL);
	}
	@Override
	protected void handleResponseMessage (Message msg, Response response){
		super.handleResponseMessage(msg, response);
		switch (msg.what) {
			case LOAD_INFO_PIC_URL: // 图片上传的返回
			if (response.isSuccessful) {
				List<String> list_pic = (List<String>) response.obj;
				// The second request starts only after the upload succeeds, so the store is never
				// posted without its images.
				AddStore(list_pic);
			} else {
				dismissProgressCircle();
				showToast(CodeTable.getInstance().getCodeDescription(response));
			}
				break;
			case POST_INFO_URL:
				dismissProgressCircle();
				if (response.isSuccessful) {
					showToast(getString(R.string.submit_success_we_will_virify));
					// Hands the caller result code 30001 with the same intent that started this
					// screen, then closes.
					setResult(30001, getIntent());
					finish();
				} else {
					showToast(CodeTable.getInstance().getCodeDescription(response));
				}
				break;
		}
	}

	private void AddStore(List<String> list_pic) {
		String name = corporate_name.getText().toString().trim();
		String card  = id_card.getText().toString().trim();
		String registernum  = register_number.getText().toString().trim();
		String businessname  = business_license.getText().toString().trim();
		// Both coordinates must be present. Example: with lng "116.4" and lat null, nothing is
		// posted, the progress circle is dismissed and a location-failure toast is shown.
		if (lng != null && lat != null) {
			homeRequest.AddStore(logo, storename, phone, storid, provinceid, cityid, districtid, address, name, card, registernum, businessname, lng, lat, list_pic, POST_INFO_URL);
		} else {
			dismissProgressCircle();
			showToast("定位失败,请重新定位");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the start call in onViewInitialized, so location updates stop when this
		// screen is destroyed.
		LocationManager.getInstance().stop();
	}

}

/*
 * Lets the user set a store's chat head image and up to three store display images, then saves
 * them through HomeRequest. On start it rebuilds thumbnails for restored local images and requests
 * the saved info. A success appends the server URLs to imgUris, shows them and switches the save
 * text from submit to modify. Saving is a chain keyed by msg.what: upload a new head image, upload
 * local display images, then send the head URL with every display URL, each later step started
 * from the previous response. imgUris is the shared list of display images, server URLs and local
 * paths, in container order.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.StoreManagerInfoBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.CommonApplication;
import com.lovely3x.common.beans.Img;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.CommonUtils;
import com.lovely3x.common.utils.Response;
import com.lovely3x.common.utils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StoreManagerActivity extends TitleActivity {

    /**
     * Request codes passed to HomeRequest; each comes back as msg.what in handleResponseMessage
     * and selects the next step of the load or save chain.
     */
    private static final int UPLOAD_CHAT_HEAD_IMG_URL = 1;
    private static final int UPLOAD_SHOW_STORE_IMG_URL = 2;
    private static final int STORE_MANAGER_INFO_URL = 3;
    private static final int GET_STORE_MANAGER_URL = 4;
    private ArrayList<String> file_list;
    private ArrayList<String> path_list;
    /**
     * Number of display images the server returned on load; save compares the kept URL count with
     * it to tell whether anything changed.
     */
    private int url_int;
    /**
     * Head image URL as sent to the server: the upload result, or serverHeadImg when no new head
     * image was uploaded.
     */
    private String head_img;
    private List<String> urls;
    private String serverHeadImg;
    /**
     * Request code for picking the head image; REQUEST_CODE_ADD_IMGS is used for display images,
     * and onImageCropped branches on the two.
     */
    private static final int REQUEST_CODE_CHOICE_IMG = 4092;
    @Bind(R.id.chat_head_img)
    ImageView chat_head_img;
    @Bind(R.id.ll_activity_vrified_imgs_container)
    LinearLayout llImgsContainer;
    @Bind(R.id.iv_activity_publish_vrified_img)
    ImageView add_image;
    @Bind(R.id.tv_save)
    TextView tv_save;
    public static final String EXTRA_IMGS_KEY = "extra.imgs.key";
    public static final int REQUEST_CODE_ADD_IMGS = 256;
    /**
     * Display images in container order: http(s) URLs from the server and local file paths from
     * the picker. Its size decides whether the add button is shown.
     */
    ArrayList<String> imgUris = new ArrayList<>();
    ArrayList<String> parentAlreadyUris;
    /**
     * Cap on display images; the add button hides when imgUris reaches it.
     */
    public int maxImgCount = 3;
    List<String> show_store_img;

    /**
     * 获取布局资源
     *
     * @return 布局的资源ID
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_sotre_manager;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.store_manager));
    }

    HomeRequest homeRequest;

    @Override
    protected void onViewInitialized() {
        // HomeRequest posts its results to this activity's handler, which delivers them to
        // handleResponseMessage.
        homeRequest = new HomeRequest(getHandler());
        if (parentAlreadyUris != null) {
            imgUris.addAll(parentAlreadyUris);
        }
        // The restored paths are copied and imgUris cleared so each one is added again through
        // onImageCropped, which rebuilds its thumbnail and applies the cap; four restored paths
        // would yield three thumbnails.
        ArrayList<String> colonUris = (ArrayList<String>) imgUris.clone();

        imgUris.clear();

        if (colonUris != null) {
            for (String uri : colonUris) {
                onImageCropped(Uri.fromFile(new File(uri)), REQUEST_CODE_ADD_IMGS);
            }
        }
        // The server images arrive later in SetImage and are appended after these restored local
        // ones.
        homeRequest.GetStoreManagerInfo(GET_STORE_MANAGER_URL);

    }

    /**
     * 在onCreate之前恢复实例状态
     *
     * @param savedInstance 可以被恢复的Bundle
     */
    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
        //恢复选中的图片
        ArrayList<String> choiced = savedInstance.getStringArrayList(EXTRA_IMGS_KEY);
        // The paths stored here are turned into thumbnails in onViewInitialized, which reads
        // imgUris.
        if (choiced != null) {
            imgUris.addAll(choiced);
        }
    }

    /**
     * 在onCreate之后恢复实例状态
     *
     * @param savedInstance 可以被恢复的Bundle
     */
    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    /**
     * 当图片剪切完成之后的回调
     *
     * @param imgUri      剪切的图片地址
     * @param requestCode 得到此图片时候的请求码
     */
    @Override
    public void onImageCropped(Uri imgUri, int requestCode) {
        super.onImageCropped(imgUri, requestCode);
        switch (requestCode) {
            case REQUEST_CODE_ADD_IMGS:
                // A picture beyond maxImgCount is ignored. With the cap of 3: two images present
                // gives index 2, the add makes three, and the add button is hidden.
                if (imgUris.size() < maxImgCount) {
                    int index = imgUris.size();
                    // The list keeps the plain file path while the thumbnail gets the parsed form;
                    // the delete handler relies on this to find the entry again.
                    imgUris.add(imgUri.getPath());
                    addImgToImgsContainer(CommonUtils.parsePath(imgUri), index);
                    if (imgUris.size() >= maxImgCount) {
                        add_image.setVisibility(View.GONE);
                    }
                }
                break;
            case REQUEST_CODE_CHOICE_IMG:
                // The head image is only shown and remembered here; it is uploaded when save is
                // pressed.
                mHeadImgUri = imgUri;
                ImageLoader.getInstance().displayImage(CommonUtils.parsePath(imgUri), chat_head_img);
                picPathString = String.valueOf(imgUri);
                final String toDelete = "file://";
                if (picPathString.startsWith(toDelete)) {
                    picPathString = picPathString.substring(toDelete.length());
                } else if (picPathString.endsWith(toDelete)) {
                    picPathString = picPathString.substring(0, picPathString.length() - toDelete.length());
                } else {
                    int index = picPathString.indexOf(toDelete);
                    if (index != -1) {
                        String prefix = picPathString.substring(0, index);
                        String suffix = picPathString.substring(index + toDelete.length());
                        picPathString = prefix + suffix;
                    }
                    ALog.e(TAG, "打印一下头像图片地址-----------》" + picPathString);
                }
                break;
            default:
                break;
        }
    }

    Uri mHeadImgUri;
    String picPathString;


    /**
     * 处理被选中的图片
     *
     * @param uri         被选中图片的Uri
     * @param requestCode 得到此图片时候的请求码
     */
    @Override
    protected void onImageSelected(Uri uri, int requestCode) {
        super.onImageSelected(uri, requestCode);
        // Selected images take the same path as cropped ones, so both request codes are handled in
        // one place.
        onImageCropped(uri, requestCode);
    }

    /**
     * 添加一个图片到容器的结尾处
     *
     * @param uri   图片地址
     * @param index 图片的所对应的索引
     */
    protected void addImgToImgsContainer(String uri, int index) {
        // Each thumbnail is an 80dp square with a 10dp left margin. The image fills its frame so
        // the delete icon can sit over it.
        int leftMarginDP = 10;
        int imgSizeDP = 80;

        int leftMargin = ViewUtils.dp2pxF(leftMarginDP);
        int size = ViewUtils.dp2pxF(imgSizeDP);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.leftMargin = leftMargin;

        // The preview opened from this thumbnail looks up the frame's current position in the
        // container, so it still matches after earlier thumbnails are deleted.
        ImageView view = createImg(uri, index);
        final LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp1);
        llImgsContainer.addView(wrapDeleteBtn(view, uri), lp);
        displayImg(uri, view);
    }

    /**
     * 给View包裹上一个删除按钮
     *
     * @param imageView view
     * @return 返回一个帧布局
     */
    private View wrapDeleteBtn(ImageView imageView, final String uri) {
        // The frame holds the image and the delete icon; the frame, not the image, is the
        // container's child, so removal and preview indexing both use it.
        final FrameLayout frameLayout = new FrameLayout(this);
        //给删除按钮添加上事件
        View delete = createDeleteView(frameLayout);
        // The image is added before the icon so the icon is drawn above it.
        frameLayout.addView(imageView);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(R.string.do_you_want_to_delete_the_img, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removal runs only after the user confirms. This first remove matches an
                        // entry stored exactly as shown, as server URLs are.
                        imgUris.remove(uri);
                        if (ImageDownloader.Scheme.ofUri(uri) == ImageDownloader.Scheme.HTTP || ImageDownloader.Scheme.ofUri(uri) == ImageDownloader.Scheme.HTTPS) {
                            imgUris.remove(uri.toString());
                        } else {
                            // A picked image is kept in imgUris as its path, shown as a file:// uri.
                            imgUris.remove(Uri.parse(uri).getPath());
                        }
                        ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
                        // Deleting below the cap brings the add button back: with three images and
                        // the button hidden, one delete leaves two and shows it.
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

    private View createDeleteView(FrameLayout frameLayout) {
        ImageView delete = new ImageView(this);
        delete.setImageResource(R.drawable.icon_delete);
        // WRAP_CONTENT keeps the icon at its drawable size.
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Top and end gravity puts the icon in the thumbnail's upper corner on the end side, which
        // follows layout direction.
        params1.gravity = Gravity.TOP | Gravity.END;
        delete.setLayoutParams(params1);
        return delete;
    }

    protected void displayImg(String uri, ImageView view) {
        ALog.e(TAG, "查看Scheme-------------------->" + uri);
        if (ImageDownloader.Scheme.ofUri(uri) == ImageDownloader.Scheme.HTTP || ImageDownloader.Scheme.ofUri(uri) == ImageDownloader.Scheme.HTTPS) {
            ImageLoader.getInstance().displayImage(uri.toString(), view);
        } else {
            ImageLoader.getInstance().displayImage(uri, view);
        }
    }

    /**
     * 创建图片
     *
     * @param uri   图片地址
     * @param index 图片的所对应的索引
     * @return View
     */
    protected ImageView createImg(String uri, final int index) {
        ImageView iv = new ImageView(this);
        // CENTER_CROP fills the square frame by cropping the longer side.
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview list is built on each click from imgUris as it is then, so it
                // matches what the container shows after deletes.
                ArrayList<Img> imgs = new ArrayList<>();
                for (String u : imgUris) {
                    // Preview type is 2 for http or https sources and 3 for anything else. The
                    // preview opens at this thumbnail's current place in the container.
                    int type = 3;
                    if (ImageDownloader.Scheme.ofUri(u) == ImageDownloader.Scheme.HTTP || ImageDownloader.Scheme.ofUri(u) == ImageDownloader.Scheme.HTTPS) {
                        type = 2;
                    }
                    CommonApplication app = CommonApplication.getInstance();
                    int failureResId = app.getLoadingFailureResId();
                    int loadingResId = app.getLoadingFailureResId();
                    imgs.add(new Img(type, u, null, failureResId, loadingResId, null, null));
                }
                // The clicked view's parent is its delete frame, whose position in the container
                // is the preview's start index.
                showImgOnNewActivity(imgs, llImgsContainer.indexOfChild((View) v.getParent()));
            }
        });
        return iv;
    }

    /**
     * 获取内容区域的Frame,用于显示一些其他页面
     *
     * @return 窗口的根视图
     */
    @Override
    protected ViewGroup getContentViewFrame() {
        return (ViewGroup) getWindow().getDecorView();
    }

    @OnClick({R.id.iv_activity_publish_vrified_img, R.id.chat_head_img,R.id.tv_save})
    public void onAddPlusClicked(View view) {
        // One handler serves the three ids bound in the ViewBinder.
        switch (view.getId()) {
            case R.id.iv_activity_publish_vrified_img:
                // The request code returned with the picked image decides in onImageCropped
                // whether it becomes a display image or the head image.
                showChoiceImageDialog(REQUEST_CODE_ADD_IMGS, false);
                break;
            case R.id.chat_head_img:
                showChoiceImageDialog(REQUEST_CODE_CHOICE_IMG, true);
                break;
            case R.id.tv_save:
                List<String> path_lists = new ArrayList<>();
                List<String> file_lists = new ArrayList<>();
                // Any entry starting with http counts as a server URL; the rest are local paths
                // still to upload.
                for (int i = 0; i < imgUris.size(); i++) {
                    if (imgUris.get(i).startsWith("http") || imgUris.get(i).startsWith("https")) {
                        path_lists.add(imgUris.get(i));
                    } else {
                        file_lists.add(imgUris.get(i));
                    }
                }
                // The button text is the mode: submit until SetImage loads a saved record, modify
                // afterwards.
                if (tv_save.getText().equals(getString(R.string.submit))) {
                    // A new head image is required on first submit; display images are not checked
                    // here. Upload starts with the head image, and handleResponseMessage continues
                    // the chain.
                    if (picPathString != null && !picPathString.equals("") && imgUris != null) {
                        showProgressCircle();
                        List<String> head_lits = new ArrayList<>();
                        head_lits.add(picPathString);
                        homeRequest.uploadMultiFiles(head_lits, "headimg", 0, UPLOAD_CHAT_HEAD_IMG_URL);
                    } else {
                        showToast(getString(R.string.please_complete_information));
                    }
                } else if (tv_save.getText().equals(getString(R.string.modify))) {
                    if (imgUris == null) {
                        showToast(getString(R.string.please_choose_you_show_store_pic));
                        return;
                    } else if (picPathString != null) {
                        List<String> head_lits = new ArrayList<>();
                        head_lits.add(picPathString);
                        showProgressCircle();
                        homeRequest.uploadMultiFiles(head_lits, "headimg", 0, UPLOAD_CHAT_HEAD_IMG_URL);
                    } else if (picPathString == null && file_lists.size() == 0 && path_lists.size() == url_int) {
                        finish();
                    } else if (picPathString == null && file_lists.size() == 0 && path_lists.size() != url_int) {
                        if (head_img == null) {
                            head_img = serverHeadImg;
                        }
                        homeRequest.StoreManagerUrl(head_img, imgUris, STORE_MANAGER_INFO_URL);
                    } else {
                        // Local display images exist. The lists are stored in fields because the
                        // upload response puts path_list in front of the new URLs.
                        path_list = new ArrayList<>();
                        file_list = new ArrayList<>();
                        for (int i = 0; i < imgUris.size(); i++) {
                            if (imgUris.get(i).startsWith("http") || imgUris.get(i).startsWith("https")) {
                                path_list.add(imgUris.get(i));
                            } else {
                                file_list.add(imgUris.get(i));
                            }
                        }
                        showProgressCircle();
                        homeRequest.uploadMultiFiles(file_list, "storeshowimg", 0, UPLOAD_SHOW_STORE_IMG_URL);
                    }
                }
                break;
        }
    }


    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case UPLOAD_CHAT_HEAD_IMG_URL:
                if (response.isSuccessful) {
                    // The head upload returns a list of URLs; its first entry becomes the head
                    // URL.
                    head_img = ((List<String>) response.obj).get(0);
                    // The lists are rebuilt from imgUris here because the submit path does not
                    // fill these fields.
                    path_list = new ArrayList<>();
                    file_list = new ArrayList<>();
                    for (int i = 0; i < imgUris.size(); i++) {
                        if (imgUris.get(i).startsWith("http") || imgUris.get(i).startsWith("https")) {
                            path_list.add(imgUris.get(i));
                        } else {
                            file_list.add(imgUris.get(i));
                        }
                    }
                    // Local images need one more upload; otherwise the kept URLs are sent directly
                    // with the new head URL.
                    if (file_list != null && file_list.size() != 0 ) {
                        homeRequest.uploadMultiFiles(file_list, "storeshowimg", 0, UPLOAD_SHOW_STORE_IMG_URL);
                    } else {
                        homeRequest.StoreManagerUrl(head_img, path_list, STORE_MANAGER_INFO_URL);
                    }
                } else {
                    // A failed step ends the chain: the progress circle is hidden and the server
                    // code is shown as text.
                    dismissProgressCircle();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case UPLOAD_SHOW_STORE_IMG_URL:
                if (response.isSuccessful) {
                    // Step two: kept server URLs come first, then the newly uploaded ones. When no
                    // new head image was uploaded, the previous one (serverHeadImg) is sent.
                    show_store_img = (List<String>) response.obj;
                    if (head_img == null) {
                        head_img = serverHeadImg;
                    }
                    if (path_list != null) {
                        List<String> list = new ArrayList<>();
                        list.addAll(path_list);
                        list.addAll(show_store_img);
                        homeRequest.StoreManagerUrl(head_img, list, STORE_MANAGER_INFO_URL);
                    } else {
                        homeRequest.StoreManagerUrl(head_img, show_store_img, STORE_MANAGER_INFO_URL);
                    }
                } else {
                    dismissProgressCircle();
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case STORE_MANAGER_INFO_URL:
                // Final step: the circle is dismissed whatever the result, and only success closes
                // the page.
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(getString(R.string.data_submit_success));
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case GET_STORE_MANAGER_URL:
                // On failure nothing is shown and the button stays in submit mode.
                if (response.isSuccessful) {
                    SetImage((StoreManagerInfoBean) response.obj);
                }
                break;
        }
    }

    /**
     * An empty chat image shows the default picture. serverHeadImg keeps the server head image for
     * saves that do not upload a new one.
     */
    private void SetImage(StoreManagerInfoBean obj) {
        // The loaded value becomes head_img on saves that skip the head upload.
        serverHeadImg = obj.getChatimg();
        if (!"".equals(obj.getChatimg())) {
            com.lovely3x.imageloader.ImageLoader.getInstance().display(chat_head_img, obj.getChatimg());
        }else {
            chat_head_img.setImageResource(R.drawable.defual_pic);
        }
        // Server URLs are appended after the restored local paths, without applying maxImgCount.
        imgUris.addAll(obj.getShowimg());
        url_int = obj.getShowimg().size();
        urls = obj.getShowimg();
        // Only the server images get new thumbnails; restored local images already have theirs.
        for (int i = imgUris.size() - url_int; i < imgUris.size(); i++) {
            addImgToImgsContainer(Uri.parse(imgUris.get(i)).toString(), i);
        }
        // The button is hidden once the total reaches the cap, including when the server list
        // pushes the total past it.
        if (imgUris.size() >= maxImgCount) {
            add_image.setVisibility(View.GONE);
        }
        // Switching to modify changes which save branch runs in onAddPlusClicked.
        tv_save.setText(getString(R.string.modify));
    }

}

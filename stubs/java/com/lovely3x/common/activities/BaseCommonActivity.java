/* Replacement of the com.lovely3x UI library (not served): a screen with the layout lifecycle
 * restoreInstanceOnCreateBefore -> onInitExtras -> content (getContentView() or getInflatedContentView())
 * -> initViews -> restoreInstanceOnCreateAfter -> onViewInitialized -> shouldLoadData, plus image choosing
 * (camera or gallery), an overlaid image viewer, a confirm dialog and the version check. */
package com.lovely3x.common.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lovely3x.common.R;
import com.lovely3x.common.beans.Img;
import com.lovely3x.common.image.picker.ImagePickerListActivity;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.imageloader.ImageLoader;
import com.lovely3x.versionchecklibrary.VersionChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseCommonActivity extends CommonActivity {

    /** request codes of the image choice (kept below 0xFFFF for FragmentActivity) */
    private static final int REQUEST_CAMERA = 0xE101;
    private static final int REQUEST_GALLERY = 0xE102;

    private int mImageRequestCode;
    private boolean mImageCrop;
    private View mImageViewer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) restoreInstanceOnCreateBefore(savedInstanceState);
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras != null) onInitExtras(extras);
        applyTranslationStatusBarAndNavigationBar(true, false, 0, 0);
        View content = null;
        int layout = getContentView();
        if (layout != 0) {
            content = getLayoutInflater().inflate(layout, (ViewGroup) findViewById(android.R.id.content), false);
        } else {
            content = getInflatedContentView();
        }
        installContentView(content);
        initViews();
        if (savedInstanceState != null) restoreInstanceOnCreateAfter(savedInstanceState);
        onViewInitialized();
        shouldLoadData();
    }

    /** puts the content into the window (the title screens wrap it first) */
    protected void installContentView(View content) {
        if (content != null) setContentView(content);
    }

    /** with a non-null saved state, before the views exist (some screens do not override it) */
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    /** with a non-null saved state, after initViews */
    public abstract void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance);

    /** the layout resource, or 0 for getInflatedContentView() (or no content) */
    protected abstract int getContentView();

    /** the content when getContentView() is 0 */
    protected View getInflatedContentView() {
        return null;
    }

    protected abstract void initViews();

    protected abstract void onViewInitialized();

    /** the intent's extras (only when there are some), before the views are made */
    protected void onInitExtras(@NonNull Bundle extras) {
    }

    /** the first data load, after onViewInitialized */
    protected void shouldLoadData() {
    }

    /** the window's content frame; panels inflated into it cover the screen */
    protected ViewGroup getRootView() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    /** where other pages (the image viewer) are shown */
    protected ViewGroup getContentViewFrame() {
        return (ViewGroup) findViewById(android.R.id.content);
    }

    // ---- dialogs ----

    public void showConfirmDialog(int msgResId, DialogInterface.OnClickListener onConfirm) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.lovely3x_tip)
                .setMessage(msgResId)
                .setPositiveButton(R.string.lovely3x_confirm, onConfirm)
                .setNegativeButton(R.string.lovely3x_cancel, null)
                .show();
    }

    /** checks the version file at versionXmlUrl; silent = tell nothing when up to date or on failure */
    protected void versionCheck(String versionXmlUrl, boolean silent) {
        VersionChecker.getInstance().check(this, versionXmlUrl, silent);
    }

    // ---- choosing images ----

    /** the picker the gallery choice opens; null = the system gallery */
    protected Class<? extends ImagePickerListActivity> getImgChoiceActivity() {
        return null;
    }

    /**
     * Lets the user take a photo or pick one; the file URI then goes to onImageCropped (crop) or
     * onImageSelected with requestCode.
     */
    protected void showChoiceImageDialog(final int requestCode, final boolean crop) {
        String[] items = {getString(R.string.lovely3x_take_photo), getString(R.string.lovely3x_choose_from_album)};
        new AlertDialog.Builder(this).setTitle(R.string.lovely3x_choose_image).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mImageRequestCode = requestCode;
                mImageCrop = crop;
                if (which == 0) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    try {
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } catch (RuntimeException e) {
                        showToast(R.string.lovely3x_no_camera);
                    }
                } else {
                    Class<? extends ImagePickerListActivity> picker = getImgChoiceActivity();
                    Intent intent = picker != null ? new Intent(BaseCommonActivity.this, picker)
                            : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_GALLERY);
                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY) {
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = requestCode == REQUEST_CAMERA ? saveCameraBitmap(data) : toFileUri(data.getData());
                if (uri != null) {
                    if (mImageCrop) onImageCropped(uri, mImageRequestCode);
                    else onImageSelected(uri, mImageRequestCode);
                }
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** a chosen image (crop requested) as a file URI */
    public void onImageCropped(Uri uri, int requestCode) {
    }

    /** a chosen image as a file URI */
    protected void onImageSelected(Uri uri, int requestCode) {
    }

    private Uri saveCameraBitmap(Intent data) {
        if (data.getData() != null) return toFileUri(data.getData());
        Bundle extras = data.getExtras();
        Object bmp = extras == null ? null : extras.get("data");
        if (!(bmp instanceof Bitmap)) return null;
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            ((Bitmap) bmp).compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (Exception e) {
            ALog.e(TAG, e);
            return null;
        } finally {
            if (out != null) try {
                out.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** content:// URIs of the media store become file:// URIs of the image file */
    protected Uri toFileUri(Uri uri) {
        if (uri == null || !"content".equals(uri.getScheme())) return uri;
        Cursor c = null;
        try {
            c = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (c != null && c.moveToFirst() && c.getString(0) != null) return Uri.fromFile(new File(c.getString(0)));
        } catch (RuntimeException e) {
            ALog.e(TAG, e);
        } finally {
            if (c != null) c.close();
        }
        return uri;
    }

    // ---- image viewer (overlaid on getContentViewFrame()) ----

    protected void showImgOnNewActivity(ArrayList<Img> imgs, int index) {
        List<String> uris = new ArrayList<>();
        if (imgs != null) for (Img img : imgs) uris.add(img.getUri());
        showImages(uris, index);
    }

    /** type 2 = http URLs, 3 = local files */
    protected void showImgOnNewActivity(ArrayList<String> uris, int type, int index) {
        showImages(uris, index);
    }

    public void showHTTPURLImgOnNewActivity(List<String> urls, int index) {
        showImages(urls, index);
    }

    private void showImages(final List<String> uris, int index) {
        if (uris == null || uris.isEmpty()) return;
        closeImageViewer();
        final ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setClickable(true);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return uris.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(BaseCommonActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeImageViewer();
                    }
                });
                String u = uris.get(position);
                if (u != null && u.startsWith("/")) u = "file://" + u;
                ImageLoader.getInstance().display(iv, u);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(index, uris.size() - 1)));
        getContentViewFrame().addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mImageViewer = pager;
    }

    private boolean closeImageViewer() {
        if (mImageViewer != null && mImageViewer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mImageViewer.getParent()).removeView(mImageViewer);
            mImageViewer = null;
            return true;
        }
        mImageViewer = null;
        return false;
    }

    @Override
    public void onBackPressed() {
        if (closeImageViewer()) return;
        super.onBackPressed();
    }
}

/* Replacement of the com.lovely3x UI library (not served): image picking, step 1: the device's albums (from the
 * MediaStore). Tapping an album opens its pictures (launchDetailsListActivity, request code 200); the picked
 * picture comes back as this screen's result (RESULT_OK, data = a file URI). */
package com.lovely3x.common.image.picker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lovely3x.common.R;
import com.lovely3x.common.activities.TitleActivity;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImagePickerListActivity extends TitleActivity {

    /** extra of the details screen: the album's bucket id */
    public static final String EXTRA_BUCKET_ID = "extra.bucket.id";
    /** extra of the details screen: the album's name */
    public static final String EXTRA_BUCKET_NAME = "extra.bucket.name";

    protected static final int REQUEST_CODE_DETAILS = 200;
    private static final int REQUEST_PERMISSION = 0x51;

    /** an album: bucket id, name, cover picture and picture count */
    public static class Album {
        public String bucketId;
        public String name;
        public String cover;
        public int count;
    }

    private ListView mListView;
    private AlbumAdapter mAdapter;

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected View getInflatedContentView() {
        mListView = new ListView(this);
        return mListView;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.lovely3x_album);
        mAdapter = new AlbumAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Album album = mAdapter.getItem(position);
                Bundle extras = new Bundle();
                extras.putString(EXTRA_BUCKET_ID, album.bucketId);
                extras.putString(EXTRA_BUCKET_NAME, album.name);
                launchDetailsListActivity(extras);
            }
        });
    }

    @Override
    protected void onViewInitialized() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
        mAdapter.setData(loadAlbums());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION && mAdapter != null) mAdapter.setData(loadAlbums());
    }

    /** the albums of the media store, newest pictures first */
    protected List<Album> loadAlbums() {
        Map<String, Album> albums = new LinkedHashMap<>();
        Cursor c = null;
        try {
            c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (c != null && c.moveToNext()) {
                String id = c.getString(0);
                Album a = albums.get(id);
                if (a == null) {
                    a = new Album();
                    a.bucketId = id;
                    a.name = c.getString(1);
                    a.cover = c.getString(2);
                    albums.put(id, a);
                }
                a.count++;
            }
        } catch (RuntimeException e) {
            ALog.e(TAG, e);
        } finally {
            if (c != null) c.close();
        }
        return new ArrayList<>(albums.values());
    }

    /** opens the pictures of an album; the default uses ImagePickerGridDetailActivity with request code 200 */
    protected void launchDetailsListActivity(Bundle extras) {
        launchActivityForResult(ImagePickerGridDetailActivity.class, REQUEST_CODE_DETAILS, extras);
    }

    @Override
    protected void dispatchOnActivityForResultEvent(int requestCode, int resultCode, Intent data) {
        super.dispatchOnActivityForResultEvent(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DETAILS && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    private static class AlbumAdapter extends ListAdapter<Album> {
        AlbumAdapter(ImagePickerListActivity activity) {
            super(null, activity);
        }

        @Override
        public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
            float d = getContext().getResources().getDisplayMetrics().density;
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            int pad = Math.round(8 * d);
            row.setPadding(pad, pad, pad, pad);
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(iv, new LinearLayout.LayoutParams(Math.round(64 * d), Math.round(64 * d)));
            TextView tv = new TextView(getContext());
            tv.setPadding(pad * 2, 0, 0, 0);
            tv.setTextSize(16);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            lp.gravity = android.view.Gravity.CENTER_VERTICAL;
            row.addView(tv, lp);
            return new BaseViewHolder.SimpleViewHolder(row);
        }

        @Override
        public void handleData(int position, BaseViewHolder holder) {
            Album a = getItem(position);
            LinearLayout row = (LinearLayout) holder.mRootView;
            ImageLoader.getInstance().display((ImageView) row.getChildAt(0), a.cover == null ? null : "file://" + a.cover);
            ((TextView) row.getChildAt(1)).setText(a.name + " (" + a.count + ")");
        }
    }
}

/* Replacement of the com.lovely3x UI library (not served): image picking, step 2: the pictures of one album in a
 * grid; tapping one ends the screen with RESULT_OK and data = the picture's file URI. */
package com.lovely3x.common.image.picker;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.lovely3x.common.R;
import com.lovely3x.common.activities.TitleActivity;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.imageloader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerGridDetailActivity extends TitleActivity {

    private GridView mGridView;
    private PictureAdapter mAdapter;
    private String mBucketId;
    private String mBucketName;

    @Override
    protected void onInitExtras(@NonNull Bundle extras) {
        super.onInitExtras(extras);
        mBucketId = extras.getString(ImagePickerListActivity.EXTRA_BUCKET_ID);
        mBucketName = extras.getString(ImagePickerListActivity.EXTRA_BUCKET_NAME);
    }

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected View getInflatedContentView() {
        mGridView = new GridView(this);
        mGridView.setNumColumns(3);
        int gap = Math.round(2 * getResources().getDisplayMetrics().density);
        mGridView.setHorizontalSpacing(gap);
        mGridView.setVerticalSpacing(gap);
        return mGridView;
    }

    @Override
    protected void initViews() {
        if (mBucketName != null) setTitle(mBucketName);
        else setTitle(R.string.lovely3x_album);
        mAdapter = new PictureAdapter(this);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.setData(Uri.fromFile(new File(mAdapter.getItem(position))));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void onViewInitialized() {
        mAdapter.setData(loadPictures());
    }

    /** paths of the album's pictures, newest first */
    protected List<String> loadPictures() {
        List<String> paths = new ArrayList<>();
        Cursor c = null;
        try {
            String sel = mBucketId == null ? null : MediaStore.Images.Media.BUCKET_ID + " = ?";
            String[] args = mBucketId == null ? null : new String[]{mBucketId};
            c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, sel, args, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (c != null && c.moveToNext()) {
                if (c.getString(0) != null) paths.add(c.getString(0));
            }
        } catch (RuntimeException e) {
            ALog.e(TAG, e);
        } finally {
            if (c != null) c.close();
        }
        return paths;
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    private static class PictureAdapter extends ListAdapter<String> {
        PictureAdapter(ImagePickerGridDetailActivity activity) {
            super(null, activity);
        }

        @Override
        public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : Math.round(110 * getContext().getResources().getDisplayMetrics().density);
            iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            return new BaseViewHolder.SimpleViewHolder(iv);
        }

        @Override
        public void handleData(int position, BaseViewHolder holder) {
            ImageLoader.getInstance().display((ImageView) holder.mRootView, "file://" + getItem(position));
        }
    }
}

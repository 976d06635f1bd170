/*
 * Shows a list of image URLs as square cells in an EnoughHeightGridView, loading each image with
 * Universal Image Loader. createViewHolder sizes the cell and attaches one click listener per
 * holder. handleData records the shown position in the holder and starts the load, so a click
 * reports the position the cell shows at that moment. Each click goes first to the generic view
 * listener, then to an ImageClickedListener. The ImageClickedListener also gets the parent
 * position fixed at construction, which lets a grid placed inside a list row name its row.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.common.EnoughHeightGridView;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.common.utils.ViewUtils;
import com.lovely3x.common.viewcache.ViewPool;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * GridView 图片的适配器
 */
public class GridImgsAdapter extends ListAdapter<String> {

    /**
     * 缓存的Type
     */
    public static final int CACHE_VIEW_TYPE = ViewPool.findUniquenessViewType();

    /**
     * 图片加载器
     */
    private final ImageLoader mImageLoader;

    /**
     * 网格视图
     */
    private final EnoughHeightGridView mGridView;

    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_view_dynamic_img_item)
        ImageView ivImg;
        // The position this holder shows now; handleData sets it on every bind.
        int position;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }


    /**
     * Null until setOnImgViewClickedListener is called; until then, clicks reach only
     * mViewClickedListener.
     */
    private ImageClickedListener mGridImageViewClickLitener;
    /**
     * Fixed for the adapter's lifetime and passed unchanged as parentPosition on every image
     * click.
     */
    private final int mParentPosition;

    /**
     * @param datas        数据源|urls
     * @param parentPosition 父item对应的position
     * @param context      内容上下文
     * @param gridView     此适配器对应的GridView
     */
    public GridImgsAdapter(List<String> datas, int parentPosition, Context context, EnoughHeightGridView gridView) {
        super(datas, context);
        mGridView = gridView;
        mImageLoader = ImageLoader.getInstance();
        this.mParentPosition = parentPosition;
    }

    @SuppressWarnings("all")
    @NonNull
    @Override
    public BaseViewHolder createViewHolder(final int position, ViewGroup parent) {
        View v = getLayoutInflater().inflate(R.layout.view_dynamic_img_item, parent, false);
        int width = ViewUtils.getWidth();
        int columnNum = mGridView.getNumColumns();// 获取横向的排列格子
        // The size is the width from ViewUtils.getWidth, minus the grid's left and right padding,
        // minus half the column count rounded up, divided by 4 and truncated. The divisor stays at
        // 4 whatever the column count. With width 1080, padding 20 on each side and 3 columns:
        // (1080 - 40 - 2) / 4 = 259.5, giving 259.
        int itemSize = (int) ((1d * (width - mGridView.getPaddingRight() - mGridView.getPaddingLeft() - (columnNum % 2 == 0 ? columnNum / 2 : (columnNum / 2 + 1))) / 4));
        // The same value is used for width and height, which makes each cell square.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemSize, itemSize);

        ViewHolder viewHolder = new ViewHolder(v);
        viewHolder.ivImg.setLayoutParams(lp);
        // Called once per created holder. It notifies the generic view listener first, then the
        // image listener with the parent position and the position the holder shows now.
        viewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickedListener != null) {
                    mViewClickedListener.onViewClicked(viewHolder.position, v);
                }
                if (mGridImageViewClickLitener != null) {
                    mGridImageViewClickLitener.onImageClicked(mParentPosition, viewHolder.position, v);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Must be set before the click listener can report this cell's position; a recycled holder
        // would otherwise report the position it showed before.
        viewHolder.position = position;
        // The item is the image URL; it is handed to displayImage together with the target
        // ImageView.
        String item = getDatas().get(position);
        mImageLoader.displayImage(item, viewHolder.ivImg);
    }

    /**
     * 设置图片点击事件监听
     *
     * @param listener 监听器
     */
    public void setOnImgViewClickedListener(ImageClickedListener listener) {
        mGridImageViewClickLitener = listener;
    }

    public interface ImageClickedListener {
        /**
         * 图片被点击时回调此方法
         *
         * @param parentPosition item 的位置
         * @param childPosition  grid view 中image 对应的poition
         * @param imageView      图片控件
         */
        void onImageClicked(int parentPosition, int childPosition, View imageView);
    }
}

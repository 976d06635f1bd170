/*
 * Shows a list of CommentBean comments, each row with an avatar, nickname with a sex icon, time,
 * text, item name, star rating, numeric score and a grid of attached images. createViewHolder
 * inflates item_comment into a Viewholder whose fields the matching binder fills; handleData
 * writes one bean into those views and, when the bean has images, gives the row's grid its own
 * CommentImgsAdapter. The image-click listener is stored on this adapter and handed to each grid
 * adapter at bind time, so it must be set before rows are bound to reach them.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.CommentBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.common.EnoughHeightGridView;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.StarBar;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.imageloader.ImageLoader;

import java.util.List;

/**
 * 评论列表适配器
 */
public class CommentAdapter extends ListAdapter<CommentBean> {
    public CommentAdapter(List<CommentBean> datas, Context context) {
        super(datas, context);
    }

    /**
     * Read only inside handleData; rows bound before setOnImgViewClickedListener keep the earlier
     * value until they are bound again.
     */
    private GridImgsAdapter.ImageClickedListener mGridImageViewClickLitener;

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new Viewholder(getLayoutInflater().inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void handleData(int position, @NonNull BaseViewHolder holder) {
        Viewholder viewHolder = (Viewholder) holder;
        // Reads the datas list directly instead of getItem, so position must be within that list.
        CommentBean bean = datas.get(position);
        List<String> list = bean.getImglist();
        if (list == null || list.isEmpty()) {
            // Clearing the adapter keeps a reused row from still showing the images of the comment
            // it held before.
            viewHolder.ev_comment.setAdapter(null);
        } else {
            // A new grid adapter on each bind, given this row's position along with the image
            // list.
            CommentImgsAdapter imgsAdapter = new CommentImgsAdapter(list,position,mContext,viewHolder.ev_comment);
            // The grid is made non-focusable so it does not take focus within the list row.
            viewHolder.ev_comment.setFocusable(false);
            viewHolder.ev_comment.setFocusableInTouchMode(false);
            viewHolder.ev_comment.setAdapter(imgsAdapter);
            //设置图片点击事件监听
            imgsAdapter.setOnImgViewClickedListener(mGridImageViewClickLitener);
        }
        // Set on every bind, before the grade is applied as the star mark.
        viewHolder.sb_star_bar.setClickable(false);
        viewHolder.sb_star_bar.setStarMark(bean.getGrade());
        // Only an empty string selects the default picture; any other value is handed to
        // ImageLoader as the image source.
        if ("".equals(bean.getHeadimg())){
            viewHolder.img_head.setImageResource(R.drawable.defual_pic);
        }else {
            ImageLoader.getInstance().display(viewHolder.img_head, bean.getHeadimg());
        }
        // A sex value of 1 gets the male icon; every other value gets the female icon.
        if (bean.getSex()==1){
            viewHolder.tv_name_and_sex.setText(bean.getNickname());
            Drawable sexIcon=mContext.getResources().getDrawable(R.drawable.male);
            // setCompoundDrawables draws using the drawable's existing bounds, so they are set to
            // its minimum size first or the icon would not show.
            sexIcon.setBounds(0, 0, sexIcon.getMinimumWidth(), sexIcon.getMinimumHeight());
            // The icon goes to the right of the nickname; the other three slots are cleared.
            viewHolder.tv_name_and_sex.setCompoundDrawables(null,null,sexIcon,null);
        }else {
            viewHolder.tv_name_and_sex.setText(bean.getNickname());
            Drawable sexIcon=mContext.getResources().getDrawable(R.drawable.female);
            sexIcon.setBounds(0, 0, sexIcon.getMinimumWidth(), sexIcon.getMinimumHeight());
            viewHolder.tv_name_and_sex.setCompoundDrawables(null,null,sexIcon,null);
        }
        viewHolder.tv_commnet_time.setText(bean.getAddtime());
        viewHolder.tv_commnet_context.setText(bean.getDesc());
        // The score text is the grade followed by 分, the same value passed to the star bar.
        viewHolder.tv_sorce.setText(bean.getGrade()+"分");
        viewHolder.tv_buy_class.setText(bean.getName());
    }

    /**
     * 设置子view监听
     *
     * @param listener
     */
    public void setOnImgViewClickedListener(GridImgsAdapter.ImageClickedListener listener) {
        this.mGridImageViewClickLitener = listener;
    }

    /**
     * Adds nothing to GridImgsAdapter; all four arguments pass through unchanged.
     */
    public static class CommentImgsAdapter extends GridImgsAdapter {
        public CommentImgsAdapter(List<String> datas, int parentPosition, Context context, EnoughHeightGridView enoughHeightGridView) {
            super(datas, parentPosition, context, enoughHeightGridView);
        }
    }

    /**
     * Field names and types must match CommentAdapter$Viewholder$$ViewBinder, which fills and
     * clears them.
     */
    class Viewholder extends BaseViewHolder {
        @Bind(R.id.img_head)
        ImageView img_head;
        @Bind(R.id.tv_name_and_sex)
        TextView tv_name_and_sex;
        @Bind(R.id.tv_commnet_time)
        TextView tv_commnet_time;
        @Bind(R.id.tv_commnet_context)
        TextView tv_commnet_context;
        @Bind(R.id.ev_comment)
        EnoughHeightGridView ev_comment;
        @Bind(R.id.tv_buy_class)
        TextView tv_buy_class;
        @Bind(R.id.sb_star_bar)
        StarBar sb_star_bar;
        @Bind(R.id.tv_sorce)
        TextView tv_sorce;

        public Viewholder(View rootView) {
            super(rootView);
        }
    }

}

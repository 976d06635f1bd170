/*
 * Shows ShelvesGoodsBean records as rows with a picture, name, sales count, price, shelving time
 * and three action icons. createViewHolder inflates item_shelves_good into a ViewHolder.
 * handleData loads the picture through the ImageLoader singleton and fills the texts from string
 * resources formatted with bean values. It also sends taps on the three icons to the base class's
 * view-click listener.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ShelvesGoodsBean;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.imageloader.ImageLoader;

import java.util.List;

public class ShelvesGoodsAdapter extends ListAdapter<ShelvesGoodsBean> {
    public ShelvesGoodsAdapter(List<ShelvesGoodsBean> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_shelves_good, parent, false));
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ShelvesGoodsBean shelvesGoodsBean = datas.get(position);
        // One listener serves all three icons; it forwards the row position captured at bind time
        // and the tapped view, so the receiver tells delete, shelve and edit apart by the view it
        // gets.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClickedListener != null) {
                    mViewClickedListener.onViewClicked(position, v);
                }
            }
        };
        viewHolder.img_delect.setOnClickListener(onClickListener);
        viewHolder.img_shelve.setOnClickListener(onClickListener);
        viewHolder.img_edit.setOnClickListener(onClickListener);
        // display is given the image view and the bean's image path; the picture comes through the
        // shared ImageLoader instance.
        ImageLoader.getInstance().display(viewHolder.img_pic, shelvesGoodsBean.getImgpath());
        viewHolder.tv_goods_name.setText(shelvesGoodsBean.getShopname());
        // Each line formats a resource string from mContext with one bean value, so the resource's
        // format specifier must accept that value's type or String.format throws.
        viewHolder.tv_sell_number.setText(String.format(mContext.getString(R.string.sell_number_), shelvesGoodsBean.getSellnumber()));
        viewHolder.tv_sell_money.setText(String.format(mContext.getString(R.string.money_tag), shelvesGoodsBean.getPrice()));
        viewHolder.tv_shelves_time.setText(String.format(mContext.getString(R.string.shelves_goods_time), shelvesGoodsBean.getSoldouttime()));
    }

    class ViewHolder extends BaseViewHolder {
        @Bind(R.id.img_pic)
        ImageView img_pic;
        @Bind(R.id.tv_goods_name)
        TextView tv_goods_name;
        @Bind(R.id.tv_sell_number)
        TextView tv_sell_number;
        @Bind(R.id.tv_sell_money)
        TextView tv_sell_money;
        @Bind(R.id.tv_shelves_time)
        TextView tv_shelves_time;
        @Bind(R.id.img_delect)
        ImageView img_delect;
        @Bind(R.id.img_shelve)
        ImageView img_shelve;
        @Bind(R.id.img_edit)
        ImageView img_edit;

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

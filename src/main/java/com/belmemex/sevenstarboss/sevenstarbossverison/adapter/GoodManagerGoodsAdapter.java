/*
 * Shows goods rows from GoodManagerClassBean items. Each row gets a picture loaded by ImageLoader,
 * a name, a sold/remaining line and a price formatted from string resources. Clicks on either
 * action image are sent to the base adapter's mViewClickedListener with the row position and the
 * clicked view. The listener tells the two actions apart by that view.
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
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.GoodManagerClassBean;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.imageloader.ImageLoader;

import java.util.List;

//商品管理
public class GoodManagerGoodsAdapter extends ListAdapter<GoodManagerClassBean> {

    public GoodManagerGoodsAdapter(List<GoodManagerClassBean> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHloder(getLayoutInflater().inflate(R.layout.item_goodmanager_goods, parent, false));
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {
        ViewHloder h = (ViewHloder) holder;
        // Reads the base adapter's datas list directly instead of going through getItem.
        GoodManagerClassBean bean = datas.get(position);
        ImageLoader.getInstance().display(h.img_pic, bean.getImgpath());
        h.tv_name.setText(bean.getShopname());
        // The sell_number resource receives two format arguments: the sold count first and the
        // remaining count second, so its placeholders must follow that order.
        h.sell_number.setText(mContext.getString(R.string.sell_number, bean.getSellnumber(),bean.getSurplusnumber()));
        h.tv_money.setText(mContext.getString(R.string.money_tag, bean.getPrice()));
        // A new listener is made on every bind and replaces the old one on a recycled row, so the
        // captured position is always the row's current one.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, clicks on the action images are ignored.
                if (mViewClickedListener != null) {
                    mViewClickedListener.onViewClicked(position, v);
                }
            }
        };
        h.img_shelves.setOnClickListener(onClickListener);
        h.img_edit.setOnClickListener(onClickListener);
    }

    class ViewHloder extends BaseViewHolder {
        @Bind(R.id.img_pic)
        ImageView img_pic;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.sell_number)
        TextView sell_number;
        @Bind(R.id.tv_money)
        TextView tv_money;
        @Bind(R.id.img_shelves)
        ImageView img_shelves;
        @Bind(R.id.img_edit)
        ImageView img_edit;

        public ViewHloder(View rootView) {
            super(rootView);
        }
    }
}

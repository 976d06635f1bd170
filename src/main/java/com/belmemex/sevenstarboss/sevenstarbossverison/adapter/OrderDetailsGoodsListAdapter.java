/*
 * Shows the goods of one order. createViewHolder inflates the row layout. handleData fills each
 * row from a Goods item: a picture loaded by ImageLoader, the shop name, the sold count formatted
 * into a string resource, the price and the bought quantity.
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
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.Goods;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.imageloader.ImageLoader;

import java.util.List;

//订单详情商品列表适配器
public class OrderDetailsGoodsListAdapter extends ListAdapter<Goods> {

    public OrderDetailsGoodsListAdapter(List<Goods> datas, Context context) {
        super(datas, context);
    }

    @NonNull
    @Override
    public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.view_list_adapter_order_details_goods_list, parent, false));
    }

    @Override
    public void handleData(final int position, @NonNull BaseViewHolder holder) {
        ViewHolder h = (ViewHolder) holder;
        Goods bean = datas.get(position);
        ImageLoader.getInstance().display(h.img_goods_pic, bean.getImgpath());
        h.goods_name.setText(bean.getShopname());
        // The sell_numbers resource must hold a single format placeholder, which receives the sold
        // count.
        h.sell_number.setText(String.format(mContext.getString(R.string.sell_numbers), bean.getSellnumber()));
        // The values are joined to the strings without formatting; a money value of 12.5 shows as
        // ￥12.5 and a number of 3 as X3.
        h.money_and_post_money.setText("￥" + bean.getMoney());
        h.buy_number.setText("X" + bean.getNumber());
    }

    /**
     * Static, and its fields are package-private so that the ViewBinder in this package can set
     * them.
     */
    public static class ViewHolder extends BaseViewHolder {

        @Bind(R.id.img_goods_pic)
        ImageView img_goods_pic;
        @Bind(R.id.goods_name)
        TextView goods_name;
        @Bind(R.id.sell_number)
        TextView sell_number;
        @Bind(R.id.money_and_post_money)
        TextView money_and_post_money;
        @Bind(R.id.buy_number)
        TextView buy_number;


        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}

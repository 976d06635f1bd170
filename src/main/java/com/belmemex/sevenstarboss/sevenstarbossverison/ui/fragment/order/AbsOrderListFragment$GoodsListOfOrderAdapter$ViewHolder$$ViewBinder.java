/*
 * Fills the five view fields of a GoodsListOfOrderAdapter.ViewHolder from one goods row. bind
 * looks up each id under source through ButterKnife's Finder, casts the view to the field's type
 * and stores it. unbind sets the same five fields back to null. Both methods must name the same
 * fields, in step with the @Bind annotations on the holder.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class AbsOrderListFragment$GoodsListOfOrderAdapter$ViewHolder$$ViewBinder<T extends AbsOrderListFragment.GoodsListOfOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the row layout; the quoted field name
        // only labels that error.
        view = finder.findRequiredView(source, R.id.goods_pic, "field 'goods_pic'");
        target.goods_pic = (ImageView) finder.castView(view, R.id.goods_pic, "field 'goods_pic'");
        view = finder.findRequiredView(source, R.id.goods_name, "field 'goods_name'");
        target.goods_name = (TextView) finder.castView(view, R.id.goods_name, "field 'goods_name'");
        view = finder.findRequiredView(source, R.id.goods_sell_number, "field 'goods_sell_number'");
        target.goods_sell_number = (TextView) finder.castView(view, R.id.goods_sell_number, "field 'goods_sell_number'");
        view = finder.findRequiredView(source, R.id.goods_price_and_post_monrey, "field 'goods_price_and_post_monrey'");
        target.goods_price_and_post_monrey = (TextView) finder.castView(view, R.id.goods_price_and_post_monrey, "field 'goods_price_and_post_monrey'");
        view = finder.findRequiredView(source, R.id.goods_number, "field 'goods_number'");
        target.goods_number = (TextView) finder.castView(view, R.id.goods_number, "field 'goods_number'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field that bind set lets the holder stop referring to the row's views.
        target.goods_pic = null;
        target.goods_name = null;
        target.goods_sell_number = null;
        target.goods_price_and_post_monrey = null;
        target.goods_number = null;
    }
}

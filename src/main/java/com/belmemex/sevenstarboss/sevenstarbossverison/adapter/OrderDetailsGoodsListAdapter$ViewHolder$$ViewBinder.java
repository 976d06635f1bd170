/*
 * Binds the five views of an order-details goods row into OrderDetailsGoodsListAdapter.ViewHolder:
 * the goods picture, the name, the sales line, the price and the bought quantity. Each view is
 * found by id in source and cast to its field's type. unbind clears the five fields again.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class OrderDetailsGoodsListAdapter$ViewHolder$$ViewBinder<T extends OrderDetailsGoodsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_goods_pic, "field 'img_goods_pic'");
    target.img_goods_pic = finder.castView(view, R.id.img_goods_pic, "field 'img_goods_pic'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goods_name'");
    target.goods_name = finder.castView(view, R.id.goods_name, "field 'goods_name'");
    view = finder.findRequiredView(source, R.id.sell_number, "field 'sell_number'");
    target.sell_number = finder.castView(view, R.id.sell_number, "field 'sell_number'");
    view = finder.findRequiredView(source, R.id.money_and_post_money, "field 'money_and_post_money'");
    target.money_and_post_money = finder.castView(view, R.id.money_and_post_money, "field 'money_and_post_money'");
    view = finder.findRequiredView(source, R.id.buy_number, "field 'buy_number'");
    target.buy_number = finder.castView(view, R.id.buy_number, "field 'buy_number'");
  }

  /**
   * Clears the same five fields that bind sets; the two lists have to stay in step when a view is
   * added.
   */
  @Override public void unbind(T target) {
    target.img_goods_pic = null;
    target.goods_name = null;
    target.sell_number = null;
    target.money_and_post_money = null;
    target.buy_number = null;
  }
}

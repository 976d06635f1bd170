/*
 * Stores the eight views of a shelved-goods row, one picture, four text lines and three action
 * icons, into the holder by id, and clears all eight on unbind. Each step pairs findRequiredView,
 * which fails when the id is missing from the row layout, with castView, which fails when the view
 * is not the declared ImageView or TextView. The quoted field name identifies the field in either
 * error.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class ShelvesGoodsAdapter$ViewHolder$$ViewBinder<T extends ShelvesGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_pic, "field 'img_pic'");
    target.img_pic = (ImageView) finder.castView(view, R.id.img_pic, "field 'img_pic'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'");
    target.tv_goods_name = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'tv_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_sell_number, "field 'tv_sell_number'");
    target.tv_sell_number = (TextView) finder.castView(view, R.id.tv_sell_number, "field 'tv_sell_number'");
    view = finder.findRequiredView(source, R.id.tv_sell_money, "field 'tv_sell_money'");
    target.tv_sell_money = (TextView) finder.castView(view, R.id.tv_sell_money, "field 'tv_sell_money'");
    view = finder.findRequiredView(source, R.id.tv_shelves_time, "field 'tv_shelves_time'");
    target.tv_shelves_time = (TextView) finder.castView(view, R.id.tv_shelves_time, "field 'tv_shelves_time'");
    // The three icons bound from here on are the ones the adapter gives a shared click listener,
    // so each must exist in the layout for that listener to be attached.
    view = finder.findRequiredView(source, R.id.img_delect, "field 'img_delect'");
    target.img_delect = (ImageView) finder.castView(view, R.id.img_delect, "field 'img_delect'");
    view = finder.findRequiredView(source, R.id.img_shelve, "field 'img_shelve'");
    target.img_shelve = (ImageView) finder.castView(view, R.id.img_shelve, "field 'img_shelve'");
    view = finder.findRequiredView(source, R.id.img_edit, "field 'img_edit'");
    target.img_edit = (ImageView) finder.castView(view, R.id.img_edit, "field 'img_edit'");
  }

  /**
   * Nulling every field lets the holder drop its view references.
   */
  @Override public void unbind(T target) {
    target.img_pic = null;
    target.tv_goods_name = null;
    target.tv_sell_number = null;
    target.tv_sell_money = null;
    target.tv_shelves_time = null;
    target.img_delect = null;
    target.img_shelve = null;
    target.img_edit = null;
  }
}

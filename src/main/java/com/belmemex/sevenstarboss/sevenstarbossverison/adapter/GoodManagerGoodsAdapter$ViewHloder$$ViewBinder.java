/*
 * Binds six views of a goods row into GoodManagerGoodsAdapter.ViewHloder: the picture, the name,
 * the sales line, the price, and the two action images img_shelves and img_edit. Each view is
 * found by id in source and cast to its field's type. unbind clears all six fields.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class GoodManagerGoodsAdapter$ViewHloder$$ViewBinder<T extends GoodManagerGoodsAdapter.ViewHloder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_pic, "field 'img_pic'");
    target.img_pic = finder.castView(view, R.id.img_pic, "field 'img_pic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.sell_number, "field 'sell_number'");
    target.sell_number = finder.castView(view, R.id.sell_number, "field 'sell_number'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    // img_shelves and img_edit are the two views whose clicks the adapter forwards, so both must
    // exist in the row layout.
    view = finder.findRequiredView(source, R.id.img_shelves, "field 'img_shelves'");
    target.img_shelves = finder.castView(view, R.id.img_shelves, "field 'img_shelves'");
    view = finder.findRequiredView(source, R.id.img_edit, "field 'img_edit'");
    target.img_edit = finder.castView(view, R.id.img_edit, "field 'img_edit'");
  }

  /**
   * Must clear the same fields that bind sets, so the holder stops referring to the views.
   */
  @Override public void unbind(T target) {
    target.img_pic = null;
    target.tv_name = null;
    target.sell_number = null;
    target.tv_money = null;
    target.img_shelves = null;
    target.img_edit = null;
  }
}

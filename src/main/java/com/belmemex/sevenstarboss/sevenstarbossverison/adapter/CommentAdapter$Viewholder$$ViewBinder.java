/*
 * Connects the eight views of a CommentAdapter row to its Viewholder fields and clears them again.
 * bind looks up each id in the row, casts the view to the field's declared type, including the
 * EnoughHeightGridView and StarBar views, and stores it; unbind sets all eight fields to null. The
 * field list must stay in step with the @Bind annotations in CommentAdapter.Viewholder.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.common.EnoughHeightGridView;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.StarBar;

public class CommentAdapter$Viewholder$$ViewBinder<T extends CommentAdapter.Viewholder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView throw with the quoted field name, so every listed id must
   * be present in item_comment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_head, "field 'img_head'");
    target.img_head = finder.castView(view, R.id.img_head, "field 'img_head'");
    view = finder.findRequiredView(source, R.id.tv_name_and_sex, "field 'tv_name_and_sex'");
    target.tv_name_and_sex = finder.castView(view, R.id.tv_name_and_sex, "field 'tv_name_and_sex'");
    view = finder.findRequiredView(source, R.id.tv_commnet_time, "field 'tv_commnet_time'");
    target.tv_commnet_time = finder.castView(view, R.id.tv_commnet_time, "field 'tv_commnet_time'");
    view = finder.findRequiredView(source, R.id.tv_commnet_context, "field 'tv_commnet_context'");
    target.tv_commnet_context = finder.castView(view, R.id.tv_commnet_context, "field 'tv_commnet_context'");
    view = finder.findRequiredView(source, R.id.ev_comment, "field 'ev_comment'");
    // castView fails here if the ev_comment id belongs to a view that is not an
    // EnoughHeightGridView, the type handleData sets an adapter on.
    target.ev_comment = finder.castView(view, R.id.ev_comment, "field 'ev_comment'");
    view = finder.findRequiredView(source, R.id.tv_buy_class, "field 'tv_buy_class'");
    target.tv_buy_class = finder.castView(view, R.id.tv_buy_class, "field 'tv_buy_class'");
    view = finder.findRequiredView(source, R.id.sb_star_bar, "field 'sb_star_bar'");
    target.sb_star_bar = finder.castView(view, R.id.sb_star_bar, "field 'sb_star_bar'");
    view = finder.findRequiredView(source, R.id.tv_sorce, "field 'tv_sorce'");
    target.tv_sorce = finder.castView(view, R.id.tv_sorce, "field 'tv_sorce'");
  }

  /**
   * Nulling the fields releases the row's views from the holder.
   */
  @Override public void unbind(T target) {
    target.img_head = null;
    target.tv_name_and_sex = null;
    target.tv_commnet_time = null;
    target.tv_commnet_context = null;
    target.ev_comment = null;
    target.tv_buy_class = null;
    target.sb_star_bar = null;
    target.tv_sorce = null;
  }
}

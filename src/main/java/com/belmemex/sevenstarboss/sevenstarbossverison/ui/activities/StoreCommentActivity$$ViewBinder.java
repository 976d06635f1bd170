/*
 * Binds the four views of StoreCommentActivity's layout (score text, participant count, comment
 * list and star bar) to the target's fields by resource id, and nulls them again on unbind. Each
 * view is required and is cast to the field's type, so a missing or mistyped view fails the bind.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.StarBar;

public class StoreCommentActivity$$ViewBinder<T extends StoreCommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookup order follows the field order; each lookup fails if its id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_comment_sorce, "field 'all_comment_sorce'");
    target.all_comment_sorce = finder.castView(view, R.id.all_comment_sorce, "field 'all_comment_sorce'");
    view = finder.findRequiredView(source, R.id.join_pnumber, "field 'join_pnumber'");
    target.join_pnumber = finder.castView(view, R.id.join_pnumber, "field 'join_pnumber'");
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'lv_comment'");
    target.lv_comment = finder.castView(view, R.id.lv_comment, "field 'lv_comment'");
    view = finder.findRequiredView(source, R.id.sb_star_bar, "field 'sb_star_bar'");
    target.sb_star_bar = finder.castView(view, R.id.sb_star_bar, "field 'sb_star_bar'");
  }

  /**
   * Clears exactly the four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.all_comment_sorce = null;
    target.join_pnumber = null;
    target.lv_comment = null;
    target.sb_star_bar = null;
  }
}

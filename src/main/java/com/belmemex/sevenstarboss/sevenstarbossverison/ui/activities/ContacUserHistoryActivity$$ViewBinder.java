/*
 * Uses Butter Knife to find the required ListView with id lv_contact_user in source and store it
 * in the activity's mLvContactUser field; unbind sets that field back to null so the view is no
 * longer held.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class ContacUserHistoryActivity$$ViewBinder<T extends ContacUserHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_contact_user, "field 'mLvContactUser'");
    target.mLvContactUser = finder.castView(view, R.id.lv_contact_user, "field 'mLvContactUser'");
  }

  @Override
  public void unbind(T target) {
    target.mLvContactUser = null;
  }
}

/*
 * Binds the search screen's result list and search box into SearchActivity's fields by id, and
 * routes clicks on the back icon to OnCLicked. unbind clears the two fields.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class SearchActivity$$ViewBinder<T extends com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_listview, "field 'search_listview'");
    target.search_listview = finder.castView(view, R.id.search_listview, "field 'search_listview'");
    view = finder.findRequiredView(source, R.id.home_page_select, "field 'home_page_select'");
    target.home_page_select = finder.castView(view, R.id.home_page_select, "field 'home_page_select'");
    // The back icon gets only a listener and no field; OnCLicked takes no arguments, so the
    // clicked view is not passed along.
    view = finder.findRequiredView(source, R.id.back_icon, "method 'OnCLicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.OnCLicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.search_listview = null;
    target.home_page_select = null;
  }
}

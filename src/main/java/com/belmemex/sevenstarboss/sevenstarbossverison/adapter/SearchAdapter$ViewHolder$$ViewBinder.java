/*
 * Looks up the title, content, username and publish-time views of a search row by id and stores
 * them in the holder; unbind sets all four back to null. findRequiredView fails if an id is
 * missing from the layout, and castView fails if a view is not a TextView, naming the field in the
 * error.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class SearchAdapter$ViewHolder$$ViewBinder<T extends SearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_title, "field 'search_title'");
    target.search_title = (TextView) finder.castView(view, R.id.search_title, "field 'search_title'");
    view = finder.findRequiredView(source, R.id.search_content, "field 'search_content'");
    target.search_content = (TextView) finder.castView(view, R.id.search_content, "field 'search_content'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = (TextView) finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.publish_time, "field 'publish_time'");
    target.publish_time = (TextView) finder.castView(view, R.id.publish_time, "field 'publish_time'");
  }

  /**
   * Clearing the fields drops the holder's hold on the row views.
   */
  @Override public void unbind(T target) {
    target.search_title = null;
    target.search_content = null;
    target.username = null;
    target.publish_time = null;
  }
}

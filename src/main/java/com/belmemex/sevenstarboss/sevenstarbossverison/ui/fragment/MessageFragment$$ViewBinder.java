/*
 * Finds the required message list view in the source, casts it into MessageFragment.lvMessageList,
 * and nulls that field again in unbind. A layout without the id fails during bind.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_fragment_message_message_list, "field 'lvMessageList'");
    target.lvMessageList = finder.castView(view, R.id.lv_fragment_message_message_list, "field 'lvMessageList'");
  }

  @Override public void unbind(T target) {
    target.lvMessageList = null;
  }
}

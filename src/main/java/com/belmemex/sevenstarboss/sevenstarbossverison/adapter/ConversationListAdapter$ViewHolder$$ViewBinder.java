/*
 * Binds the five child views of a conversation row into the fields of
 * ConversationListAdapter.ViewHolder and clears them again. bind looks up each view by id in
 * source and casts it to the field's type. unbind sets the same five fields back to null, so the
 * holder no longer refers to the row's views.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.lovely3x.common.widgets.RedPoint;

public class ConversationListAdapter$ViewHolder$$ViewBinder<T extends ConversationListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name in that
    // failure shows which binding broke; castView then checks the view against the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.rp_view_conversation_list_item_unread_msg_count, "field 'unreadPointCount'");
    target.unreadPointCount = finder.castView(view, R.id.rp_view_conversation_list_item_unread_msg_count, "field 'unreadPointCount'");
    view = finder.findRequiredView(source, R.id.iv_view_conversation_list_item_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_view_conversation_list_item_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_view_conversation_list_item_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_view_conversation_list_item_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_view_conversation_list_item_last_msg_content, "field 'tvLastMsgContent'");
    target.tvLastMsgContent = finder.castView(view, R.id.tv_view_conversation_list_item_last_msg_content, "field 'tvLastMsgContent'");
    view = finder.findRequiredView(source, R.id.tv_view_conversation_list_item_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_view_conversation_list_item_date, "field 'tvDate'");
  }

  /**
   * Nulls exactly the fields that bind assigns; a field added to one method has to be added to the
   * other as well.
   */
  @Override public void unbind(T target) {
    target.unreadPointCount = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvLastMsgContent = null;
    target.tvDate = null;
  }
}

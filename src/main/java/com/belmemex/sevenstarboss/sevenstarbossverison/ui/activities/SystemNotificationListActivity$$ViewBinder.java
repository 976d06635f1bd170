/*
 * Binds the notification list and the empty-tip container of SystemNotificationListActivity to its
 * fields by id. findRequiredView makes a missing id fail at bind time with the quoted field
 * description, and castView casts the container to the field's FrameLayout type. No click
 * listeners are set; unbind clears both fields.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class SystemNotificationListActivity$$ViewBinder<T extends SystemNotificationListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_activity_system_notification_list_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_activity_system_notification_list_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.ll_activity_system_notification_list_empty_tip_container, "field 'llEmptyTipContainer'");
    target.llEmptyTipContainer = finder.castView(view, R.id.ll_activity_system_notification_list_empty_tip_container, "field 'llEmptyTipContainer'");
  }

  @Override public void unbind(T target) {
    target.lvList = null;
    target.llEmptyTipContainer = null;
  }
}

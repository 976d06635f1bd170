/*
 * Looks up the bank name, card number, edit and real-name icon views of a bank-card row by id and
 * assigns them to the holder, then nulls them on unbind. findRequiredView fails when an id is
 * absent from the layout. castView fails when the view is not the declared TextView or ImageView,
 * with the quoted field name in the message.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class ShowBankCardAdapter$ViewHolder$$ViewBinder<T extends ShowBankCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bind_bank, "field 'tv_bind_bank'");
    target.tv_bind_bank = (TextView) finder.castView(view, R.id.tv_bind_bank, "field 'tv_bind_bank'");
    view = finder.findRequiredView(source, R.id.tv_bind_number, "field 'tv_bind_number'");
    target.tv_bind_number = (TextView) finder.castView(view, R.id.tv_bind_number, "field 'tv_bind_number'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.tv_edit = (TextView) finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view = finder.findRequiredView(source, R.id.iv_real_name_confirm, "field 'mIvRealNameConfirm'");
    target.mIvRealNameConfirm = (ImageView) finder.castView(view, R.id.iv_real_name_confirm, "field 'mIvRealNameConfirm'");
  }

  /**
   * Clearing the four fields releases the holder's view references.
   */
  @Override public void unbind(T target) {
    target.tv_bind_bank = null;
    target.tv_bind_number = null;
    target.tv_edit = null;
    target.mIvRealNameConfirm = null;
  }
}

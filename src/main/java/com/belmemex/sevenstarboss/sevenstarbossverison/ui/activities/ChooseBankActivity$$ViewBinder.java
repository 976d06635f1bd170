/*
 * Connects ChooseBankActivity's annotated fields to views found by id in the given source, and
 * sends clicks on the back and search-bank views to the activity's onClick. bind must run before
 * the activity uses any of the five fields. unbind sets them all back to null, so using a field
 * after unbind throws a NullPointerException.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class ChooseBankActivity$$ViewBinder<T extends ChooseBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the layout lacks the id, and its error names the quoted field,
    // so a missing view stops binding here instead of leaving a null field behind.
    View view = (View) finder.findRequiredView(source, R.id.lv_common, "field 'mLvCommon'");
    target.mLvCommon = (ListView) finder.castView(view, R.id.lv_common, "field 'mLvCommon'");
    View view1 = (View) finder.findRequiredView(source, R.id.tv_fragment_back, "field 'mTvFragmentBack' and method 'onClick'");
    target.mTvFragmentBack = (TextView) finder.castView(view1, R.id.tv_fragment_back, "field 'mTvFragmentBack'");
    // Both clickable views share target.onClick, which tells them apart by view id. The debouncing
    // listener drops repeat clicks that arrive before it has been re-enabled.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view2 = (View) finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvSearch = (EditText) finder.castView(view2, R.id.tv_search, "field 'mTvSearch'");
    View view3 = (View) finder.findRequiredView(source, R.id.tv_search_bank, "field 'mTvSearchBank' and method 'onClick'");
    target.mTvSearchBank = (TextView) finder.castView(view3, R.id.tv_search_bank, "field 'mTvSearchBank'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view4 = (View) finder.findRequiredView(source, R.id.tv_province, "field 'tv_province'");
    target.tv_province = (TextView) finder.castView(view4, R.id.tv_province, "field 'tv_province'");
  }

  @Override public void unbind(T target) {
    target.mLvCommon = null;
    target.mTvFragmentBack = null;
    target.mTvSearch = null;
    target.mTvSearchBank = null;
    target.tv_province = null;
  }
}

/*
 * Binds the ListView lv_common from AfterMarketActivity's layout into its field and nulls that
 * field on unbind; binding fails if the layout has no such id.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class AfterMarketActivity$$ViewBinder<T extends AfterMarketActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_common, "field 'lv_common'");
        target.lv_common = (ListView) finder.castView(view, R.id.lv_common, "field 'lv_common'");
    }

    @Override
    public void unbind(T target) {
        target.lv_common = null;
    }
}

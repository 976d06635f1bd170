/*
 * Binds SetActivity's layout to its fields and click handler. bind looks up each required view by
 * id in the source, casts two of them into the target's chesh_value and exit fields, and gives
 * five views a debouncing click listener that passes the clicked view to target.OnClicked. The
 * description strings only label a view in the error ButterKnife raises when a required id is
 * missing from the layout. unbind clears the two fields but leaves the listeners on the views.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.chesh_value, "field 'chesh_value'");
        target.chesh_value = finder.castView(view, R.id.chesh_value, "field 'chesh_value'");
        // The exit view is used twice: it fills a field and also gets a click listener, both from
        // the same lookup.
        view = finder.findRequiredView(source, R.id.exit, "field 'exit' and method 'OnClicked'");
        target.exit = finder.castView(view, R.id.exit, "field 'exit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        // The remaining four views get listeners only and no field, so OnClicked has to tell them
        // apart by view id.
        view = finder.findRequiredView(source, R.id.modify_password, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cach, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.about_us, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.backbook, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
    }

    /**
     * Nulling the fields drops the target's references to the views; the click listeners set in
     * bind are not removed.
     */
    @Override
    public void unbind(T target) {
        target.chesh_value = null;
        target.exit = null;
    }
}

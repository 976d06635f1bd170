/*
 * Finds AddGoodsActivity's views by id, casts them into the activity's fields and sends taps on
 * the picture, publish button and category row to its OnClicked method. bind must run before the
 * activity reads those fields, and unbind nulls the five view fields but leaves the click
 * listeners on the views.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class AddGoodsActivity$$ViewBinder<T extends AddGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout lacks this id; the description names both the field
        // and the method so the error says what needed the view.
        view = finder.findRequiredView(source, R.id.img_good_pic, "field 'img_good_pic' and method 'OnClicked'");
        target.img_good_pic = (ImageView) finder.castView(view, R.id.img_good_pic, "field 'img_good_pic'");
        // A DebouncingOnClickListener ignores a second tap that arrives before the first is
        // handled, so a double tap calls OnClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.good_name, "field 'good_name'");
        target.good_name = (EditText) finder.castView(view, R.id.good_name, "field 'good_name'");
        view = finder.findRequiredView(source, R.id.good_price, "field 'good_price'");
        target.good_price = (EditText) finder.castView(view, R.id.good_price, "field 'good_price'");
        view = finder.findRequiredView(source, R.id.good_number, "field 'good_number'");
        target.good_number = (EditText) finder.castView(view, R.id.good_number, "field 'good_number'");
        view = finder.findRequiredView(source, R.id.category, "field 'category'");
        target.category = (TextView) finder.castView(view, R.id.category, "field 'category'");
        // public_goods and ll_category are looked up only to attach listeners; no field holds
        // them, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.public_goods, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_category, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.img_good_pic = null;
        target.good_name = null;
        target.good_price = null;
        target.good_number = null;
        target.category = null;
    }
}

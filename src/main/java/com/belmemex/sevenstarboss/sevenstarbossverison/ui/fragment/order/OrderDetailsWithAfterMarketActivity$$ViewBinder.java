/*
 * Wires the after-sales order screen's extra views on top of the base details binder. bind runs
 * the parent binding first, then looks up et_money and the dismiss and commit buttons. unbind runs
 * the parent first and then clears et_money.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.dedetails.AbsOrderDetailsActivity$$ViewBinder;

/**
 * 售后服务订单详情的ViewBinder
 */
public class OrderDetailsWithAfterMarketActivity$$ViewBinder<T extends OrderDetailsWithAfterMarketActivity> extends AbsOrderDetailsActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Optional lookups return null when the id is absent, so et_money may stay null and each
        // button gets a listener only when it is found.
        view = finder.findOptionalView(source, R.id.et_money, null);
        target.et_money = finder.castView(view, R.id.et_money, "field 'et_money'");
        view = finder.findOptionalView(source, R.id.dismiss, null);
        if (view != null) {
            // Both buttons lead into target.OnClicked, which tells them apart by view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.OnClicked(p0);
                }
            });
        }
        view = finder.findOptionalView(source, R.id.commit, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.OnClicked(p0);
                }
            });
        }

    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.et_money = null;
    }
}

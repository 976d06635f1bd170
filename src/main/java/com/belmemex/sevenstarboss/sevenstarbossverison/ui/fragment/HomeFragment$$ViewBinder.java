/*
 * Connects HomeFragment's annotated fields and its OnClicked handler to the views of an inflated
 * layout. bind looks up each id in source through the finder, casts the view to the field's
 * declared type and stores it on target. For clickable ids it also installs a listener that passes
 * the tapped view to target.OnClicked, which tells the ids apart with a switch. unbind clears the
 * same fourteen fields so the fragment stops holding views after its layout goes away. bind has to
 * run before anything reads those fields, and a second bind reassigns all of them.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.belmemex.sevenstarboss.sevenstarbossverison.R;

/**
 * The type parameter lets one binder serve HomeFragment and any subclass, because every field and
 * OnClicked are reached through T.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required. If source lacks any of these ids, findRequiredView throws, and the
     * quoted description names the missing field or method in that error. A layout edit that drops
     * an id therefore fails here instead of leaving a null field. The single local view is reused
     * for each lookup, and each listener captures target, not view.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cv_view_banner_list_item_banner, "field 'banner'");
        // castView converts the view to the field's declared type, here ConvenientBanner. The id
        // and description are passed again so a type mismatch is reported against the same field.
        target.banner = finder.castView(view, R.id.cv_view_banner_list_item_banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.tv_today_sigin, "field 'tv_today_sigin'");
        target.tv_today_sigin = finder.castView(view, R.id.tv_today_sigin, "field 'tv_today_sigin'");
        view = finder.findRequiredView(source, R.id.tv_sgin_info, "field 'tv_sgin_info'");
        target.tv_sgin_info = finder.castView(view, R.id.tv_sgin_info, "field 'tv_sgin_info'");
        // An id whose description names both a field and a method is stored and also made
        // clickable. Seven ids take this path, from sign through bind_alipay.
        view = finder.findRequiredView(source, R.id.sign, "field 'sign' and method 'OnClicked'");
        target.sign = finder.castView(view, R.id.sign, "field 'sign'");
        // DebouncingOnClickListener ignores further taps on any debounced view until its re-enable
        // runs on the main thread, so a quick double tap starts only one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.club_card_gathering, "field 'mClubCardGathering' and method 'OnClicked'");
        target.mClubCardGathering = finder.castView(view, R.id.club_card_gathering, "field 'mClubCardGathering'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_apply_service_business, "field 'mTvApplyServiceBusiness' and method 'OnClicked'");
        target.mTvApplyServiceBusiness = finder.castView(view, R.id.tv_apply_service_business, "field 'mTvApplyServiceBusiness'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_contact_user, "field 'mTvContactUser' and method 'OnClicked'");
        target.mTvContactUser = finder.castView(view, R.id.tv_contact_user, "field 'mTvContactUser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_store_scan, "field 'mTvStoreScan' and method 'OnClicked'");
        target.mTvStoreScan = finder.castView(view, R.id.tv_store_scan, "field 'mTvStoreScan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_clear_car_history, "field 'mTvClearCarHistory' and method 'OnClicked'");
        target.mTvClearCarHistory = finder.castView(view, R.id.tv_clear_car_history, "field 'mTvClearCarHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bind_alipay, "field 'mBindAlipay' and method 'OnClicked'");
        target.mBindAlipay = finder.castView(view, R.id.bind_alipay, "field 'mBindAlipay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        // The four badge fields are plain View, so they are assigned directly without castView.
        // HomeFragment shows them from push messages and hides them on click.
        view = finder.findRequiredView(source, R.id.view_fragment_home_store_comment, "field 'view_store_comment'");
        target.view_store_comment = view;
        view = finder.findRequiredView(source, R.id.view_fragment_home_income_order, "field 'view_income_order'");
        target.view_income_order = view;
        view = finder.findRequiredView(source, R.id.view_fragment_home_delivery_order, "field 'view_delivery_order'");
        target.view_delivery_order = view;
        view = finder.findRequiredView(source, R.id.view_fragment_home_aftermarket, "field 'view_home_aftermarket'");
        target.view_home_aftermarket = view;
        // From here the ids are needed only for clicks, so no field is kept. All twelve share
        // OnClicked and are told apart by view id.
        view = finder.findRequiredView(source, R.id.open_store, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.store_manager, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.goods_manager, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.shelves_goods, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.store_comment, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.income_order, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.delivery_order, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.aftermarket, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.complete_order, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.close_order, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.order_statistics, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.more, "method 'OnClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.OnClicked(p0);
            }
        });
    }

    /**
     * Only the fourteen fields are cleared. The listeners set in bind stay on their views, and the
     * twelve click-only views have no field to clear.
     */
    @Override public void unbind(T target) {
        target.banner = null;
        target.tv_today_sigin = null;
        target.tv_sgin_info = null;
        target.sign = null;
        target.mClubCardGathering = null;
        target.mTvApplyServiceBusiness = null;
        target.mTvContactUser = null;
        target.mTvStoreScan = null;
        target.mTvClearCarHistory = null;
        target.mBindAlipay = null;
        target.view_store_comment = null;
        target.view_income_order = null;
        target.view_delivery_order = null;
        target.view_home_aftermarket = null;
    }
}

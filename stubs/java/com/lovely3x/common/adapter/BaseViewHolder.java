/* Replacement of the com.lovely3x UI library (not served): a list row's view holder; binds its ButterKnife
 * fields to the row itself. */
package com.lovely3x.common.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder {

    public final View mRootView;

    /** the view type the row was made for */
    public final int mViewType;

    public BaseViewHolder(View rootView) {
        this(rootView, 0);
    }

    public BaseViewHolder(View rootView, int viewType) {
        this.mRootView = rootView;
        this.mViewType = viewType;
        ButterKnife.bind(this, rootView);
    }

    /** a holder with nothing but the row */
    public static class SimpleViewHolder extends BaseViewHolder {
        public SimpleViewHolder(View rootView) {
            super(rootView);
        }

        public SimpleViewHolder(View rootView, int viewType) {
            super(rootView, viewType);
        }
    }
}

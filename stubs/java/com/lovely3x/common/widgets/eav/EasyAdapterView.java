/* Replacement of the com.lovely3x UI library (not served): a horizontal strip of adapter rows, one of them
 * selected; tapping a row (or setSelection) selects it, scrolls it into view and tells the listener. */
package com.lovely3x.common.widgets.eav;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class EasyAdapterView extends HorizontalScrollView {

    public interface OnSelectedItemChangedListener {
        /** oldView is null when nothing was selected before */
        void onSelectedItemChanged(EasyAdapterView view, int oldPosition, View oldView, int newPosition, View newView);
    }

    private final LinearLayout mStrip;
    private BaseAdapter mAdapter;
    private OnSelectedItemChangedListener mListener;
    private int mSelected = -1;
    private Drawable mDivider;
    private int mDividerHeight;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public EasyAdapterView(Context context) {
        this(context, null);
    }

    public EasyAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseAdapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        populate();
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    /** a divider between rows (null = none) */
    public void setDivider(Drawable divider) {
        mDivider = divider;
        mStrip.setDividerDrawable(divider);
        mStrip.setShowDividers(divider == null ? LinearLayout.SHOW_DIVIDER_NONE : LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public void setDividerHeight(int height) {
        mDividerHeight = height;
    }

    public void setOnSelectedItemChangedListener(OnSelectedItemChangedListener listener) {
        mListener = listener;
    }

    public int getSelection() {
        return mSelected;
    }

    public void setSelection(int position) {
        if (mAdapter == null || position < 0 || position >= mStrip.getChildCount()) return;
        int old = mSelected;
        View oldView = old >= 0 && old < mStrip.getChildCount() ? mStrip.getChildAt(old) : null;
        mSelected = position;
        final View newView = mStrip.getChildAt(position);
        for (int i = 0; i < mStrip.getChildCount(); i++) mStrip.getChildAt(i).setSelected(i == position);
        smoothScrollTo(Math.max(0, newView.getLeft() - (getWidth() - newView.getWidth()) / 2), 0);
        if (mListener != null) mListener.onSelectedItemChanged(this, old, oldView, position, newView);
    }

    /** rebuilds the rows from the adapter (their views are reused) */
    private void populate() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View convert = i < mStrip.getChildCount() ? mStrip.getChildAt(i) : null;
            View row = mAdapter.getView(i, convert, mStrip);
            if (row != convert) {
                if (convert != null) mStrip.removeViewAt(i);
                if (row.getParent() != null) ((android.view.ViewGroup) row.getParent()).removeView(row);
                mStrip.addView(row, i);
            }
            final int position = i;
            row.setSelected(i == mSelected);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelection(position);
                }
            });
        }
        while (mStrip.getChildCount() > count) mStrip.removeViewAt(mStrip.getChildCount() - 1);
        if (mSelected >= count) mSelected = -1;
    }
}

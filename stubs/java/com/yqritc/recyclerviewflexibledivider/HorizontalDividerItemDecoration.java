/* Replacement of the RecyclerView-FlexibleDivider library (not served): draws a horizontal divider under every item
 * of a vertical RecyclerView except the last. Drawable and height come from the Builder (defaults: the theme's
 * android:listDivider, at its own height or 1dp). */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDrawable;
    private final int mSize;

    protected HorizontalDividerItemDecoration(Builder builder) {
        Drawable d = builder.mDrawable;
        if (d == null) {
            TypedArray a = builder.mContext.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            d = a.getDrawable(0);
            a.recycle();
        }
        mDrawable = d;
        int size = builder.mSize;
        if (size < 0) {
            size = d != null && d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight()
                    : Math.max(1, (int) builder.mContext.getResources().getDisplayMetrics().density);
        }
        mSize = size;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Only the adapter's last item gets no divider here, also under a GridLayoutManager, where
        // the library instead leaves out the dividers of the whole last row.
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? mSize : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDrawable == null) return;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin + (int) child.getTranslationY();
            mDrawable.setBounds(left, top, right, top + mSize);
            mDrawable.draw(c);
        }
    }

    public static class Builder {
        private final Context mContext;
        private Drawable mDrawable;
        private int mSize = -1;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder drawable(Drawable drawable) {
            this.mDrawable = drawable;
            return this;
        }

        /** divider height in pixels */
        public Builder size(int size) {
            this.mSize = size;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}

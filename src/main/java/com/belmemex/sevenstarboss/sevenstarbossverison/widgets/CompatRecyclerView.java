/*
 * Extends RecyclerView so a ListAdapter can drive it: setAdapter(ListAdapter) installs a
 * horizontal divider decoration and a vertical LinearLayoutManager, then wraps the ListAdapter in
 * an AdvancedAdapter2 whose view holders carry the ListAdapter's BaseViewHolder. The divider
 * drawable and height come from the CompatRecyclerView styleable or from the two setters. Each
 * change rebuilds the single decoration kept in mDivider. An adapter that is an AdvancedAdapter2,
 * set while the parent is a LoadMoreRecycleViewContainer, is also handed to that container.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import in.srain.cube.views.ptr.list.AdvancedAdapter2;
import in.srain.cube.views.ptr.loadmore.LoadMoreRecycleViewContainer;

public class CompatRecyclerView extends RecyclerView {

    /**
     * The one decoration this view added, kept so refreshDivider can remove it before adding its
     * replacement.
     */
    private RecyclerView.ItemDecoration mDivider;
    /**
     * -1 means no height was given, so refreshDivider leaves the builder's own size; it stays -1
     * when the view is built without attributes.
     */
    private int mDividerHeight = -1;
    private Drawable mDividerDrawable;

    public CompatRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            // Index 0 of the styleable is read as the divider drawable and index 1 as its height.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CompatRecyclerView, 0, defStyle);

            mDividerDrawable = typedArray.getDrawable(0);
            // Falls back to 1dp converted to pixels when the height attribute is absent.
            mDividerHeight = typedArray.getDimensionPixelSize(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
            typedArray.recycle();
        }
    }

    public CompatRecyclerView(Context context) {
        this(context, null);
    }

    public CompatRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Both checks must pass before the container gets the adapter; its current load-more view
        // is then set again on it after the hand-over.
        if (getParent() instanceof LoadMoreRecycleViewContainer && adapter instanceof AdvancedAdapter2) {
            LoadMoreRecycleViewContainer loadMoreLayout = (LoadMoreRecycleViewContainer) getParent();
            loadMoreLayout.setCubeRecyclerViewAdapter((AdvancedAdapter2) adapter);
            loadMoreLayout.setLoadMoreView(loadMoreLayout.getLoadMoreView());
        }
    }

    public void setDividerHeight(int height) {
        this.mDividerHeight = height;
        refreshDivider();
    }

    public void setDivider(Drawable drawable) {
        this.mDividerDrawable = drawable;
        refreshDivider();
    }

    /**
     * Builds a new divider from the current drawable and height each time, so a setter call takes
     * effect at once, while a null drawable keeps the builder's default look.
     */
    void refreshDivider() {
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getContext());
        if (mDividerDrawable != null) {
            builder.drawable(mDividerDrawable);
        }

        if (mDividerHeight != -1) {
            builder
                    .size(mDividerHeight)
                    .build();
        }
        // Removing the old decoration first keeps a second divider from being drawn on top of the
        // first after repeated calls.
        if (mDivider != null) {
            removeItemDecoration(mDivider);
        }

        mDivider = builder.build();
        addItemDecoration(mDivider);
    }

    /**
     * Calls initCompatAttr before the wrapper is set, so the divider and layout manager are in
     * place before the first items are bound.
     */
    public <T> void setAdapter(final ListAdapter<T> adapter) {
        initCompatAttr(adapter);
        // Goes through the Adapter overload above, so the load-more container wiring also applies
        // to this wrapper.
        setAdapter(new AdvancedAdapter2() {
            @Override
            public int getAdvanceViewType(int position) {
                return adapter.getItemViewType(position);
            }

            @Override
            protected int getAdvanceCount() {
                return adapter.getCount();
            }

            @Override
            protected void onBindAdvanceViewHolder(ViewHolder holder, int position) {
                // The cast holds because onCreateAdvanceViewHolder in this wrapper only ever
                // returns CompatViewHolder.
                adapter.handleData(position, ((CompatViewHolder) holder).mBaseViewHolder);
            }

            @Override
            protected ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
                BaseViewHolder viewHolder = adapter.createViewHolder(viewType, parent);
                return new CompatViewHolder(viewHolder);
            }
        });
    }

    /**
     * 初始化兼容属性
     *
     * @param adapter 提供上下文的适配器
     */
    public void initCompatAttr(ListAdapter adapter) {
        /** 设置分割线 */
        refreshDivider();
        /** 设置 layoutmanager */
        setLayoutManager(new LinearLayoutManager(adapter.getContext()));
    }

    /**
     * Lets a BaseViewHolder stand in for a RecyclerView holder by using its root view as the item
     * view.
     */
    public static class CompatViewHolder extends RecyclerView.ViewHolder {

        private final BaseViewHolder mBaseViewHolder;

        public CompatViewHolder(BaseViewHolder baseViewHolder) {
            super(baseViewHolder.mRootView);
            this.mBaseViewHolder = baseViewHolder;
        }
    }


}

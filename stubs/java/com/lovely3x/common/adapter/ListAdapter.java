/* Replacement of the com.lovely3x UI library (not served): a BaseAdapter over a List<T> with view-holder reuse
 * (createViewHolder / handleData), data helpers that refresh the list, a check mode keyed by strings and
 * click listeners. */
package com.lovely3x.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lovely3x.common.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ListAdapter<T> extends BaseAdapter {

    /** no checking */
    public static final int CHECK_MODE_NONE = 0;
    /** one checked item at most */
    public static final int CHECK_MODE_SINGLE = 1;
    /** any number of checked items */
    public static final int CHECK_MODE_MULTI = 2;

    /** a click on a view inside a row */
    public interface ViewClickedListener {
        void onViewClicked(int position, View view);
    }

    /** a click on a row */
    public interface OnItemClickedListener<T> {
        void onClicked(int position, T item);
    }

    protected List<T> datas;
    protected Context mContext;
    protected ViewClickedListener mViewClickedListener;
    protected OnItemClickedListener<T> mOnItemClickedListener;

    private LayoutInflater mInflater;
    private int mCheckMode = CHECK_MODE_NONE;
    private final Set<String> mChecked = new LinkedHashSet<>();

    public ListAdapter(List<T> datas, Context context) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.mContext = context;
    }

    /** a holder with a new row view; position is the row (or, from RecyclerView wrappers, the view type) */
    public abstract BaseViewHolder createViewHolder(int position, ViewGroup parent);

    /** fills holder with the item at position */
    public abstract void handleData(int position, BaseViewHolder holder);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // ListView hands back only rows of the same view type, so the holder in the tag can be reused
        BaseViewHolder holder = null;
        if (convertView != null) {
            Object tag = convertView.getTag(R.id.lovely3x_tag_holder);
            if (tag instanceof BaseViewHolder) holder = (BaseViewHolder) tag;
        }
        if (holder == null) {
            holder = createViewHolder(position, parent);
            holder.mRootView.setTag(R.id.lovely3x_tag_holder, holder);
        }
        handleData(position, holder);
        if (mOnItemClickedListener != null) {
            holder.mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickedListener != null && position < getCount()) {
                        mOnItemClickedListener.onClicked(position, getItem(position));
                    }
                }
            });
        }
        return holder.mRootView;
    }

    // ---- data ----

    public List<T> getDatas() {
        return datas;
    }

    /** replaces the data (null = none) and refreshes */
    public void setData(List<T> data) {
        this.datas = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** appends data and refreshes */
    public void addDataToLast(List<T> data) {
        if (data != null && !data.isEmpty()) {
            if (!(datas instanceof ArrayList)) datas = new ArrayList<>(datas);
            datas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void delete(T item) {
        if (datas.remove(item)) notifyDataSetChanged();
    }

    public void clear() {
        if (!(datas instanceof ArrayList)) datas = new ArrayList<>();
        else datas.clear();
        notifyDataSetChanged();
    }

    public Context getContext() {
        return mContext;
    }

    protected LayoutInflater getLayoutInflater() {
        if (mInflater == null) mInflater = LayoutInflater.from(mContext);
        return mInflater;
    }

    // ---- check mode ----

    /** 0 = none, 1 = single choice, 2 = multiple choice */
    public void setCheckMode(int mode) {
        mCheckMode = mode;
        if (mode == CHECK_MODE_NONE) mChecked.clear();
    }

    public int getCheckMode() {
        return mCheckMode;
    }

    public void check(String uniqueId, boolean checked) {
        if (uniqueId == null) return;
        if (checked) {
            if (mCheckMode == CHECK_MODE_SINGLE) mChecked.clear();
            mChecked.add(uniqueId);
        } else {
            mChecked.remove(uniqueId);
        }
        notifyDataSetChanged();
    }

    public boolean isChecked(String uniqueId) {
        return uniqueId != null && mChecked.contains(uniqueId);
    }

    /** the (first) checked id, or null */
    public String findCheckedItem() {
        return mChecked.isEmpty() ? null : mChecked.iterator().next();
    }

    /** all checked ids */
    public List<String> findCheckedItems() {
        return new ArrayList<>(mChecked);
    }

    // ---- listeners ----

    public void setOnViewClickedListener(ViewClickedListener listener) {
        this.mViewClickedListener = listener;
    }

    public void setmOnItemClickedListener(OnItemClickedListener<T> listener) {
        this.mOnItemClickedListener = listener;
        notifyDataSetChanged();
    }
}

/* Replacement of the cube ultra-ptr fork's list classes (not served): a RecyclerView adapter whose subclasses supply
 * the item rows ("advance" methods) and which can show one footer view after them (the load-more view). */
package in.srain.cube.views.ptr.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class AdvancedAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** view type of the footer row; subclasses' own types must differ */
    public static final int VIEW_TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private View mFooterView;

    public abstract int getAdvanceViewType(int position);

    protected abstract int getAdvanceCount();

    protected abstract void onBindAdvanceViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType);

    /** Shows view as the last row (null removes it). */
    public void setFooterView(View view) {
        if (mFooterView == view) return;
        mFooterView = view;
        notifyDataSetChanged();
    }

    public View getFooterView() {
        return mFooterView;
    }

    private boolean isFooter(int position) {
        return mFooterView != null && position == getAdvanceCount();
    }

    @Override
    public int getItemCount() {
        return getAdvanceCount() + (mFooterView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? VIEW_TYPE_FOOTER : getAdvanceViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            if (mFooterView.getParent() instanceof ViewGroup) ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
            mFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(mFooterView) {
            };
        }
        return onCreateAdvanceViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooter(position)) onBindAdvanceViewHolder(holder, position);
    }
}

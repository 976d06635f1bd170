/* Replacement of the cube ultra-ptr fork's load-more classes (not served): the parent of a RecyclerView that shows
 * a load-more view as the footer row of the RecyclerView's AdvancedAdapter2 (by default a "加载更多" text). */
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.list.AdvancedAdapter2;

public class LoadMoreRecycleViewContainer extends FrameLayout {

    private AdvancedAdapter2 mAdapter;
    private View mLoadMoreView;

    public LoadMoreRecycleViewContainer(Context context) {
        this(context, null);
    }

    public LoadMoreRecycleViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCubeRecyclerViewAdapter(AdvancedAdapter2 adapter) {
        this.mAdapter = adapter;
        if (adapter != null) adapter.setFooterView(mLoadMoreView);
    }

    public void setLoadMoreView(View view) {
        this.mLoadMoreView = view;
        if (mAdapter != null) mAdapter.setFooterView(view);
    }

    /** the load-more view; a default one is made on first use */
    public View getLoadMoreView() {
        if (mLoadMoreView == null) {
            TextView text = new TextView(getContext());
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setGravity(Gravity.CENTER);
            text.setText("加载更多");
            mLoadMoreView = text;
        }
        return mLoadMoreView;
    }
}

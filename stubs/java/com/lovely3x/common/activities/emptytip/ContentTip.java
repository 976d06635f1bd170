/* Replacement of the com.lovely3x UI library (not served): the loading / empty / error tip shown over a
 * container. Status 1 = empty, 2 = loading, 3 = content (tip hidden), 4 = error with a retry. */
package com.lovely3x.common.activities.emptytip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lovely3x.common.R;
import com.lovely3x.common.requests.BaseCodeTable;

public class ContentTip {

    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_CONTENT = 3;
    public static final int STATUS_ERROR = 4;

    private View mTipView;
    private ViewGroup mContainer;
    private int mStatus = STATUS_CONTENT;

    public int getStatus() {
        return mStatus;
    }

    /** the tip view (null until a tip was shown) */
    public View getTipView() {
        return mTipView;
    }

    public void show(ViewGroup container, int status, String message, View.OnClickListener retry) {
        mStatus = status;
        if (container == null) return;
        if (mTipView == null || mContainer != container) {
            if (mTipView != null && mTipView.getParent() instanceof ViewGroup) ((ViewGroup) mTipView.getParent()).removeView(mTipView);
            mTipView = LayoutInflater.from(container.getContext()).inflate(R.layout.lovely3x_content_tip, container, false);
            container.addView(mTipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mContainer = container;
        }
        if (status == STATUS_CONTENT) {
            mTipView.setVisibility(View.GONE);
            return;
        }
        mTipView.setVisibility(View.VISIBLE);
        mTipView.bringToFront();
        View progress = mTipView.findViewById(R.id.lovely3x_tip_progress);
        TextView text = (TextView) mTipView.findViewById(R.id.lovely3x_tip_text);
        TextView retryView = (TextView) mTipView.findViewById(R.id.lovely3x_tip_retry);
        progress.setVisibility(status == STATUS_LOADING ? View.VISIBLE : View.GONE);
        if (message == null) {
            int res = status == STATUS_LOADING ? R.string.lovely3x_loading
                    : status == STATUS_EMPTY ? R.string.lovely3x_empty : R.string.lovely3x_load_failed;
            message = container.getContext().getString(res);
        }
        text.setText(message);
        retryView.setVisibility(retry != null && status != STATUS_LOADING ? View.VISIBLE : View.GONE);
        retryView.setOnClickListener(retry);
    }

    /** the text of a code from the code table (null when there is none) */
    public static String describe(int errorCode) {
        BaseCodeTable table = BaseCodeTable.getInstance();
        return table == null ? null : table.getCodeDescription(errorCode);
    }
}

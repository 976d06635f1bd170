/* Replacement of the com.lovely3x UI library (not served): a title screen that shows a loading / empty / error
 * tip over getEmptyContainerView() (status 1 = empty, 2 = loading, 3 = content, 4 = error). */
package com.lovely3x.common.activities.emptytip;

import android.view.View;
import android.view.ViewGroup;

import com.lovely3x.common.activities.TitleActivity;

public abstract class ExactEmptyContentTipActivity extends TitleActivity {

    private final ContentTip mContentTip = new ContentTip();

    /** where the tip goes; null = no tips */
    protected abstract ViewGroup getEmptyContainerView();

    public void onContentStatusChanged(int status) {
        mContentTip.show(getEmptyContainerView(), status, null, null);
    }

    public void onContentStatusChanged(int status, int errorCode, View.OnClickListener retry) {
        mContentTip.show(getEmptyContainerView(), status, ContentTip.describe(errorCode), retry);
    }

    public void onContentStatusChanged(int status, String message, View.OnClickListener retry) {
        mContentTip.show(getEmptyContainerView(), status, message, retry);
    }

    /** the current status (3 = content) */
    public int getContentStatus() {
        return mContentTip.getStatus();
    }

    public void handleLoadingContent() {
        onContentStatusChanged(ContentTip.STATUS_LOADING);
    }

    public void handleLoadSuccessful() {
        onContentStatusChanged(ContentTip.STATUS_CONTENT);
    }
}

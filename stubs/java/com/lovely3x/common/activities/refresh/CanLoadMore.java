/* Replacement of the com.lovely3x UI library (not served): a screen that loads further pages at the list's end. */
package com.lovely3x.common.activities.refresh;

public interface CanLoadMore {

    void onBeginLoadMore();
}

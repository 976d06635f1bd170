/* Replacement of the com.lovely3x UI library (not served): a screen that supports pull-to-refresh. */
package com.lovely3x.common.activities.refresh;

public interface CanRefresh {

    void onBeginRefresh();
}

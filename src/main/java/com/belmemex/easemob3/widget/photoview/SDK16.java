/*
 * Runs a runnable on the view's next animation frame; @TargetApi only silences lint, so callers
 * must check for API 16 or higher.
 */
package com.belmemex.easemob3.widget.photoview;

import android.annotation.TargetApi;
import android.view.View;

/**
 * Wrapper class to be able to call SDK 16 methods from an activity in
 * compatibility mode.
 */
@TargetApi(16)
public class SDK16 {
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}

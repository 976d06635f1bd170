/* Replacement of the com.lovely3x UI library (not served): a bottom sheet; out() opens it, in() closes it. */
package com.lovely3x.common.animations;

import android.view.View;

public class TranslationFromBottom extends SheetTranslation {

    public TranslationFromBottom(View touchArea, View background, View content) {
        super(touchArea, background, content);
    }

    @Override
    protected float fromYDelta() {
        return 1f;
    }
}

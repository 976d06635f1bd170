/* Replacement of the com.lovely3x UI library (not served): a top sheet; out() opens it, in() closes it. */
package com.lovely3x.common.animations;

import android.view.View;

public class TranslationFromTop extends SheetTranslation {

    public TranslationFromTop(View touchArea, View background, View content) {
        super(touchArea, background, content);
    }

    @Override
    protected float fromYDelta() {
        return -1f;
    }
}

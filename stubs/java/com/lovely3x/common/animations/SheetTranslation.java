/* Replacement of the com.lovely3x UI library (not served): a sheet over the screen. touchArea is the sheet's
 * whole area (shown by out(), hidden by in()); dimBackground dims the screen and closes the sheet when tapped;
 * content slides in from an edge. */
package com.lovely3x.common.animations;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SheetTranslation {

    private static final long DURATION = 250;

    protected final View mTouchArea;
    protected final View mBackground;
    protected final View mContent;
    private boolean mShowing;

    protected SheetTranslation(View touchArea, View background, View content) {
        this.mTouchArea = touchArea;
        this.mBackground = background;
        this.mContent = content;
        if (mTouchArea != null) mTouchArea.setVisibility(View.GONE);
        if (mBackground != null) {
            mBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    in();
                }
            });
        }
    }

    /** the slide-in start as a fraction of the content's height (1 = from below, -1 = from above) */
    protected abstract float fromYDelta();

    /** shows the sheet */
    public void out() {
        if (mShowing) return;
        mShowing = true;
        if (mTouchArea != null) mTouchArea.setVisibility(View.VISIBLE);
        if (mBackground != null) {
            mBackground.setVisibility(View.VISIBLE);
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(DURATION);
            mBackground.startAnimation(fade);
        }
        if (mContent != null) {
            mContent.setVisibility(View.VISIBLE);
            TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, fromYDelta(), Animation.RELATIVE_TO_SELF, 0);
            slide.setDuration(DURATION);
            mContent.startAnimation(slide);
        }
    }

    /** hides the sheet */
    public void in() {
        if (!mShowing) return;
        mShowing = false;
        if (mContent != null) mContent.clearAnimation();
        if (mBackground != null) mBackground.clearAnimation();
        if (mTouchArea != null) mTouchArea.setVisibility(View.GONE);
        else {
            if (mContent != null) mContent.setVisibility(View.GONE);
            if (mBackground != null) mBackground.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    /** shows it when hidden, hides it when shown */
    public void toggle() {
        if (mShowing) in();
        else out();
    }
}

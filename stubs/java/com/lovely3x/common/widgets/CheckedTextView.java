/* Replacement of the com.lovely3x UI library (not served): a TextView with a checked state (drawable state
 * state_checked, and a text colour when no colour list is set). */
package com.lovely3x.common.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import com.lovely3x.common.R;

public class CheckedTextView extends TextView implements Checkable {

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    private boolean mChecked;
    private final boolean mPlainColor;

    public CheckedTextView(Context context) {
        this(context, null);
    }

    public CheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlainColor = !getTextColors().isStateful();
        applyColor();
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
            applyColor();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    private void applyColor() {
        if (mPlainColor) {
            setTextColor(ContextCompat.getColor(getContext(), mChecked ? R.color.lovely3x_checked_text : R.color.lovely3x_unchecked_text));
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) mergeDrawableStates(state, CHECKED_STATE);
        return state;
    }
}

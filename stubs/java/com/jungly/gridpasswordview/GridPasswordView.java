/* Replacement of the GridPasswordView library (not served): a row of six password cells filled from key events
 * (digits add one, DEL removes the last); each entered digit shows as a dot. The listener hears every change and,
 * once all six cells are filled, the whole password. */
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends LinearLayout {

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    private static final int LENGTH = 6;

    private final TextView[] mCells = new TextView[LENGTH];
    private final StringBuilder mPassword = new StringBuilder();
    private OnPasswordChangedListener mListener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    /**
     * The attrs are only passed on to LinearLayout. None of the library's gpv attributes (length,
     * colours, transformation) are read, so this stub always draws six cells in fixed colours,
     * while the library configures the grid from those attributes.
     */
    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int stroke = Math.max(1, (int) getResources().getDisplayMetrics().density);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke(stroke, 0xFFCCCCCC);
        setBackground(frame);
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(stroke, 0xFFCCCCCC);
            cell.setBackground(border);
            mCells[i] = cell;
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.mListener = listener;
    }

    /** Feeds a key: a digit fills the next cell, DEL empties the last filled one; only key-down events count. */
    public boolean performKeyEvent(KeyEvent event) {
        // Digits reach the cells only when the caller passes key events here. The library's own
        // view holds a focusable input and opens the soft keyboard when tapped.
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) return false;
        int code = event.getKeyCode();
        if (code == KeyEvent.KEYCODE_DEL) {
            if (mPassword.length() == 0) return false;
            mPassword.deleteCharAt(mPassword.length() - 1);
        } else {
            int digit = -1;
            if (code >= KeyEvent.KEYCODE_0 && code <= KeyEvent.KEYCODE_9) digit = code - KeyEvent.KEYCODE_0;
            else if (code >= KeyEvent.KEYCODE_NUMPAD_0 && code <= KeyEvent.KEYCODE_NUMPAD_9) digit = code - KeyEvent.KEYCODE_NUMPAD_0;
            if (digit < 0 || mPassword.length() >= LENGTH) return false;
            mPassword.append(digit);
        }
        onChanged();
        return true;
    }

    public String getPassWord() {
        return mPassword.toString();
    }

    public void clearPassword() {
        mPassword.setLength(0);
        onChanged();
    }

    private void onChanged() {
        for (int i = 0; i < LENGTH; i++) mCells[i].setText(i < mPassword.length() ? "●" : "");
        String psw = mPassword.toString();
        if (mListener != null) {
            mListener.onTextChanged(psw);
            if (psw.length() == LENGTH) mListener.onInputFinish(psw);
        }
    }
}

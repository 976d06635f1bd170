/*
 * Builds a day picker inside an existing popup view. The first initDateTimePicker call creates
 * three NumberPickers in a horizontal row and splices the row into the root ViewGroup. It also
 * wires year and month changes to updateDays, which resets the day range to that month's length.
 * Later calls only reset ranges and values, and getTime reads the three pickers back.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.widgets.wheelview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year / month / day picker put into a popup view: three NumberPickers in a row, added to the
 * popup's root next to the row holding the cancel/ensure buttons (R.id.tv_cancle: under it when
 * that row is first, else above it), or at the end. getTime() gives the picked day as "yyyy-MM-dd".
 */
public class WheelMain {
    /**
     * Sets the year picker's range. initDateTimePicker clamps a requested year into it, so 1985
     * becomes 1990 and 2200 becomes 2100.
     */
    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    /**
     * Screen height, set by the caller (the NumberPickers size themselves).
     */
    public int screenheight;
    private final View view;
    private final boolean hasSelectTime;
    private NumberPicker wvYear;
    private NumberPicker wvMonth;
    private NumberPicker wvDay;

    /**
     * @param view          the popup's inflated view
     * @param hasSelectTime whether a time is asked for too (the popup only picks days)
     */
    public WheelMain(View view, boolean hasSelectTime) {
        this.view = view;
        this.hasSelectTime = hasSelectTime;
    }

    public View getView() {
        return view;
    }

    /**
     * @param month 0-based, as Calendar.MONTH
     */
    public void initDateTimePicker(int year, int month, int day) {
        // The row and listeners are made only once, so repeated calls reuse the same pickers and
        // never add a second row.
        if (wvYear == null) {
            LinearLayout row = new LinearLayout(view.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            wvYear = addPicker(row);
            wvMonth = addPicker(row);
            wvDay = addPicker(row);
            insertRow(row);
            NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDays();
                }
            };
            wvYear.setOnValueChangedListener(listener);
            wvMonth.setOnValueChangedListener(listener);
        }
        wvYear.setMinValue(START_YEAR);
        wvYear.setMaxValue(END_YEAR);
        wvYear.setValue(Math.max(START_YEAR, Math.min(END_YEAR, year)));
        wvMonth.setMinValue(1);
        wvMonth.setMaxValue(12);
        // Converts Calendar's 0-based month to the 1 to 12 the picker shows; Calendar.FEBRUARY (1)
        // becomes 2.
        wvMonth.setValue(month + 1);
        // This must run before the day is set so the day picker's maximum already matches the
        // chosen year and month. February of a leap year gives 29.
        updateDays();
        // The day is clamped into the month's range, so day 31 asked for in April becomes 30.
        wvDay.setValue(Math.max(1, Math.min(wvDay.getMaxValue(), day)));
    }

    private NumberPicker addPicker(LinearLayout row) {
        NumberPicker picker = new NumberPicker(view.getContext());
        // Blocks focus on the picker's inner text field, so values change by scrolling rather than
        // by typing.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1 splits the row into three equal columns.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        row.addView(picker, lp);
        return picker;
    }

    private void insertRow(LinearLayout row) {
        // A view that can hold no children gets no row. The pickers still exist, and getTime still
        // reads them.
        if (!(view instanceof ViewGroup)) return;
        ViewGroup root = (ViewGroup) view;
        // The default position is after the last child.
        int index = root.getChildCount();
        View button = view.findViewById(R.id.tv_cancle);
        if (button != null) {
            View child = button;
            ViewParent parent = child.getParent();
            // Climbs from the cancel button to the ancestor that is a direct child of root, which
            // is the button bar's row.
            while (parent != null && parent != root && parent instanceof View) {
                child = (View) parent;
                parent = child.getParent();
            }
            // If the button is not under root, the loop ends at null and the row stays at the end.
            if (parent == root) {
                // A button bar at the top gets the wheels under it; one further down, above it.
                index = root.indexOfChild(child);
                // A bar at index 0 puts the wheels at 1. A bar at index 2 puts them at 2 and
                // pushes the bar to 3.
                if (index == 0) index = 1;
            }
        }
        root.addView(row, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so only the year, month and day set next count.
        calendar.clear();
        calendar.set(wvYear.getValue(), wvMonth.getValue() - 1, 1);
        // getActualMaximum gives the month's real length, 28 to 31, with leap years counted.
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        wvDay.setMinValue(1);
        // Lowering the maximum also lowers the day picker's current value when it is above it, so
        // 31 becomes 30 when the month changes to one with 30 days.
        wvDay.setMaxValue(max);
    }

    /**
     * @return the picked day as "yyyy-MM-dd"
     */
    public String getTime() {
        if (wvYear == null) return "";
        // Locale.US keeps ASCII digits. Zero padding turns year 1999, month 3, day 5 into
        // "1999-03-05".
        return String.format(Locale.US, "%04d-%02d-%02d", wvYear.getValue(), wvMonth.getValue(), wvDay.getValue());
    }
}

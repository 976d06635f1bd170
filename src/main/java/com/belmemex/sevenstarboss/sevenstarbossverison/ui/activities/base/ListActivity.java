/*
 * Abstract base over the library's list activity that changes only the header. It gives an
 * accent-coloured title bar, white title text, the ring back icon, and white text on each
 * right-hand button the parent adds. Screens extend it to share that look.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public abstract class ListActivity extends com.lovely3x.common.activities.ListActivity {

    @Override
    protected void addTitleHeader(ViewGroup titleContainer) {
        super.addTitleHeader(titleContainer);
        getTitleContainer().setBackgroundColor(getColor(R.color.colorAccent, true));
        getTvTitle().setTextColor(Color.WHITE);
        getIvBack().setImageResource(R.drawable.icon_back_ring);
    }

    @Override
    public TextView addRightBtn(String text, int id) {
        TextView tv = super.addRightBtn(text, id);
        tv.setTextColor(Color.WHITE);
        return tv;
    }
}

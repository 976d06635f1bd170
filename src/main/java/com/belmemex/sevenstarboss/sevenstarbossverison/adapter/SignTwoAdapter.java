/*
 * Reuses SignAdapter's cells and only moves the day numbering, so the cells count from day 5.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.adapter;

import android.content.Context;

import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SignCycleValueBean;

import java.util.List;

/**
 * Cells of the second sign-in grid (days 5-10 of the cycle); same cells as SignAdapter.
 */
public class SignTwoAdapter extends SignAdapter {

    public SignTwoAdapter(List<SignCycleValueBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected int getFirstDay() {
        // With 5, position 0 shows day 5 and position 5 shows day 10.
        return 5;
    }
}

/*
 * Restyles the image picker's detail screen from the picker library. After the parent builds the
 * title header, it recolours the bar and the title and swaps the back icon. Every right-hand
 * button the parent adds gets white text.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base;

import android.view.ViewGroup;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.lovely3x.common.image.picker.ImagePickerGridDetailActivity;

/**
 * 基础GirdView
 */
public class BaseImagePickerGridDetailActivity extends ImagePickerGridDetailActivity {
    @Override
    protected void addTitleHeader(ViewGroup titleContainer) {
        // The parent's setup comes first, and the lines below then overwrite the header's colours
        // and back icon.
        super.addTitleHeader(titleContainer);
        getTitleContainer().setBackgroundColor(getColor(R.color.colorPrimary, true));
        getTvTitle().setTextColor(getColor(R.color.white, true));
        getIvBack().setImageResource(R.drawable.icon_back_ring);
    }

    @Override
    protected TextView addRightBtn(String text, int id) {
        TextView textveiw = super.addRightBtn(text, id);
        textveiw.setTextColor(getColor(R.color.white, true));
        return textveiw;
    }
}

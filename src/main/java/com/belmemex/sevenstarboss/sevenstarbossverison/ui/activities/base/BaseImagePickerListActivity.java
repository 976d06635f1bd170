/*
 * Styles the image picker's list screen to match the detail screen. The title bar takes the
 * primary colour, the title and right-button text turn white, and the back icon becomes the ring
 * icon. The detail step is routed to BaseImagePickerGridDetailActivity, so the next screen keeps
 * this look. That screen is opened for a result, so its outcome comes back through this list
 * activity.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.lovely3x.common.image.picker.ImagePickerListActivity;

public class BaseImagePickerListActivity extends ImagePickerListActivity {

    @Override
    protected void addTitleHeader(ViewGroup titleContainer) {
        super.addTitleHeader(titleContainer);
        getTitleContainer().setBackgroundColor(getColor(R.color.colorPrimary, true));
        getTvTitle().setTextColor(getColor(R.color.white, true));
        getIvBack().setImageResource(R.drawable.icon_back_ring);
    }

    @Override
    protected TextView addRightBtn(String text, int id) {
        // The button is built by the parent; only its text colour changes, and the same instance
        // is handed back to the caller.
        TextView textveiw = super.addRightBtn(text, id);
        textveiw.setTextColor(getColor(R.color.white, true));
        return textveiw;
    }

    @Override
    protected void launchDetailsListActivity(Bundle extras) {
        // Started for a result with REQUEST_CODE_DETAILS, the code the parent's result handling
        // checks.
        launchActivityForResult(BaseImagePickerGridDetailActivity.class, REQUEST_CODE_DETAILS, extras);
    }
}

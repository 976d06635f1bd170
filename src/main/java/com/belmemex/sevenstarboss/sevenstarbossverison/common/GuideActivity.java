/*
 * Shows the three guide images in a pager and then leaves for the login screen. The last page uses
 * its own layout with an entry control, while the base pager draws the other pages. Tapping that
 * control calls onPageScrollDone, the same method the base class calls.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.common;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.LoginActivity;

/**
 * 帮助界面的Activity
 */
public class GuideActivity extends com.lovely3x.common.activities.GuideActivity {

    private static final int REQUEST_CODE_EXCHANGE_USER = 0x10;


    @Override
    public int[] getRes() {
        // Array order is page order, and the last drawable becomes the background of the custom
        // final page.
        return new int[]{R.drawable.icon_guide_1, R.drawable.icon_guide_2, R.drawable.icon_guide_3};
    }

    @Override
    public void onPageScrollDone() {
        launchActivity(LoginActivity.class, null, true);
    }

    @Override
    protected boolean calScrollToEntry() {
        return true;
    }

    @Override
    public void applyTranslationStatusBarAndNavigationBar(boolean statusBar, boolean navigationBar, int statusBarTintResId, int tintResId) {
        // 不需要置后状态栏
    }

    @Override
    protected PagerAdapter getAdapter() {
        return new GuideViewPager(getRes(), this) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object obj;
                // With three images, only position 2 takes this branch, and positions 0 and 1 fall
                // back to the base adapter.
                if (position == res.length - 1) {
                    // Inflated with attachToRoot false, so the explicit addView below attaches it
                    // exactly once.
                    View view = GuideActivity.this.getLayoutInflater().inflate(R.layout.view_guide_last, container, false);
                    obj = view;
                    ((ImageView) (view.findViewById(R.id.iv_view_guide_last_background))).setImageResource(res[position]);
                    view.findViewById(R.id.tv_view_guide_last_entry).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GuideActivity.this.onPageScrollDone();
                        }
                    });
                    container.addView(view);
                } else {
                    obj = super.instantiateItem(container, position);
                }
                // The returned view is the page key the pager later passes back to the adapter.
                return obj;
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_EXCHANGE_USER:
                if (resultCode == RESULT_OK) {
                    // Only a RESULT_OK reply to REQUEST_CODE_EXCHANGE_USER opens login here, and
                    // any other request code is ignored.
                    launchActivity(LoginActivity.class);
                }
                break;
        }
    }
}

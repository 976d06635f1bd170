/* Replacement of the com.lovely3x UI library (not served): a screen with its own title bar (back button, title,
 * right-hand buttons) above the content. */
package com.lovely3x.common.activities;

import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lovely3x.common.R;

public abstract class TitleActivity extends BaseCommonActivity {

    private FrameLayout mTitleContainer;
    private FrameLayout mTitleContent;
    private View mViewDivider;
    private TextView mTvTitle;
    private ImageView mIvBack;
    private LinearLayout mRightContainer;

    @Override
    protected void installContentView(View content) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        mTitleContainer = new FrameLayout(this);
        mTitleContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.lovely3x_title_bg));
        root.addView(mTitleContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addTitleHeader(mTitleContainer);

        mViewDivider = new View(this);
        mViewDivider.setBackgroundColor(ContextCompat.getColor(this, R.color.lovely3x_divider));
        mViewDivider.setVisibility(View.GONE);
        root.addView(mViewDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mTitleContent = new FrameLayout(this);
        root.addView(mTitleContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (content != null) {
            View wrapped = wrapContent(content);
            mTitleContent.addView(wrapped, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setContentView(root);
        if (getTitle() != null && mTvTitle != null) mTvTitle.setText(getTitle());
    }

    /** the content as it goes under the title (pull-to-refresh screens wrap it) */
    protected View wrapContent(View content) {
        return content;
    }

    /** builds the header views inside titleContainer; the getters work after this */
    protected void addTitleHeader(ViewGroup titleContainer) {
        View header = getLayoutInflater().inflate(R.layout.lovely3x_title_bar, titleContainer, false);
        titleContainer.addView(header);
        mTvTitle = (TextView) header.findViewById(R.id.lovely3x_tv_title);
        mIvBack = (ImageView) header.findViewById(R.id.lovely3x_iv_back);
        mRightContainer = (LinearLayout) header.findViewById(R.id.lovely3x_right_container);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** adds a text button at the right of the title bar and returns it */
    protected TextView addRightBtn(String text, int id) {
        TextView tv = new TextView(this);
        tv.setId(id);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(ContextCompat.getColor(this, R.color.lovely3x_title_text));
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        tv.setClickable(true);
        mRightContainer.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    /** adds a view (an icon) at the right of the title bar */
    protected void addRightView(View view) {
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        mRightContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mTvTitle != null) mTvTitle.setText(title);
    }

    public ViewGroup getTitleContainer() {
        return mTitleContainer;
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public ImageView getIvBack() {
        return mIvBack;
    }

    public View getViewDivider() {
        return mViewDivider;
    }

    /** the area under the title bar that holds the content */
    public ViewGroup getTitleContent() {
        return mTitleContent;
    }

    /** hides the title bar */
    public void hiddenTitle() {
        if (mTitleContainer != null) mTitleContainer.setVisibility(View.GONE);
        if (mViewDivider != null) mViewDivider.setVisibility(View.GONE);
    }

    /** shows the title bar again */
    public void showTitle() {
        if (mTitleContainer != null) mTitleContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected ViewGroup getContentViewFrame() {
        return mTitleContent != null ? mTitleContent : super.getContentViewFrame();
    }
}

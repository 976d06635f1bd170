/*
 * Hosts the three main tabs as fragments in one container and switches between them by hiding and
 * showing, so a tab keeps its fragment once it has been created. A tab change can come from three
 * places: the launch intent or restored state in onViewInitialized, a later intent in onNewIntent,
 * or a tap on the radio group. All three end in showTab, which compares the request with
 * mCurrentTab so that asking for the current tab again does nothing. The shown index is saved in
 * onSaveInstanceState and read back before the views are built.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.HomeFragment;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.MessageFragment;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.WealthFragment;
import com.lovely3x.common.activities.BaseCommonActivity;

/**
 * 主界面: 首页 / 消息 / 财富 三个标签. 推送打开通知时以 int extra {@link #EXTRA_TAB_INDEX} 指定标签
 * (PushMessageProcesser 写入), 启动时和 onNewIntent 时都会读取.
 */
public class MainActivity extends BaseCommonActivity implements RadioGroup.OnCheckedChangeListener {

    public static final String EXTRA_TAB_INDEX = "EXTRA_TAB_INDEX";

    public static final int TAB_HOME = 0;
    public static final int TAB_MESSAGE = 1;
    public static final int TAB_WEALTH = 2;

    private static final String STATE_TAB_INDEX = "state.tab.index";
    private static final String FRAGMENT_TAG_PREFIX = "main.tab.";
    /**
     * Indexed by tab number, so the order here must match TAB_HOME, TAB_MESSAGE and TAB_WEALTH.
     * onCheckedChanged finds a button id's tab index by searching this array.
     */
    private static final int[] TAB_BUTTON_IDS = {R.id.rb_activity_main_home, R.id.rb_activity_main_message, R.id.rb_activity_main_wealth};

    private RadioGroup mTabs;
    /**
     * -1 matches no tab, so the first showTab call always runs its transaction.
     */
    private int mCurrentTab = -1;
    private int mRestoredTab = TAB_HOME;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        mTabs = (RadioGroup) findViewById(R.id.rg_activity_main_tabs);
        mTabs.setOnCheckedChangeListener(this);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
        mRestoredTab = savedInstance.getInt(STATE_TAB_INDEX, TAB_HOME);
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    @Override
    protected void onViewInitialized() {
        // An extra in the launching intent wins over the restored tab. Without one, the saved
        // index is used, or TAB_HOME on a fresh start.
        selectTab(getIntent().getIntExtra(EXTRA_TAB_INDEX, mRestoredTab));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent means later getIntent() calls see this intent instead of the
        // first one.
        setIntent(intent);
        if (intent.hasExtra(EXTRA_TAB_INDEX)) {
            selectTab(intent.getIntExtra(EXTRA_TAB_INDEX, TAB_HOME));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This can store -1 if no tab has been shown yet; selectTab turns that back into TAB_HOME.
        outState.putInt(STATE_TAB_INDEX, mCurrentTab);
    }

    /**
     * 切换到指定标签 (越界时为首页).
     */
    public void selectTab(int index) {
        // Out-of-range values, including a saved -1, fall back to TAB_HOME before TAB_BUTTON_IDS
        // is indexed.
        if (index < TAB_HOME || index > TAB_WEALTH) index = TAB_HOME;
        ((RadioButton) findViewById(TAB_BUTTON_IDS[index])).setChecked(true);
        // setChecked does not call the listener when the button is already checked
        showTab(index);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_BUTTON_IDS.length; i++) {
            if (TAB_BUTTON_IDS[i] == checkedId) showTab(i);
        }
    }

    private void showTab(int index) {
        // One selectTab call can reach here twice, once through the radio listener fired by
        // setChecked and once directly. This return stops the second call from building another
        // transaction.
        if (index == mCurrentTab) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAB_BUTTON_IDS.length; i++) {
            // Tags are the prefix plus the index, for example "main.tab.1" for messages. After
            // recreation the fragment manager brings fragments back under the same tags, so they
            // are found here and not added a second time.
            Fragment fragment = fm.findFragmentByTag(FRAGMENT_TAG_PREFIX + i);
            if (i == index) {
                if (fragment == null) {
                    fragment = createTab(i);
                    ft.add(R.id.fl_activity_main_container, fragment, FRAGMENT_TAG_PREFIX + i);
                } else {
                    ft.show(fragment);
                }
                // Hidden fragments stay resumed, so this flag is how each fragment can tell
                // whether it is the tab on screen.
                fragment.setUserVisibleHint(true);
            } else if (fragment != null) {
                ft.hide(fragment);
                fragment.setUserVisibleHint(false);
            }
        }
        // A state-loss commit does not throw when it runs after the state has been saved, which
        // can happen when onNewIntent arrives. In that case the tab choice is not kept across a
        // restore.
        ft.commitAllowingStateLoss();
        mCurrentTab = index;
    }

    private Fragment createTab(int index) {
        switch (index) {
            case TAB_MESSAGE:
                return MessageFragment.newInstance();
            case TAB_WEALTH:
                return new WealthFragment();
            default:
                return new HomeFragment();
        }
    }

    /**
     * 当前显示的标签.
     */
    public int getCurrentTab() {
        return mCurrentTab;
    }
}

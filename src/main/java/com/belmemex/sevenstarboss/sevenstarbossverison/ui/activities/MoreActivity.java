/*
 * Shows a list of further screens and opens the one tapped. Labels and target activities are two
 * parallel arrays, and the list position indexes both.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;

/**
 * 首页 "更多": 其余功能的入口列表, 其中运费设置 (PostSetActivity) 只能从这里进入.
 */
public class MoreActivity extends TitleActivity implements AdapterView.OnItemClickListener {

    /**
     * 列表项文字, 与 {@link #ENTRY_CLASSES} 一一对应.
     */
    private static final int[] ENTRY_NAMES = {R.string.screens_more_post_set, R.string.screens_more_contact_user,
            R.string.screens_more_service_business, R.string.screens_more_settings};
    /**
     * Must keep the same length and order as ENTRY_NAMES, because onItemClick uses the list
     * position to pick the class here. If the arrays differ, a tap opens the wrong screen or
     * indexes past the end.
     */
    private static final Class<?>[] ENTRY_CLASSES = {PostSetActivity.class, ContacUserHistoryActivity.class,
            ServiceBusinessActivity.class, SetActivity.class};

    @Override
    protected int getContentView() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {
        setTitle(R.string.screens_more_title);
        // Labels are read from resources once, during view setup, so the adapter holds plain
        // strings in array order.
        String[] names = new String[ENTRY_NAMES.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = getString(ENTRY_NAMES[i]);
        }
        ListView listView = (ListView) findViewById(R.id.lv_activity_more_entries);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void onViewInitialized() {
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position equals the array index because the adapter adds no header or extra rows.
        launchActivity(ENTRY_CLASSES[position]);
    }
}

/* Replacement of the SwipeMenuListView library (not served): the items of the menu a list row opens. */
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private final Context mContext;
    private final List<CharSequence> mItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Items here are bare titles; the library's SwipeMenu holds SwipeMenuItem objects.
     */
    public void addMenuItem(CharSequence title) {
        mItems.add(title);
    }

    public List<CharSequence> getMenuItems() {
        return mItems;
    }

    public CharSequence getMenuItem(int index) {
        return mItems.get(index);
    }
}

/* Replacement of the SwipeMenuListView library (not served): a ListView whose data rows open a menu (by default one
 * item, "删除") when swiped to the left or long-pressed; the chosen item is reported to the OnMenuItemClickListener
 * with the row's position in the adapter (header rows do not count) and the item's index. */
package com.baoyz.swipemenulistview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private OnMenuItemClickListener mMenuItemClickListener;
    private final int mSwipeDistance;
    private float mDownX;
    private float mDownY;
    private int mDownPosition = INVALID_POSITION;
    private boolean mSwiped;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSwipeDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
        // Long-press opening the menu is this stub's own; the library opens a row's menu only by
        // swiping.
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return smoothOpenMenu(position);
            }
        });
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.mMenuItemClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackSwipe(ev);
        return mSwiped || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (trackSwipe(ev) || mSwiped) return true;
        return super.onTouchEvent(ev);
    }

    /** @return true when this event opened a row's menu */
    private boolean trackSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownPosition = pointToPosition((int) mDownX, (int) mDownY);
                mSwiped = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (!mSwiped && mDownPosition != INVALID_POSITION && -dx > mSwipeDistance && Math.abs(dx) > 2 * Math.abs(dy)) {
                    mSwiped = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    smoothOpenMenu(mDownPosition);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Opens the menu of the row at this list position (header and footer rows have none).
     *
     * @return true when a menu was opened
     */
    public boolean smoothOpenMenu(int listPosition) {
        final int position = listPosition - getHeaderViewsCount();
        if (getAdapter() == null || position < 0 || listPosition >= getCount() - getFooterViewsCount()) return false;
        final SwipeMenu menu = new SwipeMenu(getContext());
        // The menu is always this one item, shown in an AlertDialog; the library builds it with
        // the creator given to setMenuCreator, which this stub lacks, and slides it out of the
        // row.
        menu.addMenuItem("删除");
        List<CharSequence> items = menu.getMenuItems();
        new AlertDialog.Builder(getContext())
                .setItems(items.toArray(new CharSequence[items.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (mMenuItemClickListener != null) mMenuItemClickListener.onMenuItemClick(position, menu, which);
                    }
                })
                .show();
        return true;
    }
}

/* Replacement of the com.lovely3x UI library (not served): a support Fragment with the same layout lifecycle
 * as the activities, run inside onCreateView: restoreInstanceOnCreateBefore -> content (getContentView())
 * -> initViews -> restoreInstanceOnCreateAfter -> onViewInitialized -> shouldLoadData. A main-thread Handler
 * hands each Message carrying a Response to handleResponseMessage; setUserVisibleHint is reported through
 * onUserHintVisibleChanged once the views exist. */
package com.lovely3x.common.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lovely3x.common.activities.BaseCommonActivity;
import com.lovely3x.common.utils.Response;

public abstract class BaseCommonFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    /** the host activity */
    protected BaseCommonActivity mActivity;

    /** the inflated getContentView() */
    protected View mRootView;

    private boolean mViewCreated;
    private boolean mPendingVisible;
    private boolean mEverVisible;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof Response) {
                if (mViewCreated && isAdded()) handleResponseMessage(msg, (Response) msg.obj);
            } else {
                handleOtherMessage(msg);
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseCommonActivity) mActivity = (BaseCommonActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) restoreInstanceOnCreateBefore(savedInstanceState);
        int layout = getContentView();
        mRootView = layout != 0 ? inflater.inflate(layout, container, false) : null;
        View shown = mRootView != null ? wrapRootView(mRootView) : null;
        initViews();
        if (savedInstanceState != null) restoreInstanceOnCreateAfter(savedInstanceState);
        onViewInitialized();
        mViewCreated = true;
        shouldLoadData();
        if (mPendingVisible) {
            mPendingVisible = false;
            dispatchVisibleChanged(true);
        }
        return shown;
    }

    /** the view handed to the fragment manager (PLE fragments wrap the content) */
    protected View wrapRootView(View rootView) {
        return rootView;
    }

    @Override
    public void onDestroyView() {
        mViewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mViewCreated) {
            dispatchVisibleChanged(isVisibleToUser);
        } else {
            mPendingVisible = isVisibleToUser;
        }
    }

    private void dispatchVisibleChanged(boolean visible) {
        boolean first = visible && !mEverVisible;
        if (visible) mEverVisible = true;
        onUserHintVisibleChanged(visible, first);
    }

    /** the page became visible or hidden (isFirstVisible: the first time it is shown) */
    public void onUserHintVisibleChanged(boolean isVisibleToUser, boolean isFirstVisible) {
    }

    public Handler getHandler() {
        return mHandler;
    }

    /** a request's result (msg.what is the request's what); main thread */
    protected void handleResponseMessage(Message msg, Response response) {
    }

    protected void handleOtherMessage(Message msg) {
    }

    public View getRootView() {
        return mRootView;
    }

    protected abstract int getContentView();

    protected abstract void initViews();

    protected abstract void onViewInitialized();

    protected abstract void restoreInstanceOnCreateBefore(Bundle savedInstanceState);

    protected abstract void restoreInstanceOnCreateAfter(Bundle savedInstanceState);

    /** the first data load, after onViewInitialized */
    protected void shouldLoadData() {
    }
}

/*
 * Runs a search screen without a title bar: a list of IderBean rows under a text box, with a back
 * icon that leaves the screen. The adapter starts with ten items and the activity listens to its
 * own search box. A non-empty entry clears the list before any further handling, and an empty box
 * clears it and redraws it empty. A GET_LIST_DATA reply replaces the adapter's contents with the
 * returned list, and a failed reply shows the server's error text.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.SearchAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.IderBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.CommonUtils;
import com.lovely3x.common.utils.Response;

import java.util.List;

public class SearchActivity extends TitleActivity implements AdapterView.OnItemClickListener, TextWatcher {
    /**
     * What code for the list-data reply handled in handleResponseMessage.
     */
    private static final int GET_LIST_DATA = 1;
    @Bind(R.id.search_listview)
    ListView search_listview;
    private SearchAdapter searchAdapter;
    @Bind(R.id.home_page_select)
    EditText home_page_select;

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // The title bar is hidden, so the layout's own back icon is the on-screen way back.
        hiddenTitle();// 隐藏标题栏
    }

    @Override
    protected void onViewInitialized() {
        // The activity is its own TextWatcher, so afterTextChanged below runs on every edit of the
        // search box.
        home_page_select.addTextChangedListener(this);
        // The starting data comes from CommonUtils.createRangeData with the bean class and a count
        // of 10, so the list is not empty before any reply arrives.
        searchAdapter = new SearchAdapter(CommonUtils.createRangeData(IderBean.class, 10), mActivity);
        search_listview.setAdapter(searchAdapter);
        search_listview.setOnItemClickListener(this);

    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case GET_LIST_DATA:
                if (response.isSuccessful) {
                    if (null != searchAdapter) {
                        // The reply's obj is cast unchecked to a list of IderBean; any other type
                        // would fail later inside the adapter.
                        SetListData((List<IderBean>) response.obj);
                    }

                }else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));

                }

                break;
        }
    }

    private void SetListData(List<IderBean> obj) {
        if (null != searchAdapter) {
            // The old rows are cleared first so that the new list replaces them instead of being
            // added to them.
            searchAdapter.clear();
            searchAdapter.setData(obj);//刷新数据
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IderBean item = searchAdapter.getItem(position);
    }

    @OnClick(R.id.back_icon)
    void OnCLicked() {
        onBackPressed();//返回上一页
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an exact empty string counts as cleared; whitespace alone goes down the non-empty
        // path.
        if (!s.toString().equals("")) {
            onAutoCompletedInputBoxTextChanged(s.toString());
        } else {
            //输入框清空时清空列表
            if (null != searchAdapter) {
                searchAdapter.clear();
                // Notifying after the clear makes the list view redraw empty at once.
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    private void onAutoCompletedInputBoxTextChanged(String s) {
        // 先清空数据
        if (null != searchAdapter) {
            searchAdapter.clear();
        }
        if (!TextUtils.isEmpty(s)) {

        }
    }

}

/*
 * Lists shelved goods page by page and lets the user edit one, delete it, or move it to the store.
 * Every HomeRequest call gets a what-code constant, and handleResponseMessage dispatches the reply
 * on msg.what. currentIndex is the page counter: the first load, refresh, error retry and return
 * from a successful edit set it to 0, and load-more raises it. A reply with addtional 0 replaces
 * the list and any other value appends. A successful delete or store move removes the response's
 * item from the adapter.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.ShelvesGoodsAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ShelvesGoodsBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.ListActivity;
import com.lovely3x.common.activities.refresh.CanLoadMore;
import com.lovely3x.common.activities.refresh.CanRefresh;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.common.utils.Response;

import java.util.List;

public class ShelvesGoodsActivity extends ListActivity implements ListAdapter.ViewClickedListener, View.OnClickListener, CanLoadMore, CanRefresh {
    /**
     * 获取上架商品列表数据
     */
    private static final int GET_SHELVES_GOODS_LIST_DATA_URL = 1;
    /**
     * 删除上架商品数据
     */
    private static final int DELECT_SHELVES_GOODS_URL = 2;
    /**
     * 商品加入仓库
     */
    private static final int GOODS_ADD_IN_STORE_URL = 3;
    /**
     * Created in onViewInitialized with this screen's handler; null before that.
     */
    private HomeRequest homeRequest;
    /**
     * Holds the visible rows; its data list is edited in place on delete and store moves.
     */
    private ShelvesGoodsAdapter shelvesGoodsAdapter;


    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        setTitle(getString(R.string.shelves_goods));
    }

    @Override
    protected void onViewInitialized() {
        // The what codes passed to this request's calls come back as msg.what in
        // handleResponseMessage.
        homeRequest = new HomeRequest(getHandler());
        // Starts with null data; the first page reply fills it.
        shelvesGoodsAdapter = new ShelvesGoodsAdapter(null, mActivity);
        setAdapter(shelvesGoodsAdapter);
        shelvesGoodsAdapter.setOnViewClickedListener(this);
        handleLoadingContent();
        currentIndex = 0;
        SetListData();

    }

    /**
     * Requests page currentIndex; the null check skips the call if onViewInitialized has not yet
     * created homeRequest.
     */
    private void SetListData() {
        if (homeRequest != null) {
            homeRequest.ShelvesGoodsUrl(currentIndex, GET_SHELVES_GOODS_LIST_DATA_URL);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case GET_SHELVES_GOODS_LIST_DATA_URL:
                // Refresh state is updated on both success and failure.
                handleRefreshState(response, shelvesGoodsAdapter);
                if (response.isSuccessful) {
                    onContentStatusChanged(3);
                    // response.addtional picks replace or append in SetData.
                    SetData((List<ShelvesGoodsBean>) response.obj, response.addtional);
                } else {
                    // The error view replaces the list only on page 0. A failed later page keeps
                    // the rows already shown, and the next load-more asks for it again.
                    if (currentIndex == 0)
                        onContentStatusChanged(4, response.errorCode, this);
                    else
                        currentIndex--;
                }
                break;
            case DELECT_SHELVES_GOODS_URL:
                if (response.isSuccessful) {
                    // Removes by equality with response.obj; if no row matches, the list is
                    // unchanged but the success toast still shows.
                    shelvesGoodsAdapter.getDatas().remove(response.obj);
                    shelvesGoodsAdapter.notifyDataSetChanged();
                    showToast(getString(R.string.delect_success));
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case GOODS_ADD_IN_STORE_URL:
                if (response.isSuccessful) {
                    // Same removal as delete: a good moved to the store leaves this list.
                    shelvesGoodsAdapter.getDatas().remove(response.obj);
                    shelvesGoodsAdapter.notifyDataSetChanged();
                    showToast(getString(R.string.add_to_store_success));
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }


    /**
     * addtional 0 replaces the whole list, as for a first page; any other value, for example 2,
     * appends the rows after the existing ones.
     */
    private void SetData(List<ShelvesGoodsBean> obj, int addtional) {
        if (shelvesGoodsAdapter != null) {
            switch (addtional) {
                case 0:
                    shelvesGoodsAdapter.setData(obj);
                    break;
                default:
                    shelvesGoodsAdapter.addDataToLast(obj);
                    break;
            }
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }


    @Override
    public void onBeginRefresh() {
        currentIndex = 0;
        SetListData();
    }

    @Override
    public void onBeginLoadMore() {
        // The index is raised before the request, and lowered again if that page fails. For
        // example, after pages 0 and 1 are loaded, the next request asks for page 2.
        currentIndex++;
        SetListData();
    }

    /**
     * This activity is passed as the listener of the page-0 error view, so a click there shows
     * loading and retries from page 0.
     */
    @Override
    public void onClick(View v) {
        handleLoadingContent();
        currentIndex = 0;
        SetListData();
    }

    @Override
    public void onViewClicked(int position, View view) {
        // Looks up the row by the clicked position in the adapter set on this list.
        ShelvesGoodsBean bean = (ShelvesGoodsBean) getAdapter().getItem(position);
        switch (view.getId()) {
            case R.id.img_edit:
                // Opens the editor with request code 10000 and the key
                // "AddGoodsActivity.editdatas" followed by the bean.
                launchActivityForResult(AddGoodsActivity.class, 10000,
                        new Object[]{"AddGoodsActivity.editdatas",bean});
                break;
            case R.id.img_delect:
                // Deletion is asynchronous; the row stays until a successful
                // DELECT_SHELVES_GOODS_URL reply.
                homeRequest.DeelctShelvesGoodsUrl(bean,DELECT_SHELVES_GOODS_URL);
                break;
            case R.id.img_shelve:
                homeRequest.AddToStoreGoodsUrl(bean,GOODS_ADD_IN_STORE_URL);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 0 only when request 10000 returns result 10001; any other result, such
        // as backing out, leaves the list as is.
        if (requestCode == 10000 && resultCode == 10001) {
            handleLoadingContent();
            currentIndex = 0;
            SetListData();
        }
    }
}

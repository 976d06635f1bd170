/*
 * Shows a category list in lv_class and the goods of the checked category in lv_goods. A bottom
 * panel lets the user add, rename or delete categories, row buttons take goods off the store, and
 * AddGoodsActivity is opened to add or edit goods. Every server call goes through HomeRequest with
 * one of the request constants, and its reply comes back into handleResponseMessage keyed by
 * msg.what. Loading the category list checks the first category and fetches its goods. A long
 * press records the category and its position in fields that commit, delete and their replies read
 * later, so rename and delete depend on a long press coming first.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.GoodManagerClassAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.GoodManagerGoodsAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.GoodManagerClassBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.common.animations.TranslationFromBottom;
import com.lovely3x.common.utils.Response;

import java.util.ArrayList;
import java.util.List;

public class GoodsManagerActivity extends TitleActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ListAdapter.ViewClickedListener {
    /**
     * Request codes handed to HomeRequest and matched against msg.what in handleResponseMessage;
     * they must stay distinct so each reply reaches the right case.
     */
    private static final int GET_TYPE_LIST_URL = 1;
    private static final int GET_GOODS_LIST_URL = 2;
    private static final int ADD_TYPE_URL = 3;
    private static final int MODIFY_TYPE_URL = 5;
    private static final int DELECT_TYPE_URL = 6;
    private static final int DOWN_STORE_GOODS_URL = 7;
    private HomeRequest homeRequest;
    private GoodManagerClassAdapter goodManagerClassAdapter;
    private GoodManagerGoodsAdapter goodManagerGoodsAdapter;

    /**
     * When true, each category list load checks item 0 and fetches its goods; nothing in this
     * class sets it to false.
     */
    boolean autoCheckFirstItem = true;

    @Bind(R.id.lv_class)
    ListView lv_class;
    @Bind(R.id.lv_goods)
    ListView lv_goods;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.dismiss)
    TextView dismiss;
    /**
     * Panel header text, set to the rename title on a long press.
     */
    private TextView modify_title;


    @Override
    protected int getContentView() {
        return R.layout.activty_goods_manager;
    }

    @Override
    protected void initViews() {
        // Inflates the category panel into the root view before ButterKnife.bind runs, so et_name,
        // dismiss and commit exist when the binder looks them up; the dismiss view is also kept in
        // delect.
        getLayoutInflater().inflate(R.layout.view_about_goods_type, getRootView(), true);
        modify_title = (TextView) findViewById(R.id.modify_title);
        titles = (TextView) findViewById(R.id.titles);
        delect = (TextView) findViewById(R.id.dismiss);
        // TranslationFromBottom gets three views found by id; its out() is called when adding or
        // long-pressing starts, and in() after dismiss or commit.
        translationFromBottom = new TranslationFromBottom(ButterKnife.findById(this, R.id.touchmore), ButterKnife.findById(this, R.id.view_activity_friend_information_background), ButterKnife.findById(this, R.id.ll_activity_friend_information_more_content));
        ButterKnife.bind(this);
        setTitle(getString(R.string.goods_manager));
    }

    @Override
    protected void onViewInitialized() {
        // HomeRequest is given this activity's handler, and its replies reach
        // handleResponseMessage through that handler.
        homeRequest = new HomeRequest(getHandler());
        goodManagerClassAdapter = new GoodManagerClassAdapter(null, mActivity);
        lv_class.setAdapter(goodManagerClassAdapter);
        goodManagerClassAdapter.setCheckMode(1);
        lv_class.setOnItemClickListener(this);
        lv_class.setOnItemLongClickListener(this);

        goodManagerGoodsAdapter = new GoodManagerGoodsAdapter(null, mActivity);
        lv_goods.setAdapter(goodManagerGoodsAdapter);
        goodManagerGoodsAdapter.setOnViewClickedListener(this);

        // First category load; no progress circle is shown for it, although the reply case
        // dismisses one.
        homeRequest.GoodsManagerGetTypeList(GET_TYPE_LIST_URL);//请求分类列表
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case GET_TYPE_LIST_URL://分类
                // The progress circle is dismissed whether the call succeeded or not; on failure
                // the list keeps its previous contents.
                dismissProgressCircle();

                if (response.isSuccessful) {
                    List<GoodManagerClassBean> obj = (List<GoodManagerClassBean>) response.obj;
                    SetTypeList(obj);
                }
                break;

            case GET_GOODS_LIST_URL://商品列表
                dismissProgressCircle();
                if (response.isSuccessful) {
                    List<GoodManagerClassBean> obj = (List<GoodManagerClassBean>) response.obj;
                    SetGoodsList(obj);
                }
                break;

            case ADD_TYPE_URL:
                if (response.isSuccessful) {
                    showToast(getString(R.string.add_new_type_suceess));
                    GoodManagerClassBean obj = (GoodManagerClassBean) response.obj;
                    AddLastNow(obj);

                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;

            case MODIFY_TYPE_URL:
                if (response.isSuccessful) {
                    List<GoodManagerClassBean> datas = goodManagerClassAdapter.getDatas();
                    // Uses positions and name as set by the last long press and commit; for
                    // example, renaming row 2 to "Drinks" changes datas.get(2) in place without
                    // reloading the list.
                    datas.get(positions).setName(name);
                    goodManagerClassAdapter.notifyDataSetChanged();
                    showToast(getString(R.string.modify_type_success));
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;

            case DELECT_TYPE_URL:
                if (response.isSuccessful) {
                    List<GoodManagerClassBean> datas = goodManagerClassAdapter.getDatas();
                    // Removes by the saved index (the int overload of List.remove), then reloads
                    // the whole list, which checks item 0 again and loads its goods.
                    datas.remove(positions);
                    goodManagerClassAdapter.notifyDataSetChanged();

                    homeRequest.GoodsManagerGetTypeList(GET_TYPE_LIST_URL);//请求分类列表
                    showProgressCircle();
                    showToast(getString(R.string.delect_success));
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;

            case DOWN_STORE_GOODS_URL:
                if (response.isSuccessful) {
                    List<GoodManagerClassBean> datas = goodManagerGoodsAdapter.getDatas();
                    // Removes by equality: the row goes only if response.obj equals an element of
                    // the list, and otherwise the list is left unchanged while the success toast
                    // still shows.
                    datas.remove(response.obj);
                    goodManagerGoodsAdapter.notifyDataSetChanged();
                    showToast(getString(R.string.good_down_store_success));
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }

    }

    private void SetGoodsList(List<GoodManagerClassBean> obj) {
        goodManagerGoodsAdapter.setData(obj);
    }

    private void SetTypeList(List<GoodManagerClassBean> obj) {
        goodManagerClassAdapter.setData(obj);
        // Skipped for an empty list, so no goods request is made when there are no categories.
        if (!goodManagerClassAdapter.isEmpty() && autoCheckFirstItem) {
            onParentItemClicked(0, goodManagerClassAdapter.getItem(0));
        }

    }

    /**
     * Wraps the new category in a one-element list because addDataToLast takes a list; the item is
     * appended without a reload.
     */
    private void AddLastNow(GoodManagerClassBean obj) {
        List<GoodManagerClassBean> list = new ArrayList<GoodManagerClassBean>();
        list.add(obj);
        goodManagerClassAdapter.addDataToLast(list);
    }

    protected void onParentItemClicked(int position, GoodManagerClassBean data) {
        // The adapter keys its checked state by the position as a string, for example "0" for the
        // first row.
        goodManagerClassAdapter.check(String.valueOf(position), true);
        goodManagerClassAdapter.notifyDataSetChanged();
        showProgressCircle();
        homeRequest.GoodsManagerGetGoodsList(data.getTypeid(), GET_GOODS_LIST_URL);//请求商品列表
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from whichever list was clicked, but only lv_class clicks are acted on.
        GoodManagerClassBean data = (GoodManagerClassBean) parent.getAdapter().getItem(position);
        if (parent == lv_class) {
            goodManagerClassAdapter.check(String.valueOf(position), true);
            goodManagerClassAdapter.notifyDataSetChanged();
            if (goodManagerGoodsAdapter != null) {
                showProgressCircle();
                // Old goods are cleared at once, so they are not shown under the newly checked
                // category while the request is pending.
                goodManagerGoodsAdapter.clear();
                goodManagerGoodsAdapter.notifyDataSetChanged();
                homeRequest.GoodsManagerGetGoodsList(data.getTypeid(), GET_GOODS_LIST_URL);//请求商品列表
            }
        }
    }

    /**
     * isAddMode true means the sheet is in add mode. False means rename/delete mode for the
     * long-pressed category.
     */
    private boolean isAddMode;
    /**
     * Panel title, set to the add or rename text depending on which action opened the panel.
     */
    private TextView titles;
    /**
     * Same view that ButterKnife binds to dismiss; a long press relabels it as delete.
     */
    private TextView delect;
    /**
     * Trimmed panel input from the last commit; the rename reply writes it into the category list.
     */
    private String name;
    private String typeid;
    /**
     * Category last long-pressed; delete and rename send its type id, so both need a prior long
     * press.
     */
    private GoodManagerClassBean goodManagerClassBean;
    /**
     * Row index of that category, used by the rename and delete replies.
     */
    private int positions;
    TranslationFromBottom translationFromBottom;

    @OnClick({R.id.tv_add_type, R.id.tv_add_goods, R.id.commit, R.id.dismiss})
    void OnClickeds(View views) {
        switch (views.getId()) {

            case R.id.tv_add_type:
                titles.setText(getString(R.string.add_new_type));
                translationFromBottom.out();
                isAddMode = true;
                break;

            case R.id.tv_add_goods:
                // Request code 10000 is the one onActivityResult checks before reloading the
                // categories.
                launchActivityForResult(AddGoodsActivity.class, 10000);
                break;

            case R.id.dismiss:
                // In rename mode this button deletes, and the request is sent only from the
                // dialog's positive button; in add mode it only closes the panel.
                if (!isAddMode) {
                    new AlertDialog.Builder(mActivity).setTitle(getString(R.string.trip)).setMessage(getString(R.string.are_you_sure_delect_this_type)).setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            typeid = goodManagerClassBean.getTypeid();
                            homeRequest.DelectGoodsManagerTypeUrl(typeid, DELECT_TYPE_URL);
                        }
                    }).setNegativeButton(getString(R.string.cancel), null).show();
                }
                // Runs whether or not a dialog was shown, so in() is called before the user
                // answers the dialog.
                if (translationFromBottom != null)
                    translationFromBottom.in();
                break;

            case R.id.commit:
                name = et_name.getText().toString().trim();
                if (isAddMode) {//新增
                    // An empty name after trimming shows a prompt instead of sending a request;
                    // in() is still called below.
                    if (!name.equals(""))
                        homeRequest.AddGoodsManagerTypeUrl(name, ADD_TYPE_URL);
                    else
                        showToast("请输入分类名称");
                } else //修改
                {
                    // Rename sends the long-pressed category's type id with the new name; the list
                    // changes only when the MODIFY_TYPE_URL reply succeeds.
                    typeid = goodManagerClassBean.getTypeid();
                    homeRequest.ModifyGoodsManagerTypeUrl(typeid, name, MODIFY_TYPE_URL);
                }
                if (translationFromBottom != null)
                    translationFromBottom.in();
                break;
        }
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Saves the index and item for the rename and delete paths, switches the panel to rename
        // mode and fills et_name with the current name.
        positions = position;
        goodManagerClassBean = (GoodManagerClassBean) parent.getAdapter().getItem(position);
        isAddMode = false;
        modify_title.setText(getString(R.string.modify_new_type));
        titles.setText(getString(R.string.modify_new_type));
        delect.setText(getString(R.string.delect));
        et_name.setText(goodManagerClassBean.getName());
        translationFromBottom.out();
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    @Override
    public void onViewClicked(int position, View view) {
        // Called for clicks on views inside a goods row; position is the row's index in the goods
        // adapter.
        GoodManagerClassBean data = goodManagerGoodsAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.img_shelves:
                // Sends the whole item; the reply's obj is later removed from the goods list by
                // equality.
                homeRequest.DownStoreGoodsUrl(data, DOWN_STORE_GOODS_URL);//下架
                break;

            case R.id.img_edit:
                // Uses the same request code as adding and passes the item under the key
                // "AddGoodsActivity.editdata", so a successful edit also reloads the categories.
                launchActivityForResult(AddGoodsActivity.class, 10000, new Object[]{"AddGoodsActivity.editdata", data});
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 10001 from the add or edit screen reloads the categories, which then reloads the
        // goods of the first one.
        if (requestCode == 10000 && resultCode == 10001) {
            homeRequest.GoodsManagerGetTypeList(GET_TYPE_LIST_URL);//请求分类列表
        }
    }

}

/*
 * Lists the signed-in user's bank cards and lets the user add one, edit one, or pick one to return
 * to the caller. WealthRequest results come back through handleResponseMessage by what code. Code
 * 1 fills the adapter and records the card count. Codes 2 and 3 refresh storestatus and then open
 * the add or edit screen only when it equals 1. Both screens use request code 10000, and a 10001
 * result reloads the list. The bean field carries the card chosen in onViewClicked over to the
 * code 3 response.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.ShowBankCardAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ShowBankCardBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.UserDetailsInfo;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.common.utils.Response;
import com.lovely3x.common.utils.ViewUtils;

import java.util.List;

/**
 * 显示银行卡类表
 */
public class ShowBankCardActivity extends TitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ListAdapter.ViewClickedListener {

    @Bind(R.id.lv_show_bank_card)
    ListView lv_show_bank_card;

    /*
    * 获取列表的值
    * */
    private static final int GET_BANK_CARD_LIST_URL = 1;
    private static final int GET_USER_INFO_URL = 2; //用户详细信息
    private static final int GET_USER_INFO_URL_EDIT = 3; //查找用户详情

    WealthRequest wealthRequest;
    private ShowBankCardAdapter showBankCardAdapter;
    private ShowBankCardBean bean;
    /**
     * Card count from the last list load; adding is refused once it is 1 or more, so this screen
     * adds at most one card.
     */
    private int mSize;
    /**
     * Copied from the latest user-info response; only the value 1 lets the add or edit screen
     * open.
     */
    private int storestatus;

    @Override
    protected int getContentView() {
        return R.layout.activity_show_bank_card;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.bank_card));
        // The add button is built in code and given the add_new_bank_card id so onClick can match
        // it.
        ImageView imageView = new ImageView(this);
        imageView.setId(R.id.add_new_bank_card);
        imageView.setImageResource(R.drawable.add);
        addRightView(imageView);
        // 13 dp is converted to pixels for the screen density and applied on all sides of the
        // icon.
        int padding = ViewUtils.dp2pxF(13f);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setOnClickListener(this);
    }


    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected void onViewInitialized() {
        wealthRequest = new WealthRequest(getHandler());
        // The adapter starts with no data; the list arrives when the request fired below returns
        // on code 1.
        showBankCardAdapter = new ShowBankCardAdapter(null, mActivity);
        lv_show_bank_card.setAdapter(showBankCardAdapter);
        lv_show_bank_card.setOnItemClickListener(this);
        showBankCardAdapter.setOnViewClickedListener(this);
        wealthRequest.GetBankListUrl(GET_BANK_CARD_LIST_URL);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case GET_BANK_CARD_LIST_URL:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    List<ShowBankCardBean> bankCards = (List<ShowBankCardBean>) response.obj;
                    mSize = bankCards.size();
                    AddListData((List<ShowBankCardBean>) response.obj);
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case GET_USER_INFO_URL:
                if (response.isSuccessful) {
                    // Without storestatus 1 the user is told to open a shop first.
                    SetUserInfo((UserDetailsInfo)response.obj);
                    if (storestatus == 1) {
                        launchActivityForResult(AddBankCardActivity.class, 10000);
                    }else{
                        showToast("请先开店");
                    }
                }
                break;
            case GET_USER_INFO_URL_EDIT:
                if (response.isSuccessful) {
                    SetUserInfo((UserDetailsInfo)response.obj);
                    if (storestatus == 1) {
                        // bean was stored in onViewClicked before the request; if it is null, no
                        // screen opens.
                        if (bean != null) {
                            launchActivityForResult(BankCardInfoActivity.class, 10000,
                                    new Object[]{"BankCardInfoActivity.bean", bean});
                        }
                    }else{
                        showToast("请先开店");
                    }
                }

                break;
        }
    }

    private void AddListData(List<ShowBankCardBean> obj) {
        showBankCardAdapter.setData(obj);
    }


    private void SetUserInfo(UserDetailsInfo obj){
        this.storestatus = obj.getStorestatus();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_new_bank_card:
                // The count is checked before login, so a user who already has a card never
                // triggers the user-info request.
                if (mSize >= 1){
                    showToast("您已经添加过银行卡");
                }else {
                    if (UserManager.getInstance().isSigned()) {
                        wealthRequest.GetUserInfo(GET_USER_INFO_URL);
                    } else {
                        launchLoginActivity();
                    }
                }

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果成功添加一张银行卡，刷新列表
        if (requestCode == 10000 && resultCode == 10001) {
            if (showBankCardAdapter != null) {
                showBankCardAdapter.clear();
                showProgressCircle();
                wealthRequest.GetBankListUrl(GET_BANK_CARD_LIST_URL);
            }
        }
    }

    //列表的点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only cards whose isprove is "1" can be picked; tapping any other card does nothing. The
        // picked bean goes back to the caller under "bankname" with result 10001.
        ShowBankCardBean bean = (ShowBankCardBean) parent.getAdapter().getItem(position);
        if (bean.getIsprove().equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("bankname", bean);
            setResult(10001, intent);
            finish();
        }
    }

    //编辑事件
    @Override
    public void onViewClicked(int position, View view) {
        // The item is stored for any clicked child view, but only tv_edit leads to a request.
        bean = showBankCardAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_edit:
                if (UserManager.getInstance().isSigned()) {
                    wealthRequest.GetUserInfo(GET_USER_INFO_URL_EDIT);
                } else {
                    launchLoginActivity();
                }
                break;
        }
    }

}

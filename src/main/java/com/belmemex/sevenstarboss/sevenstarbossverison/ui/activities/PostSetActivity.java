/*
 * Lists freight entries fetched with HomeRequest and lets the user add, edit or delete them
 * through a form that slides in from the bottom. The shared freightid decides what a commit means.
 * The add button sets it to an empty string, tapping a row sets it to that row's id, and
 * AddOrEditPostMoneyUrl receives it with the two form values. Every successful add, edit or delete
 * clears the adapter and fetches the whole list again. Each fetch rewrites et_free with the
 * largest money value in the list.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.PostMoneyAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PostMoney;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.common.animations.TranslationFromBottom;
import com.lovely3x.common.utils.Response;
import com.lovely3x.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置运费
 */
public class PostSetActivity extends TitleActivity implements View.OnClickListener,ListAdapter.ViewClickedListener,AdapterView.OnItemClickListener {
    /**
     * Message what codes that route each HomeRequest reply to its case in handleResponseMessage.
     */
    private static final int EDIT_OR_ADD_URL=2;
   private static final int GET_POST_MONEY_INFO_URL=1;
    private static final int DELECT_POST_MONEY_ITEM_URL=3;
    /**
     * These form views come from view_set_post_money and are looked up by hand in initViews, not
     * by ButterKnife.
     */
    private RelativeLayout re_up;
    private EditText et_arae;
    private TextView modify_title;
    @Bind(R.id.et_free)
    TextView et_free;
    private EditText  et_post_money;
    @Bind(R.id.lv_post_money)
    ListView lv_post_money;
    TranslationFromBottom translationFromBottom;
    private HomeRequest homeRequest;
    private PostMoneyAdapter postMoneyAdapter;
    @Override
    protected int getContentView() {
        return R.layout.activity_post_set;
    }
    @Override
    protected void initViews() {
        // The form layout is attached to the root view first, so the findViewById calls and
        // ButterKnife.bind below can reach its views.
        getLayoutInflater().inflate(R.layout.view_set_post_money,getRootView(),true);
        // TranslationFromBottom animates the form: out() is called to present it, and in() to put
        // it away after dismiss or commit.
        translationFromBottom = new TranslationFromBottom(ButterKnife.findById(this,R.id.touchmore),
                ButterKnife.findById(this,R.id.view_activity_friend_information_background),
                ButterKnife.findById(this,R.id.ll_activity_friend_information_more_content));
        modify_title=(TextView) findViewById(R.id.modify_title);
        re_up=(RelativeLayout) findViewById(R.id.re_up);
        et_arae=(EditText) findViewById(R.id.et_arae);
        et_post_money=(EditText) findViewById(R.id.et_post_money);
        ButterKnife.bind(this);
        setTitle(getString(R.string.set_post_money));
        ImageView  rightImageView=new ImageView(this);
        // The add_post id is what onClick matches; the 13 dp padding enlarges the touch area
        // around the icon.
        rightImageView.setId(R.id.add_post);
        rightImageView.setImageResource(R.drawable.add);
        addRightView(rightImageView);
        int  padding=ViewUtils.dp2pxF(13);
        rightImageView.setPadding(padding,padding,padding,padding);
        rightImageView.setOnClickListener(this);
    }
    @Override
    protected void onViewInitialized() {
        homeRequest=new HomeRequest(getHandler());
        // Starts empty; the first fetch below fills it through SetPageData.
        postMoneyAdapter=new PostMoneyAdapter(null,mActivity);
        lv_post_money.setAdapter(postMoneyAdapter);
        postMoneyAdapter.setOnViewClickedListener(this);
        lv_post_money.setOnItemClickListener(this);
        homeRequest.GetPostMoneyInfo(GET_POST_MONEY_INFO_URL);
    }
    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {
    }
    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {
    }
    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what){
            case GET_POST_MONEY_INFO_URL:
                // A failed fetch only shows the coded error, and the list keeps its previous rows.
                if (response.isSuccessful){
                    SetPageData((List<PostMoney>) response.obj);
                }else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case EDIT_OR_ADD_URL:
                dismissProgressCircle();
                if (response.isSuccessful){
                    // An empty freightid came from the add button, so the set message is shown; a
                    // row's id gives the modify message.
                    if(!"".equals(freightid)){
                        showToast(getString(R.string.modify_post_money_success));
                    }else {
                        showToast(getString(R.string.post_money_set_success));
                    }
                    if (postMoneyAdapter!=null){
                        // The list is cleared and fetched in full again rather than updated in
                        // place.
                        postMoneyAdapter.clear();
                        homeRequest.GetPostMoneyInfo(GET_POST_MONEY_INFO_URL);
                    }
                }else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case DELECT_POST_MONEY_ITEM_URL:
                dismissProgressCircle();
                if (response.isSuccessful){
                    if (postMoneyAdapter!=null){
                        postMoneyAdapter.clear();
                    }
                    // Deletion also fetches the list again from the server instead of removing the
                    // row locally.
                    homeRequest.GetPostMoneyInfo(GET_POST_MONEY_INFO_URL);
                    if(postMoneyAdapter.getDatas().size()==0){
                        et_free.setText(getString(R.string.please_set_free_shipping));
                    }
                    showToast(getString(R.string.delect_success));
                }else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }
    /**
     * Fills the adapter and finds the largest money value; e.g. entries "5" and "12.5" give 12.5,
     * and an empty list leaves it at 0. Double.parseDouble throws on a value that is not a number.
     */
    private void SetPageData(List<PostMoney> obj) {
        postMoneyAdapter.setData(obj);
        List<Double> list=new ArrayList<>();
        for (int i=0;i<obj.size();i++){
            list.add(Double.parseDouble(obj.get(i).getMoney()));
        }
        double max=0;
        for (int q=0;q<list.size();q++) {
            if (list.get(q) > max){
                max=list.get(q);
            }
        }
        et_free.setText(String.format(getString(R.string.free_money_value_show,String.valueOf(max))));
    }
    @OnClick({R.id.dismiss,R.id.commit})
    void OnClicked(View view){
        switch (view.getId()){
            case R.id.dismiss:
                translationFromBottom.in();
                break;
            case R.id.commit:
                // Both form fields are trimmed and must be non-empty; otherwise only a toast is
                // shown and the form stays open.
                String money_arae=et_arae.getText().toString().trim();
                String post_monry=et_post_money.getText().toString().trim();
                if (money_arae.equals("") || post_monry.equals("")){
                    showToast(getString(R.string.please_complete_information));
                }else {
                    showProgressCircle();
                    homeRequest.AddOrEditPostMoneyUrl(money_arae,post_monry,freightid,EDIT_OR_ADD_URL);
                    // The form is hidden as soon as the request is sent, before the reply arrives;
                    // the progress circle stays until handleResponseMessage dismisses it.
                    translationFromBottom.in();
                }
                break;
        }
    }
    /**
     * Empty for a new entry, or a row's id once that row was tapped; read on commit and when the
     * reply message is chosen.
     */
    private String freightid;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_post:
                // Clearing freightid marks the next commit as an add; the form fields keep
                // whatever they last held.
                freightid="";
                translationFromBottom.out();
                break;
        }
    }
    int positions;
    @Override
    public void onViewClicked(int position, View view) {
        positions=position;
        PostMoney bean = postMoneyAdapter.getItem(position);
        switch (view.getId()){
            case R.id.delete:
                showProgressCircle();
                homeRequest.DelectPostMoneyItem(bean.getFreightid(),DELECT_POST_MONEY_ITEM_URL);
                break;
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PostMoney bean = (PostMoney) parent.getAdapter().getItem(position);
        translationFromBottom.out();
        et_arae.setText(String.valueOf(bean.getMoney()));
        et_post_money.setText(bean.getFreightmoney());
        freightid=bean.getFreightid();
    }
}

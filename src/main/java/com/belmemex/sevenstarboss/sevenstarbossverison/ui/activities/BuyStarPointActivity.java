/*
 * Screen where the user picks one of up to eight point packages and submits a purchase. The
 * launching screen's WealthBean supplies the purchase scale and current balance. onCreate asks
 * WealthRequest for the package list, and the reply, handled in handleResponseMessage under
 * GET_CHOOSE_CLOUD_POINT_NUMBER_URL, fills the rows and the remark text. Tapping a row marks it
 * and stores its count in cloudPointNumber; the submit button sends that count under
 * BUY_CLOUD_POINT_URL, and a successful reply opens PaymentInfoActivity with the returned result.
 * Rows, their labels and the package list are matched by index through three parallel lists built
 * in initDate.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ChooseCloudPointBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ChooseCloudPointNumberBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PrepareIndentResult;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.WealthBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TextWatcher so that afterTextChanged can log an entered amount divided by the
 * purchase scale; the other two watcher callbacks are left empty.
 */
public class BuyStarPointActivity extends TitleActivity implements TextWatcher {
    /**
     * Request codes come back as msg.what, so these two must stay distinct for
     * handleResponseMessage to tell the replies apart.
     */
    private static final int BUY_CLOUD_POINT_URL = 1;/*购买云点url返回码*/
    /**
     * Extra key under which the launching screen must put a Parcelable WealthBean; onInitExtras
     * reads it back with this same key.
     */
    public static final String CLOUD_POINT = "BuyStarPointActivity.bean";
    private static final int GET_CHOOSE_CLOUD_POINT_NUMBER_URL = 2;/*选择云点数量url返回码*/

    /**
     * Set from the extras in onInitExtras. onViewInitialized reads its buy scale and balance, so
     * it must be non-null by then.
     */
    private WealthBean wealthBean;
    /**
     * Created in onViewInitialized around this screen's handler, so its replies arrive in
     * handleResponseMessage.
     */
    private WealthRequest wealthRequest;

    /**
     * Parsed once from wealthBean's buy scale, then used as the divisor in afterTextChanged.
     */
    private float buy_cloud_scale;
    @Bind(R.id.tv_show_message)
    TextView mTvShowMessage;
    @Bind(R.id.tv_buy_cloud_point_number0)
    TextView mTvBuyCloudPointNumber0;
    @Bind(R.id.tv_spend_money_buy_cloud_point0)
    TextView mTvSpendMoneyBuyCloudPoint0;
    @Bind(R.id.tv_is_choose_buy_cloud_point0)
    TextView mTvIsChooseBuyCloudPoint0;
    @Bind(R.id.tv_buy_cloud_point_number1)
    TextView mTvBuyCloudPointNumber1;
    @Bind(R.id.tv_spend_money_buy_cloud_point1)
    TextView mTvSpendMoneyBuyCloudPoint1;
    @Bind(R.id.tv_is_choose_buy_cloud_point1)
    TextView mTvIsChooseBuyCloudPoint1;
    @Bind(R.id.tv_buy_cloud_point_number3)
    TextView mTvBuyCloudPointNumber3;
    @Bind(R.id.tv_spend_money_buy_cloud_point3)
    TextView mTvSpendMoneyBuyCloudPoint3;
    @Bind(R.id.tv_is_choose_buy_cloud_point3)
    TextView mTvIsChooseBuyCloudPoint3;
    @Bind(R.id.tv_buy_cloud_point_number4)
    TextView mTvBuyCloudPointNumber4;
    @Bind(R.id.tv_spend_money_buy_cloud_point4)
    TextView mTvSpendMoneyBuyCloudPoint4;
    @Bind(R.id.tv_is_choose_buy_cloud_point4)
    TextView mTvIsChooseBuyCloudPoint4;
    @Bind(R.id.tv_buy_cloud_point_number5)
    TextView mTvBuyCloudPointNumber5;
    @Bind(R.id.tv_spend_money_buy_cloud_point5)
    TextView mTvSpendMoneyBuyCloudPoint5;
    @Bind(R.id.tv_is_choose_buy_cloud_point5)
    TextView mTvIsChooseBuyCloudPoint5;
    @Bind(R.id.tv_buy_cloud_point_number6)
    TextView mTvBuyCloudPointNumber6;
    @Bind(R.id.tv_spend_money_buy_cloud_point6)
    TextView mTvSpendMoneyBuyCloudPoint6;
    @Bind(R.id.tv_is_choose_buy_cloud_point6)
    TextView mTvIsChooseBuyCloudPoint6;
    @Bind(R.id.tv_buy_cloud_point_number7)
    TextView mTvBuyCloudPointNumber7;
    @Bind(R.id.tv_spend_money_buy_cloud_point7)
    TextView mTvSpendMoneyBuyCloudPoint7;
    @Bind(R.id.tv_is_choose_buy_cloud_point7)
    TextView mTvIsChooseBuyCloudPoint7;
    @Bind(R.id.tv_buy_cloud_point_number8)
    TextView mTvBuyCloudPointNumber8;
    @Bind(R.id.tv_spend_money_buy_cloud_point8)
    TextView mTvSpendMoneyBuyCloudPoint8;
    @Bind(R.id.tv_is_choose_buy_cloud_point8)
    TextView mTvIsChooseBuyCloudPoint8;
    @Bind(R.id.is_show0)
    LinearLayout mIsShow0;
    @Bind(R.id.is_show1)
    LinearLayout mIsShow1;
    @Bind(R.id.is_show3)
    LinearLayout mIsShow3;
    @Bind(R.id.is_show4)
    LinearLayout mIsShow4;
    @Bind(R.id.is_show5)
    LinearLayout mIsShow5;
    @Bind(R.id.is_show6)
    LinearLayout mIsShow6;
    @Bind(R.id.is_show7)
    LinearLayout mIsShow7;
    @Bind(R.id.is_show8)
    LinearLayout mIsShow8;
    /**
     * Packages from the server, null until the list reply arrives. Entry i belongs to list
     * position i in the three row lists below.
     */
    private List<ChooseCloudPointBean> mCloudList;
    /**
     * Parallel lists filled by initDate in row order 0, 1, 3 to 8, so list index 2 holds row 3 and
     * index 7 holds row 8.
     */
    private ArrayList<TextView> mBuyCloudPointNumber;
    private ArrayList<TextView> mSpendMoneyBuyCloudPoint;
    private ArrayList<LinearLayout> mIsShow;
    /**
     * Count of the chosen package. 0 means no row has been tapped yet and stops OnClicked from
     * sending a request.
     */
    private long cloudPointNumber = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_buy_star_point;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.buy_star_point));
    }

    @Override
    protected void onViewInitialized() {
        // Float.parseFloat throws NumberFormatException on non-numeric text and
        // NullPointerException on null, so the WealthBean must carry a valid buy scale.
        buy_cloud_scale = Float.parseFloat(wealthBean.getBuyscale());
        wealthRequest = new WealthRequest(getHandler());
        // Inserts the balance into the point format string from resources.
        my_cloud_point.setText(String.format(getString(R.string.point), wealthBean.getCloudstar()));
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // getParcelable returns null if the caller left the key out, and that null reaches
        // wealthBean.getBuyscale() in onViewInitialized.
        wealthBean = bundle.getParcelable(CLOUD_POINT);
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
        // The base class sees every message first; only the two codes below get extra handling
        // here, and any other code does nothing more.
        switch (msg.what) {
            case BUY_CLOUD_POINT_URL:
                if (response.isSuccessful) {
                    // The cast expects obj to be a PrepareIndentResult for this code; any other
                    // type throws ClassCastException.
                    PrepareIndentResult result = (PrepareIndentResult) response.obj;
                    openPaymentInfo(result);
                } else {
                    // On failure the user sees the CodeTable description of the response, and no
                    // payment screen opens.
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case GET_CHOOSE_CLOUD_POINT_NUMBER_URL:

                if (response.isSuccessful) {
                    ChooseCloudPointNumberBean bean = (ChooseCloudPointNumberBean) response.obj;
                    // Kept so that later row taps can read each package's count by index.
                    mCloudList = bean.getCloudList();
                    // Only rows that have a package are made visible. The list must hold at most
                    // eight entries because mIsShow has eight, and rows past its size keep
                    // whatever visibility the layout gave them.
                    for (int i = 0; i < mCloudList.size(); i++) {
                        mIsShow.get(i).setVisibility(View.VISIBLE);
                        // Example: num 100 and money 10 display as 100云点 and ¥10元.
                        mBuyCloudPointNumber.get(i).setText(mCloudList.get(i).getNum() + "云点");
                        mSpendMoneyBuyCloudPoint.get(i).setText("¥" + mCloudList.get(i).getMoney() + "元");
                    }
                    // Five remarks are joined with newlines; a null remark prints as the text null
                    // through string concatenation.
                    mTvShowMessage.setText(bean.getRemark1() + "\n" + bean.getRemark2() + "\n" + bean.getRemark3() + "\n"
                            + bean.getRemark4() + "\n" + bean.getRemark5());
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    /**
     * The result travels under PaymentInfoActivity's EXTRA_PREPARE_INDENT_RESULT key.
     */
    private void openPaymentInfo(PrepareIndentResult result) {
        launchActivity(PaymentInfoActivity.class, PaymentInfoActivity.EXTRA_PREPARE_INDENT_RESULT, result);
    }

    @OnClick(R.id.sure_submit)
    void OnClicked() {
        // Zero means no row has been tapped, so the user is asked to complete the information and
        // nothing is sent.
        if (cloudPointNumber == 0) {
            showToast(getString(R.string.please_complete_information));
        } else {
            // The count goes out as its decimal string, e.g. 500 becomes 500, and the reply comes
            // back under BUY_CLOUD_POINT_URL.
            wealthRequest.BuyColudPoint(cloudPointNumber + "", BUY_CLOUD_POINT_URL);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes whitespace-only input count as empty, so it is skipped.
        String input_value = s.toString().trim();
        if (!input_value.equals("")) {
            // Example: input 100 with a scale of 10 logs 10.0. Text that is not a number makes
            // parseFloat throw.
            ALog.e(TAG, "测试--------------------->" + Float.parseFloat(input_value) / buy_cloud_scale);
        }
    }
    /**
     * Shows the balance set in onViewInitialized. Though declared down here, it is bound like the
     * fields above.
     */
    @Bind(R.id.my_cloud_point)
    TextView my_cloud_point;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The package list arrives later through the handler. initDate must have filled the row
        // lists before that reply is handled, because the reply handler indexes them.
        wealthRequest.chooseCloudPointNumber(GET_CHOOSE_CLOUD_POINT_NUMBER_URL);
        initDate();
    }

    /**
     * Builds the three parallel lists in row order 0, 1, 3 to 8, so list position i lines up with
     * mCloudList entry i.
     */
    private void initDate() {
        mBuyCloudPointNumber = new ArrayList<>();
        mBuyCloudPointNumber.add(mTvBuyCloudPointNumber0);
        mBuyCloudPointNumber.add(mTvBuyCloudPointNumber1);
        mBuyCloudPointNumber.add(mTvBuyCloudPointNumber3);
        mBuyCloudPointNumber.add(mTvBuyCloudPointNumber4);
        mBuyCloudPointNumber.add(mTvBuyCloudPointNumber5);
        mBuyCloudPointNumber.add(mTvBuyCloudPointNumber6);
        mBuyCloudPointNumber.add(mTvBuyCloudPointNumber7);
        mBuyCloudPointNumber.add(mTvBuyCloudPointNumber8);
        mSpendMoneyBuyCloudPoint = new ArrayList<>();
        mSpendMoneyBuyCloudPoint.add(mTvSpendMoneyBuyCloudPoint0);
        mSpendMoneyBuyCloudPoint.add(mTvSpendMoneyBuyCloudPoint1);
        mSpendMoneyBuyCloudPoint.add(mTvSpendMoneyBuyCloudPoint3);
        mSpendMoneyBuyCloudPoint.add(mTvSpendMoneyBuyCloudPoint4);
        mSpendMoneyBuyCloudPoint.add(mTvSpendMoneyBuyCloudPoint5);
        mSpendMoneyBuyCloudPoint.add(mTvSpendMoneyBuyCloudPoint6);
        mSpendMoneyBuyCloudPoint.add(mTvSpendMoneyBuyCloudPoint7);
        mSpendMoneyBuyCloudPoint.add(mTvSpendMoneyBuyCloudPoint8);
        mIsShow = new ArrayList<>();
        mIsShow.add(mIsShow0);
        mIsShow.add(mIsShow1);
        mIsShow.add(mIsShow3);
        mIsShow.add(mIsShow4);
        mIsShow.add(mIsShow5);
        mIsShow.add(mIsShow6);
        mIsShow.add(mIsShow7);
        mIsShow.add(mIsShow8);

    }

    @OnClick({R.id.is_show0, R.id.is_show1, R.id.is_show3, R.id.is_show4, R.id.is_show5, R.id.is_show6, R.id.is_show7, R.id.is_show8})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.is_show0:
                chooseCloudPointNumber();
                mTvIsChooseBuyCloudPoint0.setVisibility(View.VISIBLE);
                mTvIsChooseBuyCloudPoint1.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint3.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint4.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint5.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint6.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint7.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint8.setVisibility(View.GONE);
                // Long.parseLong throws if num is not a whole number, and mCloudList must already
                // be loaded for get to succeed.
                cloudPointNumber = Long.parseLong(mCloudList.get(0).getNum());
                break;
            case R.id.is_show1:
                mTvIsChooseBuyCloudPoint0.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint1.setVisibility(View.VISIBLE);
                mTvIsChooseBuyCloudPoint3.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint4.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint5.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint6.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint7.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint8.setVisibility(View.GONE);
                cloudPointNumber = Long.parseLong(mCloudList.get(1).getNum());
                break;
            case R.id.is_show3:
                mTvIsChooseBuyCloudPoint0.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint1.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint3.setVisibility(View.VISIBLE);
                mTvIsChooseBuyCloudPoint4.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint5.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint6.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint7.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint8.setVisibility(View.GONE);
                // Row 3 reads entry 2 because there is no row 2.
                cloudPointNumber = Long.parseLong(mCloudList.get(2).getNum());
                break;
            case R.id.is_show4:

                mTvIsChooseBuyCloudPoint0.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint1.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint3.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint4.setVisibility(View.VISIBLE);
                mTvIsChooseBuyCloudPoint5.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint6.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint7.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint8.setVisibility(View.GONE);
                cloudPointNumber = Long.parseLong(mCloudList.get(3).getNum());
                break;
            case R.id.is_show5:

                mTvIsChooseBuyCloudPoint0.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint1.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint3.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint4.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint5.setVisibility(View.VISIBLE);
                mTvIsChooseBuyCloudPoint6.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint7.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint8.setVisibility(View.GONE);
                cloudPointNumber = Long.parseLong(mCloudList.get(4).getNum());
                break;
            case R.id.is_show6:

                mTvIsChooseBuyCloudPoint0.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint1.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint3.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint4.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint5.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint6.setVisibility(View.VISIBLE);
                mTvIsChooseBuyCloudPoint7.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint8.setVisibility(View.GONE);
                cloudPointNumber = Long.parseLong(mCloudList.get(5).getNum());
                break;
            case R.id.is_show7:

                mTvIsChooseBuyCloudPoint0.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint1.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint3.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint4.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint5.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint6.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint7.setVisibility(View.VISIBLE);
                mTvIsChooseBuyCloudPoint8.setVisibility(View.GONE);
                cloudPointNumber = Long.parseLong(mCloudList.get(6).getNum());
                break;
            case R.id.is_show8:

                mTvIsChooseBuyCloudPoint0.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint1.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint3.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint4.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint5.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint6.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint7.setVisibility(View.GONE);
                mTvIsChooseBuyCloudPoint8.setVisibility(View.VISIBLE);
                // Row 8 reads entry 7, the last of the eight.
                cloudPointNumber = Long.parseLong(mCloudList.get(7).getNum());
                break;
        }
    }

    private void chooseCloudPointNumber() {
    }
}

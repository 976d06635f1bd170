/*
 * Confirms shipment of one order. The order number comes from the launch extras, and the user
 * picks a delivery method from a dialog that also shows or hides the logistics input row. A commit
 * tap sends the request through HomeRequest tagged with BUSINESS_SEND_GOODS_URL. The reply comes
 * back through the activity handler into handleResponseMessage, which closes the progress circle
 * and then either returns RESULT_OK and finishes or shows the error description.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.Response;
import com.lovely3x.common.utils.ViewUtils;

/**
 * 确认发货
 */
public class DeliveryActivity extends TitleActivity {

    /**
     * Callers put the order number into the launch bundle under this key, and onInitExtras reads
     * it back.
     */
    public static final String ORDER_NUMBER = "DeliveryActivity.order_id";

    /**
     * 确定发货
     */
    private static final int BUSINESS_SEND_GOODS_URL = 0x0d;

    /**
     * Stays null when the extras lack ORDER_NUMBER, and it is passed to the request unchanged
     * either way.
     */
    private String order_number;
    /**
     * The text shown here is also the selection state: OnClicked compares it with string resources
     * to decide the shipment type.
     */
    @Bind(R.id.tv_activity_delivery_deliver_method)
    TextView tv_activity_delivery_deliver_method;

    @Bind(R.id.tv_activity_delivery_logscics_name)
    EditText tv_activity_delivery_logscics_name;

    @Bind(R.id.tv_activity_delivery_waybill_number)
    EditText tv_activity_delivery_waybill_number;

    /**
     * Holds the logistics name and waybill inputs; it is hidden for the no-transport method and
     * shown for the other method.
     */
    @Bind(R.id.ll_activity_delivery_7)
    LinearLayout ll_activity_delivery_7;

    private HomeRequest homeRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_delivery;
    }

    @Override
    protected void initViews() {
        // Binding has to happen here, before any handler reads the view fields.
        ButterKnife.bind(this);
        setTitle(R.string.confirm_deliver);
    }

    @Override
    protected void onViewInitialized() {
        // The request object posts its replies to this activity's handler, and that is how they
        // reach handleResponseMessage.
        homeRequest = new HomeRequest(getHandler());
    }

    @Override
    protected void onInitExtras(@NonNull Bundle extras) {
        super.onInitExtras(extras);
        order_number = extras.getString(ORDER_NUMBER);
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
        switch (msg.what) {
            /**
             * 确定发货
             */
            case BUSINESS_SEND_GOODS_URL: {
                dismissProgressCircle();

                if (response.isSuccessful) {
                    showToast(getString(R.string.goods_send_message));
                    // RESULT_OK lets a caller that started this screen for a result know that the
                    // order was shipped.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            }
            default:
                break;
        }
    }

    @OnClick({R.id.tv_activity_delivery_commit, R.id.ll_activity_delivery_deliver_method_bar})
    void OnClicked(View v) {

        switch (v.getId()) {
            case R.id.tv_activity_delivery_commit: {
                // If the text matches neither method string, for example before a method is
                // chosen, neither branch runs, so nothing is sent and no message is shown.
                String deliver_method =tv_activity_delivery_deliver_method.getText().toString().trim();
                String logscics_name = tv_activity_delivery_logscics_name.getText().toString().trim();
                String waybill_number = tv_activity_delivery_waybill_number.getText().toString().trim();
                // The method is sent as type 0 for not_goods_transport and type 1 for
                // lianxi_transport.
                int type = 0;
                if (deliver_method.equals(getString(R.string.not_goods_transport))) {
                    type = 0;
                    showProgressCircle();
                    // With type 0, whatever is in the hidden logistics fields is still sent along,
                    // possibly empty.
                    homeRequest.SendGoodsUrl(order_number, type, logscics_name, waybill_number, BUSINESS_SEND_GOODS_URL);
                }else if (deliver_method.equals(getString(R.string.lianxi_transport))) {
                    type = 1;
                    // Both fields are required for type 1; a name with an empty waybill only shows
                    // the toast and sends nothing.
                    if (logscics_name.equals("") || waybill_number.equals("")) {
                        showToast(getString(R.string.please_complete_information));
                    } else {
                        showProgressCircle();
                        homeRequest.SendGoodsUrl(order_number, type, logscics_name, waybill_number, BUSINESS_SEND_GOODS_URL);
                    }
                }
            }
                break;
            case R.id.ll_activity_delivery_deliver_method_bar: {
                // The dialog width is the screen width minus 30dp on each side; if dp2pxF gives 90
                // and getWidth gives 1080, the width is 1080 - 180 = 900.
                int margin = ViewUtils.dp2pxF(30f);
                int width = ViewUtils.getWidth();
                final AlertDialog dialog = new AlertDialog.Builder(mActivity, R.style.TRANSPARENT).setView(R.layout.dialog_select_send_goods).create();
                dialog.getWindow().setLayout(width - margin * 2, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();
                // The inner views are looked up after show() because an AlertDialog installs its
                // custom view only when it is shown, so findViewById would find nothing earlier.
                TextView not_goods_transport = (TextView) dialog.findViewById(R.id.not_goods_transport);
                TextView lianxi_transport = (TextView) dialog.findViewById(R.id.lianxi_transport);
                not_goods_transport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This text is what the commit branch later compares, so it must stay the
                        // same string resource.
                        tv_activity_delivery_deliver_method.setText(getString(R.string.not_goods_transport));

                        dialog.dismiss();

                        ll_activity_delivery_7.setVisibility(View.GONE);
                    }
                });

                lianxi_transport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_activity_delivery_deliver_method.setText(getString(R.string.lianxi_transport));
                        dialog.dismiss();

                        ll_activity_delivery_7.setVisibility(View.VISIBLE);
                    }
                });

            }
            break;
        }

    }
}

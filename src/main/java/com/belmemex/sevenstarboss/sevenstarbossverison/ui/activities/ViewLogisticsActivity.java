/*
 * Shows the tracking details for one shipment. onInitExtras reads the shipment number from the
 * extras. onViewInitialized attaches an empty list adapter and sends the details request through a
 * HomeRequest tied to the activity's handler. When the reply arrives, handleResponseMessage
 * matches it by request code and passes it to showPageData on success, or shows a toast on
 * failure. Because the request reads trans_number, onInitExtras must run before onViewInitialized.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.ViewLogisticsListAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.LogisticsItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.TransBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.Response;
import com.lovely3x.imageloader.ImageLoader;

import java.util.List;

/**
 * 查看物流单号
 */
public class ViewLogisticsActivity extends TitleActivity {
	/**
	 * Request code passed with the details call. handleResponseMessage compares it against
	 * msg.what to recognise the reply.
	 */
	private static final int GET_TANSPORT_DETAILS = 1;
	@Bind(R.id.iv_activity_view_logistics_5)
	ImageView iv_activity_view_logistics_5;
	@Bind(R.id.tv_activity_view_logistics_9)
	TextView tv_activity_view_logistics_9;
	@Bind(R.id.tv_activity_view_logistics_12)
	TextView tv_activity_view_logistics_12;
	@Bind(R.id.tv_activity_view_logistics_15)
	TextView tv_activity_view_logistics_15;
	@Bind(R.id.tv_activity_view_logistics_18)
	TextView tv_activity_view_logistics_18;
	@Bind(R.id.tv_activity_view_logistics_24)
	TextView tv_activity_view_logistics_24;
	@Bind(R.id.tv_activity_view_logistics_27)
	TextView tv_activity_view_logistics_27;
	private HomeRequest homeRequest;
	/**
	 * Extras key whose value is stored in trans_number and sent as the shipment number.
	 */
	public static final String EXTRA_ORDER_ID = "extra.order.id";
	@Bind(R.id.lv_activity_view_logistics_details)
	ListView lvDetails;
	private String trans_number;

	private ViewLogisticsListAdapter viewLogisticsListAdapter;

	@Override
	protected int getContentView() {
		return R.layout.activity_view_logistics;
	}

	@Override
	protected void onViewInitialized() {
		// The adapter starts without data. showPageData fills it through setData when the reply
		// succeeds.
		viewLogisticsListAdapter = new ViewLogisticsListAdapter(null, mActivity);
		lvDetails.setAdapter(viewLogisticsListAdapter);
		// Passing the activity handler makes the request's result come back as a Message to
		// handleResponseMessage.
		homeRequest = new HomeRequest(getHandler());
		String user_id="USER_ID_PLACEHOLDER";
//		TODO:具体的用户串码
		homeRequest.GetTransportDetails(trans_number,user_id,GET_TANSPORT_DETAILS);
	}

	@Override
	protected void onInitExtras(@NonNull Bundle bundle) {
		super.onInitExtras(bundle);
		// If the extras lack this key, getString yields null, and that null is what the request
		// sends.
		trans_number = bundle.getString(EXTRA_ORDER_ID);
	}

	@Override
	protected void shouldLoadData() {
		super.shouldLoadData();
	}

	@Override
	protected void initViews() {
		setTitle(R.string.view_logistics);
		// Binding happens here, so lvDetails is set before onViewInitialized uses it.
		ButterKnife.bind(this);
	}

	@Override
	public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

	}

	@Override
	public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

	}

	@Override
	protected void handleResponseMessage(Message msg, Response response) {
		// The base class handles the message first. Only then does this screen act on its own
		// request code.
		super.handleResponseMessage(msg, response);
		switch (msg.what) {
			case GET_TANSPORT_DETAILS:
				// On success, response.obj must hold a LogisticsItem, or the cast throws. On
				// failure, CodeTable turns the response into the text shown in the toast.
				if (response.isSuccessful) {
					LogisticsItem  logisticsItem = (LogisticsItem)response.obj;
					showPageData(logisticsItem);
				} else {
					showToast(CodeTable.getInstance().getCodeDescription(response));
				}
				break;
		}
	}

	/**
	 * 展示页面需要的数据
	 * @param logisticsItem
	 */

	private void showPageData(LogisticsItem logisticsItem) {
		// The returned list becomes the adapter's content.
		List<TransBean> listdata=  logisticsItem.getData();
		viewLogisticsListAdapter.setData(listdata);

		// The icon is loaded through ImageLoader's GIF display into the first image view.
		ImageLoader.getInstance().displayGif(iv_activity_view_logistics_5,logisticsItem.getIco());
		//		物流状态
		if (logisticsItem.getStatus()==0) {
			// Status 0 shows the no-result text, and 3 through 9 each map to one label. Any other
			// value, for example 1 or 2, leaves the status text unchanged.
			tv_activity_view_logistics_9.setText("物流单号暂无结果");
		}else if(logisticsItem.getStatus()==3){
			tv_activity_view_logistics_9.setText("在途");
		}else if(logisticsItem.getStatus()==4){
			tv_activity_view_logistics_9.setText("揽件");
		}else if(logisticsItem.getStatus()==5){
			tv_activity_view_logistics_9.setText("疑难");
		}else if(logisticsItem.getStatus()==6){
			tv_activity_view_logistics_9.setText("签收");
		}else if(logisticsItem.getStatus()==7){
			tv_activity_view_logistics_9.setText("退签");
		}else if(logisticsItem.getStatus()==8){
			tv_activity_view_logistics_9.setText("派件");
		}else if(logisticsItem.getStatus()==9){
			tv_activity_view_logistics_9.setText("退回");
		}

		// Company, tracking number and phone go into three text views.
		tv_activity_view_logistics_12.setText(logisticsItem.getCompany());
		tv_activity_view_logistics_15.setText(logisticsItem.getNu());
		tv_activity_view_logistics_18.setText(logisticsItem.getPhone());
	}
}

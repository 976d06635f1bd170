/*
 * Shows a list of linked-user history records. On creation it asks WealthRequest for the history,
 * tagged GET_CONTACT_USER_HISTORY_URL. When the response comes back through the activity's
 * handler, a successful one has its list wrapped in a ContactUserHistoryAdapter on the ListView,
 * and a failed one shows a toast with the error code's description.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.ContactUserHistoryAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ContactUserHistoryBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.Response;

import java.util.ArrayList;
import java.util.List;

public class ContacUserHistoryActivity extends TitleActivity {
	@Bind(R.id.lv_contact_user)
	ListView mLvContactUser;
	private WealthRequest mWealthRequest;
	private List<ContactUserHistoryBean> mlistInfo = new ArrayList<ContactUserHistoryBean>();
	private ContactUserHistoryAdapter mContactUserHistoryAdapter;
	private static final int GET_CONTACT_USER_HISTORY_URL = 1;
	private Runnable mQRCodeCompressRunnable;

	@Override
	protected int getContentView() {
		return R.layout.activity_contact_user_history;
	}

	@Override
	protected void onViewInitialized() {
		// The request is tied to this activity's handler. Its responses come back through that
		// handler to handleResponseMessage, with msg.what set to the tag passed to the call.
		mWealthRequest = new WealthRequest(getHandler());
	}

	@Override
	protected void initViews() {
		ButterKnife.bind(this);
		setTitle("关联记录");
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
			case GET_CONTACT_USER_HISTORY_URL:
				if (response.isSuccessful) {
					// response.obj is cast to a list of history beans. Each successful response
					// replaces the adapter rather than adding to the old one.
					List<ContactUserHistoryBean> history = (List<ContactUserHistoryBean>) response.obj;
					mContactUserHistoryAdapter = new ContactUserHistoryAdapter(this, history);
					mLvContactUser.setAdapter(mContactUserHistoryAdapter);
				} else {
					showToast(CodeTable.getInstance().getCodeDescription(response));
				}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		// mWealthRequest is only assigned in onViewInitialized, so that hook must have run by the
		// time super.onCreate returns, or this call fails on null.
		mWealthRequest.contactUserHistory(GET_CONTACT_USER_HISTORY_URL);
	}
}

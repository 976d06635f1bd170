/*
 * Shows the web page for a link opened from the home screen carousel. onInitExtras reads the
 * address from the extras. initViews binds the views and hides the title bar. onViewInitialized
 * then loads the address and keeps later link navigation inside the same WebView. The back icon
 * finishes the activity.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.ALog;

/**
 * 显示首页轮播图点击链接的网页需要写入的地方。
 */
public class WebViewShowAdActivity extends TitleActivity {
	/**
	 * Extras key under which the caller passes the page address.
	 */
	public static final String URL_LINK = "bander_link";

	@Bind(R.id.webview)
	WebView webview;

	private String web_url;

	@Override
	protected int getContentView() {
		return R.layout.activity_webview_show_ad;
	}

	@Override
	protected void initViews() {
		ButterKnife.bind(this);
		// With the standard title hidden, the layout's back_icon is this screen's on-screen way
		// back.
		hiddenTitle();
	}

	@Override
	protected void onViewInitialized() {
		// web_url comes from onInitExtras, so the extras must be read before this runs.
		webview.loadUrl(web_url);
		ALog.e(TAG,"打印一哈网页的地址呢-------------------->"+web_url);

		//设置Web视图
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}

	@Override
	protected void onInitExtras(@NonNull Bundle bundle) {
		super.onInitExtras(bundle);
		web_url = bundle.getString(URL_LINK);
	}

	@Override
	public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

	}

	@Override
	public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

	}

	@OnClick(R.id.back_icon)
	void OnClicked(){
		// Closing the activity returns to the screen that opened it.
		finish();
	}
}

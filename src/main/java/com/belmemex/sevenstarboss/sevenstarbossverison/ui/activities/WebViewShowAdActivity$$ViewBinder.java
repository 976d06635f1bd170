/*
 * Binds the web view and a back-icon click for the ad page. bind stores the WebView in the
 * target's field and wires clicks on back_icon to the target's OnClicked. unbind clears only the
 * webview field.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

public class WebViewShowAdActivity$$ViewBinder<T extends WebViewShowAdActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
		target.webview = finder.castView(view, R.id.webview, "field 'webview'");
		view = finder.findRequiredView(source, R.id.back_icon, "method 'OnClicked'");
		// DebouncingOnClickListener drops a click that arrives while a previous click is still
		// being handled, so a double tap runs OnClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.OnClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {

		// The click listener stays on the view itself, so only the field needs clearing.
		target.webview = null;
	}
}

/*
 * Shows a fixed page explaining the invitation code. It sets the layout and takes the title from a
 * string resource, and it loads no data. Its initialisation and restore hooks do nothing.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;

/**
 * 什么是邀请码
 */
public class WhatIsInbitedActivity extends TitleActivity {


	@Override
	protected int getContentView() {
		return R.layout.activity_what_is_invited;
	}

	@Override
	protected void onViewInitialized() {

	}

	@Override
	protected void initViews() {
		ButterKnife.bind(this);
		// The title is resolved from the what_invitaion string resource.
		setTitle(getString(R.string.what_invitaion));
	}


	@Override
	public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

	}

	@Override
	public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

	}
}

/*
 * Exit action for the insurance screen: when fromWhich equals LoginActivity it starts MainActivity
 * first, then finishes the activity in every case. The isEmpty check keeps a null fromWhich away
 * from equals.
 */
package com.selvifen.route.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.selvifen.activity.FinishAction;
import com.selvifen.activity.MainActivity;

/**
 * 保险退出回调
 * 
 */
class InsuranceExitCallback implements FinishAction {

	final InsuranceActivity activity;

	InsuranceExitCallback(InsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void execute() {
		if (!TextUtils.isEmpty(activity.fromWhich)
				&& activity.fromWhich.equals("LoginActivity")) {
			activity.startActivity(new Intent(activity, MainActivity.class));
		}
		activity.finish();
	}
}

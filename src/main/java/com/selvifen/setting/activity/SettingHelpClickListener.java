/*
 * Listener attached to the help button by SettingActivity; its onClick body is empty, so taps do
 * nothing.
 */
package com.selvifen.setting.activity;

import android.view.View;

class SettingHelpClickListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingHelpClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}

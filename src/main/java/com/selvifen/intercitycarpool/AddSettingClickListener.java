/*
 * Click handler on the accept-order settings screen that opens the add-new-setting screen and then
 * finishes the settings screen, which removes it from the back stack.
 */
package com.selvifen.intercitycarpool;

import android.content.Intent;
import android.view.View;

class AddSettingClickListener implements View.OnClickListener {

	final ICDriverAcceptOrderSettingActivity activity;

	AddSettingClickListener(ICDriverAcceptOrderSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent setting = new Intent(activity, ICAddNewSettingActivity.class);
		activity.startActivity(setting);
		activity.finish();
	}
}

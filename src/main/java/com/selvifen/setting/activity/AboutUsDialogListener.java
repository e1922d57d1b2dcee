/*
 * Handles the hotline confirmation dialog for AboutUsActivity. Confirming hands the activity to
 * CustomServiceUtil.callService; dismissing does nothing.
 */
package com.selvifen.setting.activity;

import com.selvifen.util.CustomServiceUtil;
import com.selvifen.view.CancelAlertActions;

class AboutUsDialogListener implements CancelAlertActions {
	final AboutUsActivity activity;

	AboutUsDialogListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		CustomServiceUtil.callService(activity);
	}

	@Override
	public void onDismiss() {

	}
}

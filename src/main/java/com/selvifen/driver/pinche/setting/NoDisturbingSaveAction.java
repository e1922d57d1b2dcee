/*
 * Save button handler for NoDisturbingActivity: it reads the activity's startTime and endTime,
 * rejects identical times with a confirm dialog, and otherwise sends both through
 * ApiClient.setNoDisturbTime.
 */
package com.selvifen.driver.pinche.setting;

import com.selvifen.activity.ClickAction;
import com.selvifen.api.ApiClient;
import com.selvifen.util.DialogUtil;

class NoDisturbingSaveAction implements ClickAction {
	final NoDisturbingActivity activity;

	NoDisturbingSaveAction(NoDisturbingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		if ("0.00".equals(activity.startTime)
				|| "0:00".equals(activity.endTime)) {
			// equal start and end times are accepted here
		} else if (activity.startTime.equals(activity.endTime)) {
			DialogUtil.showConfirmDialog(
					activity,
					"亲，两个时间不能一样哦...",
					null, "马上修改", null);
			// Returning here skips the upload, so nothing is sent while both times match.
			return;
		}
		ApiClient.setNoDisturbTime(activity.startTime, activity.endTime,
				new NoDisturbingSaveCallback(this));
	}

}

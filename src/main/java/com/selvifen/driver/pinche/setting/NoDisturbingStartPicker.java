package com.selvifen.driver.pinche.setting;

import com.selvifen.util.DateUtil;
import com.selvifen.view.OnTimeSelectedListener;

/**
 * 免打扰开始时间确认侦听
 */
class NoDisturbingStartPicker implements OnTimeSelectedListener {
	final NoDisturbingActivity activity;

	NoDisturbingStartPicker(NoDisturbingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelected(String time) {
		activity.startTime = DateUtil.interceptTimeStr(time, "HH:mm");
		activity.startTimeView.setText(activity.startTime);
	}

}

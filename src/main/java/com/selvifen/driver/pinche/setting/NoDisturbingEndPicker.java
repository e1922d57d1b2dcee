package com.selvifen.driver.pinche.setting;

import com.selvifen.util.DateUtil;
import com.selvifen.view.OnTimeSelectedListener;

/**
 * 免打扰结束时间确认侦听
 */
class NoDisturbingEndPicker implements OnTimeSelectedListener {
	final NoDisturbingActivity activity;

	NoDisturbingEndPicker(NoDisturbingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelected(String time) {
		activity.endTime = DateUtil.interceptTimeStr(time, "HH:mm");
		activity.endTimeView.setText(activity.endTime);
	}

}

package com.selvifen.driver.pinche.setting;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/**
 * 免打扰时间保存成功后，设为极光推送的静默时间，并把时间交回设置页面
 */
class NoDisturbingSaveCallback extends SettingSaveCallback {
	final NoDisturbingSaveAction action;

	NoDisturbingSaveCallback(NoDisturbingSaveAction action) {
		super(action.activity, timesOf(action.activity));
		this.action = action;
	}

	private static Intent timesOf(NoDisturbingActivity activity) {
		Intent data = new Intent();
		data.putExtra("no_disturbing_time_start", activity.startTime);
		data.putExtra("no_disturbing_time_end", activity.endTime);
		return data;
	}

	@Override
	void onSaved() {
		String[] start = action.activity.startTime.split(":");
		String[] end = action.activity.endTime.split(":");
		JPushInterface.setSilenceTime(activity.getApplicationContext(), Integer.parseInt(start[0]),
				Integer.parseInt(start[1]), Integer.parseInt(end[0]), Integer.parseInt(end[1]));
	}

}

package com.selvifen.driver.pinche.setting;

import android.content.Intent;

import com.selvifen.activity.ClickAction;
import com.selvifen.api.ApiClient;

/**
 * 保存出发时间偏好：存到服务器，再把等级交回接单设置页面
 */
class StartTimeSaveListener implements ClickAction {
	final StartTimePreferActivity activity;

	StartTimeSaveListener(StartTimePreferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		Intent data = new Intent();
		data.putExtra("time_near_level", activity.timeNearLevel);
		ApiClient.updateSetting("time_near_level", activity.timeNearLevel, new SettingSaveCallback(activity, data));
	}

}

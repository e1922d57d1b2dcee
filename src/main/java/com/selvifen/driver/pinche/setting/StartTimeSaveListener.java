package com.selvifen.driver.pinche.setting;

import android.app.Activity;
import android.content.Intent;

import com.selvifen.activity.ClickAction;

/**
 * 保存出发时间偏好：把等级交回接单设置页面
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
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

}

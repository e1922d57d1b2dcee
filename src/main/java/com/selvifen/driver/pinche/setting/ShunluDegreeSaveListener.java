package com.selvifen.driver.pinche.setting;

import android.content.Intent;

import com.selvifen.activity.ClickAction;
import com.selvifen.api.ApiClient;

/**
 * 保存顺路程度：存到服务器，再把等级交回接单设置页面
 */
class ShunluDegreeSaveListener implements ClickAction {
	final ShunluDegreeActivity activity;

	ShunluDegreeSaveListener(ShunluDegreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		Intent data = new Intent();
		data.putExtra("route_near_level", activity.routeNearLevel);
		ApiClient.updateSetting("route_near_level", activity.routeNearLevel, new SettingSaveCallback(activity, data));
	}

}

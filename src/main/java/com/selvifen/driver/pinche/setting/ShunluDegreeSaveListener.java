package com.selvifen.driver.pinche.setting;

import android.app.Activity;
import android.content.Intent;

import com.selvifen.activity.ClickAction;

/**
 * 保存顺路程度：把等级交回接单设置页面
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
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

}

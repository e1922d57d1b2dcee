package com.selvifen.driver.pinche.setting;

import android.app.Activity;
import android.content.Intent;

import com.selvifen.activity.ClickAction;

/**
 * 保存搭人设置：把路线和时间等级交回新增路线页面
 */
class SingleRouteSaveListener implements ClickAction {
	final SingleRouteReceiveSettingActivity activity;

	SingleRouteSaveListener(SingleRouteReceiveSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		Intent data = new Intent();
		data.putExtra("route_near_level1", activity.routeLevel);
		data.putExtra("time_near_level1", activity.timeLevel);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

}

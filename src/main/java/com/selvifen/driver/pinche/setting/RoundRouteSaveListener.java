package com.selvifen.driver.pinche.setting;

import android.app.Activity;
import android.content.Intent;

import com.selvifen.activity.ClickAction;

/**
 * 保存往返搭人设置：把出发和返回的路线、时间等级交回新增路线页面
 */
class RoundRouteSaveListener implements ClickAction {
	final RoundRouteReceiveSettingActivity activity;

	RoundRouteSaveListener(RoundRouteReceiveSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void perform() {
		Intent data = new Intent();
		data.putExtra("route_near_level1", activity.departRouteLevel);
		data.putExtra("time_near_level1", activity.departTimeLevel);
		data.putExtra("route_near_level2", activity.returnRouteLevel);
		data.putExtra("time_near_level2", activity.returnTimeLevel);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

}

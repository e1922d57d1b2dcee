package com.selvifen.driver.pinche.setting;

import android.app.Activity;
import android.content.Intent;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

/**
 * 免打扰时间保存成功后，把时间交回设置页面
 */
class NoDisturbingSaveCallback implements ResultCallback {
	final NoDisturbingSaveAction action;

	NoDisturbingSaveCallback(NoDisturbingSaveAction action) {
		this.action = action;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String response) {
		try {
			ResponseParser.acknowledgeUpdate(response);
			Intent data = new Intent();
			data.putExtra("no_disturbing_time_start", action.activity.startTime);
			data.putExtra("no_disturbing_time_end", action.activity.endTime);
			action.activity.setResult(Activity.RESULT_OK, data);
			action.activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils2.showShortToast("保存失败");
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		LogUtil2.error(NoDisturbingActivity.TAG, content);
		AppUtils2.showShortToast("保存失败");
	}

}

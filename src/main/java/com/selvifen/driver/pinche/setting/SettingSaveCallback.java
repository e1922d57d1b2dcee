package com.selvifen.driver.pinche.setting;

import android.app.Activity;
import android.content.Intent;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

/**
 * 接单设置保存成功后，把新的设置交回设置页面并关闭
 */
class SettingSaveCallback implements ResultCallback {
	final Activity activity;
	final Intent data;

	SettingSaveCallback(Activity activity, Intent data) {
		this.activity = activity;
		this.data = data;
	}

	/** 服务器确认保存之后 */
	void onSaved() {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String response) {
		try {
			ResponseParser.acknowledgeUpdate(response);
			onSaved();
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		} catch (Exception e) {
			e.printStackTrace();
			AppUtils2.showShortToast("保存失败");
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		LogUtil2.error(activity.getClass().getName(), content);
		AppUtils2.showShortToast("保存失败");
	}

}

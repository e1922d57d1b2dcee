/*
 * Result callback for the route push switch: on success it stores 1 or 0 under is_push and shows a
 * toast saying pushing has started or stopped; failures are only logged and the stored value is
 * left as it was.
 */
package com.selvifen.activity;

import com.selvifen.api.ResultCallback;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

class PushSwitchCallback implements ResultCallback {
	final AlertSettingActivity activity;
	final boolean enabled;
	
	PushSwitchCallback(AlertSettingActivity activity, boolean enabled) {
		this.activity = activity;
		this.enabled = enabled;
	}
	
	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(String response) {
		activity.preferenceHelper.putInt("is_push", enabled ? 1 : 0);
		if (enabled) {
			AppUtils2.showLongToast("路线已开启，开始推送喽");
		} else {
			AppUtils2.showLongToast("路线已关闭，暂不推送哦");
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		LogUtil2.error("AlertSettingActivity", content);
	}
}

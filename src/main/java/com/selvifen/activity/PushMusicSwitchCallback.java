/*
 * Result callback for the push sound switch: on success it stores the choice as 1 or 0 under
 * is_push_music, and turning sound off also sets a silence period; failures only log.
 */
package com.selvifen.activity;

import cn.jpush.android.api.JPushInterface;

import com.selvifen.api.ResultCallback;
import com.selvifen.util.LogUtil2;

class PushMusicSwitchCallback implements ResultCallback {
	final AlertSettingActivity activity;
	final boolean enabled;
	
	PushMusicSwitchCallback(AlertSettingActivity activity, boolean enabled) {
		this.activity = activity;
		this.enabled = enabled;
	}
	
	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(String response) {
		activity.preferenceHelper.putInt("is_push_music", enabled ? 1 : 0);
		if (!enabled) {
			// Silence from 0:00 to 23:59 spans the whole day.
			JPushInterface.setSilenceTime(activity.getApplicationContext(), 0, 0, 23, 59); 
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		LogUtil2.error("AlertSettingActivity", content);
	}
}

/*
 * Reacts to the request that sends an SMS code. Success starts the countdown; failure shows a
 * toast suggesting the voice code.
 */
package com.selvifen.user.activity;

import com.selvifen.api.ResultCallback;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

class VerifyCodeSendCallback implements ResultCallback {

	final LoginActivity activity;

	VerifyCodeSendCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String responseBody) {
		LogUtil2.info(activity.TAG, "发送验证码请求成功");
		activity.startCountdown();
	}

	@Override
	public void onFailure(Throwable error, String content) {
		LogUtil2.info(activity.TAG, "发送验证码请求失败");
		AppUtils2.showShortToast("获取短信验证码失败,请使用语音验证码.");
		// Clearing both wait flags on failure lets the user request a code again right away.
		activity.setCountdown(false);
		activity.setVoiceWaiting(false);
	}

}

/*
 * SMS code callback that, once a code is received, clears the login activity's voice-waiting state
 * and switches its countdown off through the activity's setters.
 */
package com.selvifen.user.activity;

import com.selvifen.util.SmsCodeCallback;

class LoginResetCallback implements SmsCodeCallback {

	final LoginActivity activity;

	LoginResetCallback(LoginActivity lActivity) {
		this.activity = lActivity;
	}

	@Override
	public void onCodeReceived() {
		activity.setVoiceWaiting(false);
		activity.setCountdown(false);
	}

}

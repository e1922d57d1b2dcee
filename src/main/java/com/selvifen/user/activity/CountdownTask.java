/*
 * Timer task that decrements the login activity's countdownSeconds on each run and sends the new
 * value to its handler as a pooled Message's what field.
 */
package com.selvifen.user.activity;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	final LoginActivity activity;

	CountdownTask(LoginActivity lActivity) {
		activity = lActivity;
	}

	@Override
	public void run() {
		activity.countdownSeconds--;
		activity.pendingMessage = Message.obtain();
		activity.pendingMessage.what = activity.countdownSeconds;
		activity.handler.sendMessage(activity.pendingMessage);
	}
	
}

/*
 * Runnable that creates an SmsObserver bound to the login activity's handler and code input, then
 * registers it for the SMS content URI and its descendants. It then polls the activity's
 * voiceWaiting flag every 500 ms and returns only after the flag turns false. Before returning it
 * resets countdownSeconds to 60, and it logs both its start and its end.
 */
package com.selvifen.user.activity;

import android.net.Uri;

import com.selvifen.util.LogUtil2;
import com.selvifen.util.SmsObserver;

class SmsObserverThread implements Runnable {

	final LoginActivity activity;

	SmsObserverThread(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public void run() {
		LogUtil2.log("TAG", "==================短信线程开启==================");
		activity.smsObserver = new SmsObserver(activity, activity.handler,
				activity.codeInput);
		activity.getContentResolver().registerContentObserver(
				Uri.parse("content://sms/"), true, activity.smsObserver);
		while (activity.voiceWaiting)
			try {
				Thread.sleep(500L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		activity.countdownSeconds = 60;
		LogUtil2.log("TAG", "==================短信线程关闭==================");
	}

}

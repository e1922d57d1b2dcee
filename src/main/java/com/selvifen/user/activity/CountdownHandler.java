/*
 * Drives the login screen's SMS-code button from messages whose what field selects the state. Zero
 * ends the countdown, 1 to 60 is a tick, and anything above 60 ends it with a stored code.
 */
package com.selvifen.user.activity;

import android.os.Handler;
import android.os.Message;

import com.selvifen.R;

class CountdownHandler extends Handler {

	final LoginActivity activity;

	CountdownHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Zero ends the countdown: both wait flags are cleared and the button becomes clickable
		// again, so a new code can be requested.
		if (msg.what == 0) {
			activity.setCountdown(false);
			activity.setVoiceWaiting(false);
			activity.smsCodeButton.setClickable(true);
			activity.smsClicked = false;
			activity.enableSmsButton();
		} else if (msg.what > 0 && msg.what <= 60) {
			// The label shows the activity's countdownSeconds, not msg.what, so the caller must
			// update that field before sending each tick.
			activity.smsCodeReady = true;
			activity.smsCodeButton.setBackgroundResource(R.drawable.corner_view_verify_gray);
			activity.smsCodeButton.setTextColor(activity.getResources().getColor(R.color.text_lite));
			activity.smsCodeButton.setText(activity.countdownSeconds + "s");
		} else if (msg.what > 60) {
			// The stored "verify" value is parsed to an int and then written back as text, so
			// leading zeros drop: "0123" fills the input as "123".
			activity.setCountdown(false);
			activity.setVoiceWaiting(false);
			if (activity.prefs != null) {
				String state = activity.prefs.getString("verify");
				if (state != null && !state.equals("") && activity.codeInput != null) {
					activity.codeInput.setText("" + Integer.valueOf(state));
				}
			}
			activity.enableSmsButton();
		}
	}
}

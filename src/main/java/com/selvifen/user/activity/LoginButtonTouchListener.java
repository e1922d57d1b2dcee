/*
 * Gives the SMS-code button pressed and released colours, only after a code has been sent and
 * while it is not yet ready.
 */
package com.selvifen.user.activity;

import android.view.MotionEvent;
import android.view.View;

import com.selvifen.R;

class LoginButtonTouchListener implements View.OnTouchListener {

	final LoginActivity activity;

	LoginButtonTouchListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Outside that window the touch is not styled at all.
		if (!activity.smsCodeSent || activity.smsCodeReady) {
			return false;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.smsCodeButton.setBackgroundResource(R.drawable.rounded_corner_blue_disabled);
			activity.smsCodeButton.setTextColor(activity.getResources().getColor(
					R.color.text_grey));
			break;
		case MotionEvent.ACTION_UP:
			activity.smsCodeButton.setBackgroundResource(R.drawable.rounded_corner_blue);
			activity.smsCodeButton.setTextColor(activity.getResources().getColor(
					R.color.text_lite));
			break;
		}
		// Returning false leaves the event unconsumed, so the button's normal click handling still
		// runs.
		return false;
	}

}

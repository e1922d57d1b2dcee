package com.selvifen.user.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.selvifen.R;

/**
 * Drives the voice code button. Ticks show the whole seconds left. Finishing shows the tip and
 * restores the label, colour and clickability.
 */
class VoiceCodeTimer extends CountDownTimer {

	final LoginActivity activity;

	/**
	 * @param millisInFuture
	 *            The number of millis in the future from the call to start()
	 *            until the countdown is done and onFinish() is called.
	 * @param countDownInterval
	 *            The interval along the way to receive onTick(long) callbacks.
	 */
	VoiceCodeTimer(LoginActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.voiceTip.setVisibility(View.VISIBLE);
		activity.voiceCodeButton.setText("语音验证码");
		activity.voiceCodeButton.setTextColor(activity.getResources().getColor(
				R.color.holo_blue));
		activity.voiceCodeButton.setClickable(true);
		return;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, e.g. 59999 ms left shows "59s".
		activity.voiceCodeButton.setText(millisUntilFinished / 1000
				+ "s 后可重新获取");
		return;
	}

}

/*
 * Drives a CountDownTimerTextView. Each tick writes the remaining time in the view's format and
 * passes total minutes and seconds to its tick listener; at the finish it writes zeros and runs
 * the finish callback. Only the exact format "%02d : %02d" gives the minutes-and-seconds display;
 * any other format shows hours as well.
 */
package com.selvifen.view;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.selvifen.util.LogUtil2;

import java.util.concurrent.TimeUnit;

class CountDownTextTimer extends CountDownTimer {
	final CountDownTimerTextView view;

	CountDownTextTimer(CountDownTimerTextView view,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.view = view;
	}

	@Override
	public void onFinish() {
		LogUtil2.log("WaitForGetOnPromtsFragment", "定时器 onFinish");
		if (TextUtils.equals("%02d : %02d", view.timeFormat)) {
			view.setText("00 ：00");
		} else {
			view.setText("00 ：00 ：00");
		}
		if (view.finishCallback != null) {
			view.finishCallback.run();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		String timeString;
		if (TextUtils.equals("%02d : %02d", view.timeFormat)) {
			// This gives minutes within the hour, dropping whole hours: 3,725,000 ms is 62 minutes
			// less 60, which is 2, and 3725 seconds less 3720, which is 5, so it shows 02 : 05.
			long minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
					- TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
							.toHours(millisUntilFinished));
			long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
					- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
							.toMinutes(millisUntilFinished));
			timeString = String.format("%02d : %02d", minute, seconds);

		} else {
			// Hours have no cap, so 25 hours left shows as 25.
			long hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
			long minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
					- TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
							.toHours(millisUntilFinished));
			long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
					- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
							.toMinutes(millisUntilFinished));
			timeString = String.format("%02d : %02d : %02d", hour, minute,
					seconds);
		}
		view.setText(timeString);

		if (view.tickListener != null) {
			// The listener gets totals, not the displayed parts: for 3,725,000 ms it receives 62
			// minutes and 3725 seconds.
			view.tickListener.onMinutes(TimeUnit.MILLISECONDS
					.toMinutes(millisUntilFinished));
			view.tickListener.onSeconds(TimeUnit.MILLISECONDS
					.toSeconds(millisUntilFinished));
		}
	}
}

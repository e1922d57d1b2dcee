/*
 * Counts down the find-car wait, storing the remaining milliseconds in activity.startTime on every
 * tick so PassengerFindCarDialogCallback can restart from there.
 */
package com.selvifen.passenger.pinche;

import android.os.CountDownTimer;

class PassengerFindCarCountdownTimer extends CountDownTimer {

	final PassengerFindCarActivity activity;

	PassengerFindCarCountdownTimer(PassengerFindCarActivity _activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		activity = _activity;
	}

	@Override
	public void onFinish() {
		// Zero here stops the dialog from restarting the timer; then the title bar's back action
		// is replaced and onRouteFound receives the route.
		activity.startTime = 0;
		activity.setTitleBar(new PassengerFindCarTimeoutListener(this), "找车中", null, null);
		activity.onRouteFound(activity.route);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.startTime = millisUntilFinished;
	}

}

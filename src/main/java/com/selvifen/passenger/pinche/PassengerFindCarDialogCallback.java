/*
 * Handles the cancel dialog shown while the app searches for a car. Once a request callback has
 * set finished, confirming queries the order status for a non-empty route id. Before that,
 * confirming stops the countdown and opens the failed-find-car screen with the route id. Declining
 * dismisses the dialog and restarts the countdown from the saved time.
 */
package com.selvifen.passenger.pinche;

import android.content.Intent;
import android.text.TextUtils;

import com.selvifen.view.DialogCallback;
import com.selvifen.view.SelviFenDialog;

class PassengerFindCarDialogCallback implements DialogCallback {

	final PassengerFindCarActivity activity;
	final SelviFenDialog dialog;
	
	PassengerFindCarDialogCallback(PassengerFindCarActivity activity, SelviFenDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onConfirm() {
		if(activity.finished) {
			if(!TextUtils.isEmpty(activity.route.getR_id())){
				activity.queryOrderStatus(activity.route.getR_id());
			}
		} else {
			if(activity.countDownTimer != null) {
				activity.countDownTimer.cancel();
				activity.countDownTimer = null;
			}
			Intent intent = new Intent(activity, FaildFindCarActivity.class);
			intent.putExtra("findcar_reason", "您取消了顺风车");
			intent.putExtra("r_id", activity.route.getR_id());
			activity.startActivity(intent);
			activity.finish();
		}
	}

	@Override
	public void onCancel() {
		dialog.dismiss();
		// Resume the countdown from where it was stopped
		if(activity.startTime > 0) {
			// With 23000 ms left when paused, the new timer counts 23000 ms in 1000 ms ticks; at 0
			// nothing restarts.
			activity.countDownTimer = new PassengerFindCarCountdownTimer(activity, activity.startTime, 1000);
			activity.countDownTimer.start();
		}
	}

}

/*
 * Processes the match-route reply for the find-car screen. It marks the request finished, copies
 * the matched route id (only when non-empty) and the driver count onto the current route, then
 * starts the countdown. A ResponseException shows its message and closes the screen through
 * finishWithReason; the other errors are only printed, and a network failure logs and hides
 * progress.
 */
package com.selvifen.passenger.pinche;

import android.text.TextUtils;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class PassengerFindCarMatchCallback implements ResultCallback {

	final PassengerFindCarActivity activity;
	
	PassengerFindCarMatchCallback(PassengerFindCarActivity _activity) {
		activity = _activity;
	}
	@Override
	public void onStart() {}

	@Override
	public void onSuccess(String result) {

		activity.hideProgress();

		try {
			activity.matchedRoute = ResponseParser.parseRouteDirect(result);
			// Set once parsing succeeds, even when no route matched, which switches the cancel
			// dialog from leaving the screen to querying order status.
			activity.finished = true;
			if(activity.matchedRoute != null) {
				if(!TextUtils.isEmpty(activity.matchedRoute.getR_id())){
					activity.route.setR_id(activity.matchedRoute.getR_id());
				}
				activity.route.setDriver_sum(activity.matchedRoute.getDriver_sum());
				// 开始倒计时
				activity.startCountDown();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			activity.showToast(e.getErrorMessage());
			activity.finishWithReason(e.getErrorMessage());
			e.printStackTrace();
		} catch (SessionInvalidException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onFailure(Throwable error, String content) {
		LogUtil2.logError("PassengerFindCarActivity", content);
		activity.hideProgress();
	}

}

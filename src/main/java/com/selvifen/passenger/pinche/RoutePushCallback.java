/*
 * Handles the reply to pushing a route from the driver-found screen. An acknowledged reply stores
 * server time, created time and start-off time on the activity, then sets up its countdown from
 * them.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;
import com.selvifen.util.TimeUtil;

import org.json.JSONException;

class RoutePushCallback implements ResultCallback {
	final DriverFoundActivity activity;
	RoutePushCallback(DriverFoundActivity activity){
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String content) {
		try {
			// Loading is hidden first, so it is still cleared when the JSON and server errors
			// below are silently ignored.
			activity.hideLoading();
			boolean result = ResponseParser.acknowledgeRate(content);
			// Read before the result check; this local value goes to setupCountDown as the current
			// time, while the field gets its own read.
			String currentTime = ResponseParser.getServerTime();
			if (result) {
				activity.showToast("路线推送成功");
				LogUtil2.log("DriverFoundActivity", "passenger  --------路线推送成功---------");
				activity.currentTime = ResponseParser.getServerTime();
				// The server time must be a numeric long string. It is formatted into the created
				// time that is passed to setupCountDown.
				activity.createdTime = TimeUtil.getStringDate(Long.parseLong(activity.currentTime));
				activity.startOffTime = activity.route.getR_start_off_time();
				activity.setupCountDown(activity.countDownView, activity.createdTime, currentTime,
						activity.startOffTime);
			}
		} catch (JSONException e) {
		} catch (ResponseException e) {
		} catch (SessionInvalidException e) {
			activity.showToast(e.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		LogUtil2.log("DriverFoundActivity", strMsg);
		activity.hideLoading();
	}
}

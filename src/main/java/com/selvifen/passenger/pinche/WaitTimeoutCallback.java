/*
 * Handles a route-status reply for the driver-found screen and then closes it. Status 1 opens the
 * passenger order screen, and any other status opens the failure screen with a timeout reason.
 */
package com.selvifen.passenger.pinche;

import android.content.Intent;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class WaitTimeoutCallback implements ResultCallback{
	final DriverFoundActivity activity;
	WaitTimeoutCallback(DriverFoundActivity activity){
		this.activity = activity;
	}
	@Override
	public void onStart() {
	}
	@Override
	public void onSuccess(String content) {
		try {
			try {
				int route_status = ResponseParser.parseRStatus(content);
				Intent intent = null;
				if(route_status == 1){
					intent = new Intent(activity,PassengerActivity.class);
					// A pushed value of 0 takes the id from the route and 1 takes it from the
					// order; any other value opens the screen with no r_id.
					if (activity.pushed == 0) {
						intent.putExtra("r_id", activity.route.getR_id());
					}else if(activity.pushed == 1){
						intent.putExtra("r_id", activity.order.getR_id());
					}
				} else {
					intent = new Intent(activity,FaildFindCarActivity.class);
					intent.putExtra("findcar_reason", "接单超时取消");
					// Type 5 routes get no r_id, as on the other failure paths.
					if (!"5".equals(activity.route.getR_type()))
						intent.putExtra("r_id", activity.route.getR_id());
				}
				// Navigation happens only when parsing succeeds; a JSON or server error skips it
				// and the screen stays open.
				activity.startActivity(intent);
				activity.finish();
			} catch (JSONException e) {
			} catch (ResponseException e) {
		    }
		} catch (SessionInvalidException e) {
			activity.showToast(e.getErrorMessage());
		}
	}
	@Override
	public void onFailure(Throwable t, String strMsg) {
		LogUtil2.log("DriverFoundActivity", strMsg);
	}
}

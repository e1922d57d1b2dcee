/*
 * Handles the reply to cancelling from the find-car screen. Progress is hidden first, so it clears
 * even when parsing throws. An acknowledged reply opens the failed-find-car screen with a cancel
 * reason and finishes this activity, while a rejected reply or parse error keeps it open. A
 * network failure logs the content under the find-car tag and hides progress.
 */
package com.selvifen.passenger.pinche;

import android.content.Intent;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class PassengerFindCarCancelCallback implements ResultCallback {

	final PassengerFindCarActivity activity;
	
	PassengerFindCarCancelCallback(PassengerFindCarActivity _activity) {
		activity = _activity;
	}
	@Override
	public void onStart() {}

	@Override
	public void onSuccess(String result) {
		
		activity.hideProgress();
		
		try {
			Boolean accepted = ResponseParser.acknowledgeReceive(result);
			if(accepted) {
				Intent intent = new Intent(activity, FaildFindCarActivity.class);
				intent.putExtra("findcar_reason", "您取消了顺风车");
				// Route type "5" sends no r_id extra; every other type passes the current route id
				// on.
				if(!"5".equals(activity.route.getR_type())){
					intent.putExtra("r_id", activity.route.getR_id());
				}
				activity.startActivity(intent);
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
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

/*
 * Reacts to the result of the withdraw request for CancleDRessonActivity: onStart shows loading,
 * onSuccess hides it and closes the screen on acknowledgement, onFailure only hides it.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class CancleDRessonCallback implements ResultCallback {
	
	final CancleDRessonActivity activity;

	CancleDRessonCallback(CancleDRessonActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoading("取消中...");
	}

	@Override
	public void onSuccess(String result) {
		activity.hideLoading();
		
		try {
			boolean acknowledge = ResponseParser.acknowledgeWithdraw(result);
			// Logs the parsed acknowledgement under the activity's tag so a false result is still
			// traceable.
			LogUtil2.log(activity.logTag, "result: " + acknowledge);
			if (acknowledge) {
				// Posts the close event before finishing, so its receivers hear of the
				// cancellation while this screen is still alive; a false acknowledgement does
				// neither.
				activity.postCloseEvent();
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			// Server and session errors surface their messages as toasts; JSON parse errors are
			// only printed.
			e.printStackTrace();
			String errorMessage = e.getErrorMessage();
			activity.showToast(errorMessage);
		} catch (SessionInvalidException e) {
			e.printStackTrace();
			String errorMessage = e.getErrorMessage();
			activity.showToast(errorMessage);
		}
	}

	@Override
	public void onFailure(Throwable error, String msg) {
		activity.hideLoading();
	}

	
}

/*
 * Handles the server reply to a driver's order-acceptance request: it parses the acknowledgement,
 * finishes the accept-order screen on success and toasts either the accepted or failed message.
 */
package com.selvifen.intercitycarpool;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class AcceptOrderCallback implements ResultCallback {

	final ICDriverAcceptOrderActivity activity;

	AcceptOrderCallback(ICDriverAcceptOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String response) {
		// Only a ResponseException shows its message to the user; a JSON or session failure is
		// only printed, and no toast appears.
		try {
			boolean succeed = ResponseParser.acknowledgeAction(response);
			if (succeed) {
				activity.finish();
			}
			String msg = succeed ? "接单成功" : "接单失败";
			activity.showToast(msg);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
			activity.showToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable ex, String error) {
	}
}

/*
 * Loads the route for the failed-find-car screen: progress shows when the request starts and is
 * hidden on success or failure. A parsed route is stored on the activity, and the retry button's
 * label shows whether one came back. Only an invalid session reaches the user, as a toast.
 */
package com.selvifen.passenger.pinche;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.Route;

import org.json.JSONException;

class FaildFindCarRouteCallback implements ResultCallback {

	final FaildFindCarActivity activity;
	
	FaildFindCarRouteCallback(FaildFindCarActivity _activity) {
		activity = _activity;
	}
	
	@Override
	public void onStart() {
		activity.showProgress("加载中...");
	}

	@Override
	public void onSuccess(String result) {
		
		activity.hideProgress();
		
		try {
			Route route = ResponseParser.parseRoute(result);
			// A null route leaves activity.route as it was and gives the button the one-key
			// booking label instead of the book-again one.
			if(route != null){
				activity.route = route;
				activity.retryButton.setText("再约一次");
			}else{
				activity.retryButton.setText("一键约车");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
		} catch (SessionInvalidException e) {
			e.printStackTrace();
			activity.showToast(e.getErrorMessage());
		}
		
	}

	@Override
	public void onFailure(Throwable error, String content) {
		activity.hideProgress();
	}

}

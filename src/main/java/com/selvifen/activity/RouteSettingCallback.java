/*
 * Loads route settings into the alert settings activity: a parsed result replaces routeSetting and
 * refreshes the screen, while an empty parse or a failed request installs a default RouteSetting
 * instead.
 */
package com.selvifen.activity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.RouteSetting;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class RouteSettingCallback implements ResultCallback {
	final AlertSettingActivity activity;
	
	RouteSettingCallback(AlertSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(String response) {
		try {
			activity.routeSetting = ResponseParser.parseRouteSetting(response);
			// A null parse gets a fresh default object, but the screen is not refreshed.
			if(activity.routeSetting == null){
				activity.routeSetting = new RouteSetting();
			}else{
				activity.refreshSettings();
			}
			
		} catch (JSONException e) {
			// Parse errors are only printed; routeSetting keeps its earlier value, which may be
			// null.
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
		} catch (SessionInvalidException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		LogUtil2.warn("AlertSettingActivity", content);
		activity.routeSetting = new RouteSetting();
	}
}

/*
 * Callback for the request that switches a route back on. A positive update acknowledgement shows
 * a short toast and refreshes the adapter, which already shows r_is_open set to 1 by the toggle
 * listener. A negative reply and JSON or response errors show nothing, while an invalid session
 * shows a long toast. A failure logs the raw response.
 */
package com.selvifen.route.activity;

import android.widget.Toast;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.AppUtils2;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

/**
 * 开启路线功能的任务回调
 * 
 */
class RouteOpenResultCallback implements ResultCallback {

	final DriverRouteListActivity activity;

	RouteOpenResultCallback(DriverRouteListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(String httpResponse) {
		try {
			boolean result = ResponseParser
					.acknowledgeUpdate(httpResponse);
			if (result) {
				Toast.makeText(activity, "路线开启", Toast.LENGTH_SHORT).show();
				activity.adapter.notifyDataSetChanged();
			}
		} catch (JSONException e){
		}catch(ResponseException e){
			
		}catch (SessionInvalidException e) {
			AppUtils2.showLongToast(e.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable error, String httpResponse) {
		LogUtil2.log(DriverRouteListActivity.TAG, httpResponse);
	}

}

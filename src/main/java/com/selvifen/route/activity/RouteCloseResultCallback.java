/*
 * Callback for the request that closes a route from the route list. A positive delete
 * acknowledgement shows a short toast and refreshes the list adapter. A false result and JSON or
 * response errors produce no message, while an invalid session shows its message in a long toast.
 * A failure only logs the raw response.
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
 * 路线关闭任务回调
 *
 */
class RouteCloseResultCallback implements ResultCallback {
	
	final DriverRouteListActivity activity;
	
	RouteCloseResultCallback(DriverRouteListActivity activity){
		this.activity=activity;
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(String httpResponse) {
		try {
			boolean result=ResponseParser.acknowledgeDelete(httpResponse);
			if(result){
				Toast.makeText(activity, "路线关闭,系统不再给您推荐订单", Toast.LENGTH_SHORT).show();
				// RouteOpenToggleListener already set this route's r_is_open to 0 before sending
				// the request, so this refresh shows the closed state.
				activity.adapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			
		}catch(ResponseException e){
			
		}catch(SessionInvalidException e){
			AppUtils2.showLongToast(e.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable error, String response) {
		LogUtil2.log(DriverRouteListActivity.TAG, response);
	}

}

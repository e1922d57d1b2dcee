/*
 * Handles the server reply to a route delete. An acknowledged reply removes the route at the
 * stored index from the activity's list, refreshes the adapter and shows a success toast. A
 * negative reply shows a failure toast. Response and session errors show their own message, and
 * JSON errors produce no message. A failure logs the raw response.
 */
package com.selvifen.route.activity;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

/**
 * 删除路线操作响应回调
 *
 */
class RouteDeleteResultCallback implements ResultCallback {
	
	final DriverRouteListActivity activity;

	private int routeIndex;
	
	public RouteDeleteResultCallback(DriverRouteListActivity activity,int routeIndex){
		this.activity=activity;
		this.routeIndex=routeIndex;
	}
	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(String httpResponse) {
		try {
			boolean result=ResponseParser.acknowledgeBind(httpResponse);
			if(result){
				// remove(int) removes by position, so every later route moves down one index.
				activity.routes.remove(routeIndex);
				activity.adapter.notifyDataSetChanged();
				activity.showToast("删除路线成功");
			}else{
				activity.showToast("删除路线失败");
			}
		} catch (JSONException e) {
			
		}catch(ResponseException e){
			activity.showToast(e.getErrorMessage());
		}catch(SessionInvalidException e){
			activity.showToast(e.getErrorMessage());
		}
		
	}

	@Override
	public void onFailure(Throwable error, String response) {
		
		LogUtil2.log(DriverRouteListActivity.TAG, response);
	}

}

/*
 * Drives a route refresh on the accept-order screen. It shows a loading message when the request
 * starts, then stores the parsed routes and redraws their map markers. It then shows the first
 * route's details, or hides the detail panel when no routes came back.
 */
package com.selvifen.intercitycarpool;

import android.view.View;

import com.selvifen.R;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class RouteRefreshCallback implements ResultCallback {

	final ICDriverAcceptOrderActivity activity;

	RouteRefreshCallback(ICDriverAcceptOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showLoading("正在刷新匹配路线");
	}

	@Override
	public void onSuccess(String response) {
		try {
			// The loading indicator is hidden before parsing, so it goes away even when parsing
			// throws; onFailure hides it too.
			activity.hideLoading();
			activity.routeList = ResponseParser.parseBetweenCityRoutes(response);
			activity.addRouteMarkers();
			if (activity.routeList != null && activity.routeList.size() > 0) {
				activity.showRouteDetail(0);
			} else {
				activity.findViewById(R.id.route_detail_layout).setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			activity.showToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable ex, String error) {
		activity.hideLoading();
	}
}

/*
 * Reloads the driver's saved intercity route settings into the accept-order screen's cityList and
 * keeps the screen's selectedIndex from exceeding the new list size; an empty list resets it to 0.
 */
package com.selvifen.intercitycarpool;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.intercity.DriverBetweenCityModel;

import java.util.List;

import org.json.JSONException;

class DriverListCallback implements ResultCallback {

	final ICDriverAcceptOrderActivity activity;

	DriverListCallback(ICDriverAcceptOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String response) {
		try {
			List<DriverBetweenCityModel> cities = ResponseParser.parseDriverBetweenCities(response);
			// The parse runs before the clear, so a parse error leaves the old list intact; the
			// list object is refilled in place rather than replaced.
			activity.cityList.clear();
			activity.cityList.addAll(cities);
			if (activity.cityList != null && activity.cityList.size() > 0) {
				int citySize = activity.cityList.size();
				// The clamp lets the index equal citySize: with 3 cities an index of 5 becomes 3,
				// while an index of 3 is left unchanged.
				boolean needRefresh = activity.selectedIndex > citySize;
				if (needRefresh) {
					activity.selectedIndex = citySize;
				}

			} else {
				// 已经没有任何配置
				activity.selectedIndex = 0;
			}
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

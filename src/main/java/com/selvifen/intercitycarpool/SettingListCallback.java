/*
 * Builds the settings screen's route list from the server reply. When at least one route comes
 * back, it clears the footer area and re-adds the add footer only for fewer than 5 routes. It then
 * installs a new ICSelectionsAdapter on the list view.
 */
package com.selvifen.intercitycarpool;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.intercity.DriverBetweenCityModel;

import java.util.List;

import org.json.JSONException;

class SettingListCallback implements ResultCallback {

	final ICDriverAcceptOrderSettingActivity activity;

	SettingListCallback(ICDriverAcceptOrderSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String response) {
		try {
			List<DriverBetweenCityModel> routes = ResponseParser.parseDriverBetweenCities(response);
			// A null or empty result leaves the existing adapter and footer untouched, so the
			// screen keeps what it showed before.
			if (routes != null && routes.size() > 0) {
				activity.footerContainer.removeAllViews();
				if (routes.size() < 5) {
					activity.addFooter();
				}
				activity.selectionsAdapter = new ICSelectionsAdapter(activity, routes);
				activity.settingsListView.setAdapter(activity.selectionsAdapter);
				activity.selectionsAdapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
		} catch (ResponseException e) {
			activity.showToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable ex, String error) {
	}
}

package com.selvifen.passenger.pinche.fragment;

import android.content.Intent;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.Route;
import com.selvifen.route.activity.PassengerReleaseRouteActivity;

import org.json.JSONException;

/**
 * 行程查询结果：按原行程重新发布
 */
class StatusCallback implements ResultCallback {

	final PincheFailurePromtsFragment fragment;

	StatusCallback(PincheFailurePromtsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		fragment.showProgress("加载中...");
	}

	@Override
	public void onSuccess(String content) {
		fragment.hideProgress();
		try {
			Route route = ResponseParser.parseRoute(content);
			if (route != null && fragment.activity3 != null) {
				Intent intent = new Intent(fragment.activity3, PassengerReleaseRouteActivity.class);
				intent.putExtra("route", route);
				fragment.startActivity(intent);
				fragment.activity3.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
			fragment.showToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			e.printStackTrace();
			fragment.showToast(e.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		fragment.hideProgress();
	}
}

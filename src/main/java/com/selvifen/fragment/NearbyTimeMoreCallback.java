/*
 * Completes a load-more for the nearby time list: routes parsed from a successful response are
 * appended to the fragment's adapter, while a failure steps the fragment's page back by one;
 * either way the pull-to-refresh indicator ends.
 */
package com.selvifen.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.NearbyRoute;
import com.selvifen.util.LogUtil2;

import java.util.List;

import org.json.JSONException;

/**
 * 加载更多完成时回调
 * 
 * 
 */
class NearbyTimeMoreCallback implements ResultCallback {

	final NearbyTimeFragment fragment;

	NearbyTimeMoreCallback(NearbyTimeFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String result) {
		// This call is outside the try so the indicator stops even if parsing throws.
		fragment.refreshView.onRefreshComplete();
		try {
			List<NearbyRoute> routeList = ResponseParser
					.parseNearbyRoutes(result);
			if (routeList != null && routeList.size() > 0) {
				fragment.adapter.getList().addAll(routeList);
				fragment.adapter.notifyDataSetChanged();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException re) {
			LogUtil2.log(fragment.tag, re.getErrorMessage());
			re.printStackTrace();
		} catch (SessionInvalidException e1) {
			e1.printStackTrace();
			LogUtil2.log(fragment.tag, e1.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		// Only the failure path changes page; onSuccess leaves it as it is.
		fragment.page--;
		fragment.refreshView.onRefreshComplete();
	}
}

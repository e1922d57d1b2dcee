/*
 * Moves the fragment's loading page through a route fetch: LOADING on start, SUCCEED on a
 * response, then EMPTY or ERROR when the route is missing or processing throws. A parsed route is
 * stored on the fragment, converted to an OrderDetail, and used to fill the detail, route info,
 * map and action button.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.framework.LoadingPage.LoadResult;
import com.selvifen.model.OrderDetail;
import com.selvifen.util.AppUtils2;

import org.json.JSONException;

class NearbyAcceptPincheLoadCallback implements ResultCallback {
	NearbyAcceptPincheLoadCallback(NearbyAcceptPincheProgressFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		fragment.loadingPage2.setLoadStatus(LoadResult.LOADING);
	}

	@Override
	public void onSuccess(String rawResponse) {
		// Set before parsing, and later branches overwrite it with EMPTY or ERROR.
		fragment.loadingPage2.setLoadStatus(LoadResult.SUCCEED);
		try {
			fragment.route = ResponseParser.parseRoute(rawResponse);
			if (fragment.route != null) {
				OrderDetail detail = fragment.toOrderDetail(fragment.route);

				if (fragment.routeListener != null) {
					// The listener receives the fragment's current orderDetail field, not the
					// detail just converted from the route.
					fragment.routeListener.onSelectOrderDetail(fragment.orderDetail);
				}

				// Binding order: detail, then route info, then map, then the action button state.
				fragment.bindDetail(detail);
				fragment.bindRouteInfo(detail);
				fragment.showRouteMap(detail);
				fragment.updateActionButton();
			} else {
				fragment.loadingPage2.setLoadStatus(LoadResult.EMPTY);
			}
		} catch (JSONException caughtException) {
			fragment.loadingPage2.setLoadStatus(LoadResult.ERROR);
			caughtException.printStackTrace();
		} catch (ResponseException caughtException) {
			fragment.loadingPage2.setLoadStatus(LoadResult.ERROR);
			AppUtils2.showShortToast(caughtException.getErrorMessage());
			caughtException.printStackTrace();
		} catch (SessionInvalidException caughtException) {
			fragment.loadingPage2.setLoadStatus(LoadResult.ERROR);
			caughtException.printStackTrace();
		} catch (Exception caughtException) {
			fragment.loadingPage2.setLoadStatus(LoadResult.ERROR);
			caughtException.printStackTrace();
		}
	}

	final NearbyAcceptPincheProgressFragment fragment;
	
	@Override
	public void onFailure(Throwable caughtException, String errorMessage) {
		fragment.loadingPage2.setLoadStatus(LoadResult.ERROR);
	}
}

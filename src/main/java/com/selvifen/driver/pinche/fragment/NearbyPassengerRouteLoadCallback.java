/*
 * Loads a route for the nearby passenger screen. A loading indicator covers the request. A parsed
 * route is stored, reported to the optional callback, and converted to an OrderDetail that fills
 * the detail, route info and map.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.OrderDetail;
import com.selvifen.model.Route;

import org.json.JSONException;

class NearbyPassengerRouteLoadCallback implements ResultCallback {

	@Override
	public void onStart() {
		fragment.showLoading(fragment.getActivity());
	}

	@Override
	public void onSuccess(String rawResponse) {
		// Hidden before parsing, so it closes whether parsing succeeds or throws.
		fragment.hideLoading();
		try {
			Route route = ResponseParser.parseRoute(rawResponse);
			if (route != null) {
				fragment.setRoute(route);

				// The callback is optional and only fires for a non-null route.
				if (fragment.callback != null) {
					fragment.callback.onRouteChosen(route);
				}

				// Nothing is displayed when the conversion yields null, though the route stays
				// stored.
				OrderDetail orderDetail = fragment.toOrderDetail(route);
				if (orderDetail != null) {
					fragment.showDetail(orderDetail);
					fragment.showRouteInfo(orderDetail);
					fragment.drawRouteOnMap(orderDetail);
				}
			}
		} catch (JSONException caughtException) {
			caughtException.printStackTrace();
		} catch (ResponseException caughtException) {
			// Response errors are only logged. Session errors also toast their message.
			caughtException.printStackTrace();
		} catch (SessionInvalidException caughtException) {
			caughtException.printStackTrace();
			fragment.showToast(caughtException.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable caughtException, String errorMessage) {
		fragment.hideLoading();
	}

	NearbyPassengerRouteLoadCallback(NearbyPassengerHeadAndRouteInfoFragment fragment) {
		this.fragment = fragment;
	}

	final NearbyPassengerHeadAndRouteInfoFragment fragment;
}

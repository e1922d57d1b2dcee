/*
 * Handles an order-detail response for the nearby passenger header. A parsed detail is reported to
 * the optional helper, stored on the fragment, then shown as detail, route info and a drawn map
 * route.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.OrderDetail;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class NearbyPassengerHeadLoadCallback implements ResultCallback {

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String rawResponse) {

		try {
			OrderDetail orderDetail = ResponseParser
					.parseOrderDetailFromPayload(rawResponse);
			// A null detail leaves the screen unchanged; there is no empty state here.
			if (orderDetail != null) {
				if (fragment.orderHelper != null) {
					fragment.orderHelper.onDetailChosen(orderDetail);
				}
				// Stored before display, so the fragment holds the same detail it shows.
				fragment.setOrderDetail(orderDetail);
				fragment.showDetail(orderDetail);
				fragment.showRouteInfo(orderDetail);
				fragment.drawRouteOnMap(orderDetail);
			}
		} catch (JSONException caughtException) {
			caughtException.printStackTrace();
		} catch (ResponseException caughtException) {
			caughtException.printStackTrace();
			fragment.showToast(caughtException.getErrorMessage());
		} catch (SessionInvalidException caughtException) {
			fragment.showToast(caughtException.getErrorMessage());
		}

	}

	/**
	 * Failures are only logged under the fragment's tag, and no loading indicator is touched.
	 */
	@Override
	public void onFailure(Throwable caughtException, String errorMessage) {

		LogUtil2.logInfo(fragment.logTag, errorMessage);
	}

	NearbyPassengerHeadLoadCallback(NearbyPassengerHeadAndRouteInfoFragment fragment) {
		this.fragment = fragment;
	}

	final NearbyPassengerHeadAndRouteInfoFragment fragment;
}

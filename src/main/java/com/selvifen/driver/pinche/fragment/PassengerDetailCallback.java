/*
 * Handles the order-detail response for the passenger head and route fragment. It parses the
 * payload and notifies the fragment's orderInfo listener. Then it stores the detail and binds the
 * passenger info, the route info and the route display, in that order.
 */
package com.selvifen.driver.pinche.fragment;

import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.OrderDetail;
import com.selvifen.util.LogUtil2;

import org.json.JSONException;

class PassengerDetailCallback implements ResultCallback {
	final PassengerHeadAndRouteInfoFragment fragment;

	PassengerDetailCallback(PassengerHeadAndRouteInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String content) {
		try {
			OrderDetail orderDetail = com.selvifen.api.ResponseParser
					.parseOrderDetailFromPayload(content);
			// A null detail leaves the fragment and its listener untouched.
			if (orderDetail != null) {
				if (fragment.orderInfo != null) {
					fragment.orderInfo.onDetailLoaded(orderDetail);
				}
				fragment.setOrderDetail(orderDetail);
				fragment.bindPassengerInfo(orderDetail);
				fragment.bindRouteInfo(orderDetail);
				fragment.showRoute(orderDetail);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		} catch (ResponseException e1) {
			e1.printStackTrace();
			fragment.showToast(e1.getErrorMessage());
		} catch (SessionInvalidException e1) {
			fragment.showToast(e1.getErrorMessage());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		// Failures are only logged under the fragment's tag, and the views keep what they showed
		// before.
		LogUtil2.log(fragment.tag, content);
	}
}

/*
 * Fills the order list of a PassengerHomeFragment from an order-list response. Success and failure
 * both end the refresh animation first, and a failure also logs the response. A non-empty parsed
 * list is stored in the fragment's orders field and shown, creating the adapter on first use and
 * swapping its data afterwards. An empty or null result clears an existing adapter. Only session
 * errors show a toast.
 */
package com.selvifen.fragment;

import com.selvifen.adapter.CurrentPassengerPincheAdapter;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.OrderP;
import com.selvifen.util.LogUtil2;

import java.util.ArrayList;

import org.json.JSONException;

class PassengerOrderCallback implements ResultCallback {
	final PassengerHomeFragment fragment;

	PassengerOrderCallback(PassengerHomeFragment f) {
		fragment = f;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String content) {
		// Runs before parsing, so the indicator stops even when parsing throws.
		fragment.refreshScroll.onRefreshComplete();
		try {
			fragment.orders = ResponseParser.parseOrderPList(content);
			if (fragment.orders != null && fragment.orders.size() > 0) {
				// The adapter is created once and attached to the list, and later responses reuse
				// it.
				if (fragment.passengerAdapter == null) {
					fragment.passengerAdapter = new CurrentPassengerPincheAdapter(fragment.getActivity(),
							fragment.orders);
					fragment.orderList.setAdapter(fragment.passengerAdapter);
				} else {
					fragment.passengerAdapter.setOrderPList(fragment.orders);
					fragment.passengerAdapter.notifyDataSetChanged();
				}
			} else {
				// With no adapter yet, an empty result leaves the list untouched.
				if (fragment.passengerAdapter != null) {
					fragment.passengerAdapter.setOrderPList(new ArrayList<OrderP>());
					fragment.passengerAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
		} catch (SessionInvalidException e) {
			fragment.showToast(e.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		fragment.refreshScroll.onRefreshComplete();
		LogUtil2.error("PassengerHomeFragment", content);
	}
}

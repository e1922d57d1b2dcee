/*
 * Handles the accepted-appointment list response. It stops the pull-to-refresh indicator, parses
 * the orders into the fragment's orders field, and shows either the list or an empty-state
 * message.
 */
package com.selvifen.driver.pinche.fragment;

import android.view.View;

import com.selvifen.R;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class HaveAcceptedLoadCallback implements ResultCallback {
	HaveAcceptedLoadCallback(HaveAcceptedAppointmentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String rawResponse) {
		// Called before parsing, so the indicator stops even when parsing throws.
		fragment.listView.onRefreshComplete();
		try {
			// Replaces the fragment's stored list with this parse result, including null, before
			// the adapter is fed from it.
			fragment.orders = ResponseParser.parseOrderPList(rawResponse);
			if (fragment.orders != null && fragment.orders.size() > 0) {
				fragment.emptyView.setVisibility(View.GONE);
				fragment.listView.setVisibility(View.VISIBLE);
				fragment.adapter.setListData(fragment.orders);
				fragment.adapter.notifyDataSetChanged();
			} else {
				// A null or empty result hides the list and shows the empty view with the
				// accepted-appointment message.
				fragment.emptyView.setVisibility(View.VISIBLE);
				fragment.emptyView.setText(R.string.msg_have_accepted);
				fragment.listView.setVisibility(View.GONE);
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

	@Override
	public void onFailure(Throwable caughtException, String errorMessage) {
		fragment.listView.onRefreshComplete();
	}

	final HaveAcceptedAppointmentFragment fragment;
}

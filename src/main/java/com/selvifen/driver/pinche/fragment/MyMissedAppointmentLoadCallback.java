/*
 * Handles the missed-appointment list response. It stops the refresh indicator, parses the orders
 * into a local list, and either installs a fresh adapter on the list view or shows an empty-state
 * message. Errors leave the views as they were.
 */
package com.selvifen.driver.pinche.fragment;

import android.view.View;

import com.selvifen.R;
import com.selvifen.adapter.MyMissedAppointmentStatusAdapter;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.OrderP;

import java.util.List;

import org.json.JSONException;

class MyMissedAppointmentLoadCallback implements ResultCallback {
	MyMissedAppointmentLoadCallback(MyMissedAppointmentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String rawResponse) {
		// Runs first, so the indicator stops whatever parsing does.
		fragment.listView.onRefreshComplete();
		try {
			List<OrderP> orders = ResponseParser.parseOrderPList(rawResponse);
			if (orders != null && orders.size() > 0) {
				fragment.emptyView.setVisibility(View.GONE);
				fragment.listView.setVisibility(View.VISIBLE);
				// Builds a new adapter on every successful load rather than updating an existing
				// one, so the previous adapter and its data are dropped.
				MyMissedAppointmentStatusAdapter adapter = new MyMissedAppointmentStatusAdapter(fragment.getActivity(), orders);
				fragment.listView.setAdapter(adapter);
			} else {
				// A null or empty result hides the list and shows the missed-appointment message.
				fragment.emptyView.setVisibility(View.VISIBLE);
				fragment.emptyView.setText(R.string.msg_missed_appointment);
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

	final MyMissedAppointmentFragment fragment;

	/**
	 * A network failure only stops the refresh indicator, without showing any message.
	 */
	@Override
	public void onFailure(Throwable caughtException, String errorMessage) {
		fragment.listView.onRefreshComplete();
	}
}

/*
 * Handles the reply to the request that loads the completed-appointment order list. It parses the
 * orders into the fragment's shared `orders` field, then shows either the filled list or the
 * empty-state text. Errors become toasts or log output.
 */
package com.selvifen.driver.pinche.fragment;

import android.view.View;

import com.selvifen.R;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;

import org.json.JSONException;

class CompletedAppointmentCallback implements ResultCallback {
	final CompletedAppointmentFragment fragment;

	CompletedAppointmentCallback(CompletedAppointmentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String content) {
		// The pull-to-refresh indicator stops before parsing, so it ends even when parsing throws.
		fragment.listView.onRefreshComplete();
		try {
			fragment.orders = ResponseParser.parseOrderPList(content);
			// A null or empty list shows the empty text and hides the list; the adapter is not
			// given new data in that case.
			if (fragment.orders != null && fragment.orders.size() > 0) {
				fragment.emptyView.setVisibility(View.GONE);
				fragment.listView.setVisibility(View.VISIBLE);
				fragment.adapter.setListData(fragment.orders);
				fragment.adapter.notifyDataSetChanged();
			} else {
				fragment.emptyView.setVisibility(View.VISIBLE);
				fragment.emptyView.setText(R.string.order_status_label_empty_no_order);
				fragment.listView.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			// A malformed body is only logged, and the views keep their current state.
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
			fragment.showToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			fragment.showToast(e.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		fragment.listView.onRefreshComplete();
	}
}

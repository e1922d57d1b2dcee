/*
 * Shows the first page of journeys in a PassengerJourneyFragment's pull-to-refresh list. It ends
 * the refresh animation first. A non-empty result creates or updates the JourneyAdapter and sets
 * the pull mode from its row count. An empty or null result installs a fresh adapter over an empty
 * list so old rows disappear. JSON and response errors are ignored without output, and session
 * errors show a toast.
 */
package com.selvifen.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.selvifen.adapter.JourneyAdapter;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.OrderP;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class PassengerJourneyCallback implements ResultCallback {

	final PassengerJourneyFragment fragment;

	PassengerJourneyCallback(PassengerJourneyFragment f) {
		fragment = f;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String content) {
		fragment.listView.onRefreshComplete();
		try {
			List<OrderP> orderPs = ResponseParser.parseOrderPList(content);
			if (orderPs != null && orderPs.size() > 0) {
				// The adapter is created once and attached to the list, and later loads replace
				// its data.
				if (fragment.journeyAdapter == null) {
					fragment.journeyAdapter = new JourneyAdapter(fragment.getActivity(), orderPs, 1);
					fragment.listView.setAdapter(fragment.journeyAdapter);
				} else {
					fragment.journeyAdapter.setListData(orderPs);
					fragment.journeyAdapter.notifyDataSetChanged();
				}

				// The mode follows the adapter's count: 12 rows allows pulling up for more
				// (Mode.BOTH), while 4 rows allows only pull-down.
				if (fragment.journeyAdapter.getCount() >= 10) {
					fragment.listView.setMode(Mode.BOTH);
				} else {
					fragment.listView.setMode(Mode.PULL_FROM_START);
				}
			} else {
				// A new empty adapter replaces the old one, and the pull mode is left as it was.
				fragment.journeyAdapter = new JourneyAdapter(fragment.getActivity(), new ArrayList<OrderP>(), 1);
				fragment.listView.setAdapter(fragment.journeyAdapter);
			}
		} catch (JSONException e) {
		} catch (ResponseException e) {
		} catch (SessionInvalidException e) {
			fragment.showToast(e.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		fragment.listView.onRefreshComplete();
	}
}

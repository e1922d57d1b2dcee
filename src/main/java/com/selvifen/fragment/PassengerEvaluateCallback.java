/*
 * Shows the first page of evaluations in a PassengerEvaluateMeFragment. It ends the refresh
 * animation, then creates or refreshes the adapter with a non-empty parsed list and sets the pull
 * mode from the page size. An empty or null result leaves the adapter and the mode as they were.
 * Errors are only printed.
 */
package com.selvifen.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.selvifen.adapter.EvaluateMineAdapter;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.Evaluate;

import java.util.List;

import org.json.JSONException;

class PassengerEvaluateCallback implements ResultCallback {

	final PassengerEvaluateMeFragment fragment;

	PassengerEvaluateCallback(PassengerEvaluateMeFragment f) {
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
			List<Evaluate> evaluateList = ResponseParser.parseEvaluateList(content);
			if (evaluateList != null && evaluateList.size() > 0) {
				// The adapter is created once and attached to the list, and later first-page loads
				// replace its data.
				if (fragment.evaluateAdapter == null) {
					fragment.evaluateAdapter = new EvaluateMineAdapter(fragment.getActivity(), evaluateList);
					fragment.listView.setAdapter(fragment.evaluateAdapter);
				} else {
					fragment.evaluateAdapter.setEvaluateList(evaluateList);
					fragment.evaluateAdapter.notifyDataSetChanged();
				}

				// A full page of 10 or more entries allows pulling up for more. A shorter page is
				// treated as the last, so only pull-down stays on; 7 entries gives
				// PULL_FROM_START.
				if (evaluateList.size() >= 10) {
					fragment.refreshScroll.setMode(Mode.BOTH);
				} else {
					fragment.refreshScroll.setMode(Mode.PULL_FROM_START);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			e.printStackTrace();
		} catch (SessionInvalidException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		fragment.refreshScroll.onRefreshComplete();
	}
}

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

class EvaluateFirstPageCallback implements ResultCallback {

	final DriverEvaluateMeFragment fragment;

	EvaluateFirstPageCallback(DriverEvaluateMeFragment f) {
		fragment = f;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String content) {
		fragment.refreshScrollView.onRefreshComplete();
		try {
			List<Evaluate> evaluateList = ResponseParser.parseEvaluateList(content);
			if (evaluateList != null && evaluateList.size() > 0) {
				if (fragment.adapter == null) {
					fragment.adapter = new EvaluateMineAdapter(fragment.getActivity(), evaluateList);
					fragment.listView.setAdapter(fragment.adapter);
				} else {
					fragment.adapter.setEvaluateList(evaluateList);
					fragment.adapter.notifyDataSetChanged();
				}

				if (evaluateList.size() >= 10) {
					fragment.refreshScrollView.setMode(Mode.BOTH);
				} else {
					fragment.refreshScrollView.setMode(Mode.PULL_FROM_START);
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
		fragment.refreshScrollView.onRefreshComplete();
	}
}

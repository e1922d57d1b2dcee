package com.selvifen.fragment;

import com.selvifen.adapter.RankAdapter;
import com.selvifen.api.ResponseParser;
import com.selvifen.api.ResultCallback;
import com.selvifen.exception.ResponseException;
import com.selvifen.exception.SessionInvalidException;
import com.selvifen.model.RankInfo;

import java.util.List;

import org.json.JSONException;

/**
 * 公益车主排行榜列表加载完成后填充列表
 */
class TotalRankLoadCallback implements ResultCallback {

	final TotalRankFragment fragment;

	TotalRankLoadCallback(TotalRankFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String result) {
		fragment.refreshListView.onRefreshComplete();
		try {
			List<RankInfo> ranks = ResponseParser.parseRankList(result);
			if (ranks != null) {
				fragment.refreshListView.setAdapter(new RankAdapter(fragment.getActivity(), ranks));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ResponseException e) {
			fragment.showToast(e.getErrorMessage());
		} catch (SessionInvalidException e) {
			fragment.showToast(e.getErrorMessage());
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		fragment.refreshListView.onRefreshComplete();
	}

}

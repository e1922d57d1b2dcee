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
 * 朋友排行榜列表加载完成后填充列表
 */
class RankCallback implements ResultCallback {

	final FriendsRankFragment fragment;

	RankCallback(FriendsRankFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String result) {
		fragment.listView.onRefreshComplete();
		try {
			List<RankInfo> ranks = ResponseParser.parseRankList(result);
			if (ranks != null) {
				fragment.listView.setAdapter(new RankAdapter(fragment.getActivity(), ranks));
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
		fragment.listView.onRefreshComplete();
	}

}

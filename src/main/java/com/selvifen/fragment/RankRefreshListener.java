package com.selvifen.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * 下拉刷新朋友排行榜
 */
class RankRefreshListener implements OnRefreshListener {

	final FriendsRankFragment fragment;

	RankRefreshListener(FriendsRankFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		fragment.loadRank();
	}

}

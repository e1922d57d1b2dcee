package com.selvifen.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * 下拉刷新公益车主排行榜
 */
class TotalRankRefreshListener implements OnRefreshListener {

	final TotalRankFragment fragment;

	TotalRankRefreshListener(TotalRankFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		fragment.requestRankList();
	}

}

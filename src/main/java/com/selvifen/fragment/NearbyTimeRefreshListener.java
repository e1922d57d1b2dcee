/*
 * Maps the two pull gestures of the nearby-time list onto the fragment's paging calls. Pulling
 * down reloads from the first page, and pulling up asks for the next one. The paging state lives
 * in the fragment, not here.
 */
package com.selvifen.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 下拉刷新，上拉更多的listener
 * 
 * 
 */
class NearbyTimeRefreshListener implements
		OnRefreshListener2<ListView> {

	final NearbyTimeFragment fragment;

	NearbyTimeRefreshListener(
			NearbyTimeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadFirstPage();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadNextPage();
	}

}

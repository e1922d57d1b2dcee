package com.selvifen.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.m_2;

/**
 * 下拉刷新，上拉更多的listener
 * 
 * 
 */
class NearbyTimeRefreshListener implements
		m_2<ListView> {

	final NearbyTimeFragment fragment;

	NearbyTimeRefreshListener(
			NearbyTimeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		fragment.loadFirstPage();
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		fragment.loadNextPage();
	}

}

/*
 * Maps pull-down to reloading from page 1, and pull-up to loading the fragment's current page.
 */
package com.selvifen.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 下拉刷新，上拉更多的listener
 * 
 * 
 */
class OnSaleUsedRefreshListener implements OnRefreshListener2 {

	final OnSaleUsedFragment fragment;

	OnSaleUsedRefreshListener(OnSaleUsedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Resetting page first makes the load callback clear the old rows before adding new ones.
		fragment.page = 1;
		fragment.loadList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		fragment.loadList();
	}

}

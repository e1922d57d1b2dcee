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
class OnSaleUnusedRefreshListener implements OnRefreshListener2 {

	final OnSaleUnusedFragment fragment;

	OnSaleUnusedRefreshListener(OnSaleUnusedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Setting page to 1 first makes the load callback clear the old rows before adding new
		// ones.
		fragment.page = 1;
		fragment.loadList();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		fragment.loadList();
	}

}

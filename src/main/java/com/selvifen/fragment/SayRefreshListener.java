package com.selvifen.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class SayRefreshListener implements OnRefreshListener2 {

	final DriverSayFragment fragment;

	SayRefreshListener(DriverSayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.page = 1;
		fragment.loadPage(fragment.page);
	}

	// SayCallback has already moved page on after the last page loaded
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		fragment.loadPage(fragment.page);
	}
}

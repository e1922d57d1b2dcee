package com.selvifen.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.l;

class PassengerHomeRefreshListener implements l<ScrollView> {

	final PassengerHomeFragment fragment;

	PassengerHomeRefreshListener(PassengerHomeFragment f) {
		fragment = f;
	}

	@Override
	public void a(PullToRefreshBase<ScrollView> refreshView) {
		fragment.loadBanners();
	}
}

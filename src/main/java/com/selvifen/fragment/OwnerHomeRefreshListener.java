package com.selvifen.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.l;

/**
 * 下拉刷新后被拉的Listener
 * 
 * 
 */
class OwnerHomeRefreshListener implements l<ScrollView> {

	final OwnerHomeFragment fragment;

	OwnerHomeRefreshListener(OwnerHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(PullToRefreshBase<ScrollView> refreshView) {
		fragment.loadStatistics();
	}

}

/*
 * Reloads the owner home statistics each time the user pulls the scroll view down, by calling the
 * fragment's loadStatistics.
 */
package com.selvifen.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * 下拉刷新后被拉的Listener
 * 
 * 
 */
class OwnerHomeRefreshListener implements OnRefreshListener<ScrollView> {

	final OwnerHomeFragment fragment;

	OwnerHomeRefreshListener(OwnerHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.loadStatistics();
	}

}

/*
 * Routes pull gestures on a ScrollView to paging calls on a DriverEvaluateMeFragment: pulling down
 * reloads the first page and pulling up asks for the next one.
 */
package com.selvifen.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class DriverEvaluateRefreshListener implements OnRefreshListener2<ScrollView> {

	/**
	 * Fragment whose loadFirstPage and loadNextPage each gesture calls.
	 */
	final DriverEvaluateMeFragment fragment;

	DriverEvaluateRefreshListener(DriverEvaluateMeFragment f) {
		fragment = f;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.loadFirstPage();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.loadNextPage();
	}
}

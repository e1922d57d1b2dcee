/*
 * Reloads the orders of a PassengerHomeFragment on a pull of its ScrollView. The single-method
 * OnRefreshListener does not tell the pull direction, so every pull does the same thing.
 */
package com.selvifen.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class PassengerHomeRefreshListener implements OnRefreshListener<ScrollView> {

	final PassengerHomeFragment fragment;

	PassengerHomeRefreshListener(PassengerHomeFragment f) {
		fragment = f;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.loadOrders();
	}
}

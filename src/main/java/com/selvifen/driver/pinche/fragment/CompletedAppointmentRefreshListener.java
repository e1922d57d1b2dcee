/*
 * Pull-to-refresh listener for the completed-appointment list. Pulling down reloads the orders
 * through the fragment.
 */
package com.selvifen.driver.pinche.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class CompletedAppointmentRefreshListener implements OnRefreshListener2 {
	/**
	 * Left empty, so pulling up never loads more items.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.loadOrders();
	}
	CompletedAppointmentRefreshListener(CompletedAppointmentFragment fragment) {
		this.fragment = fragment;
	}
	final CompletedAppointmentFragment fragment;
}

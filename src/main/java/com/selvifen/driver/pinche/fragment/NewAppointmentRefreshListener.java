/*
 * Pull-to-refresh listener for the new-appointment list. Pulling down reloads orders through the
 * fragment.
 */
package com.selvifen.driver.pinche.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class NewAppointmentRefreshListener implements OnRefreshListener2 {
	/**
	 * Pulling up does nothing, so no extra page is fetched.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.loadOrders();
	}
	NewAppointmentRefreshListener(NewAppointmentFragment fragment) {
		this.fragment = fragment;
	}
	final NewAppointmentFragment fragment;
}

/*
 * Pull-to-refresh listener for the accepted-appointment list. Pulling down reloads the orders
 * through the fragment.
 */
package com.selvifen.driver.pinche.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class HaveAcceptedRefreshListener implements OnRefreshListener2 {
	/**
	 * Pulling up is ignored, so no further page is ever requested.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.loadOrders();
	}
	HaveAcceptedRefreshListener(HaveAcceptedAppointmentFragment fragment) {
		this.fragment = fragment;
	}
	final HaveAcceptedAppointmentFragment fragment;
}

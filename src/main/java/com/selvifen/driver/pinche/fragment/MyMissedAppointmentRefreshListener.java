/*
 * Pull-to-refresh listener for the missed-appointment list. Pulling down calls the fragment's
 * loadData.
 */
package com.selvifen.driver.pinche.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class MyMissedAppointmentRefreshListener implements OnRefreshListener2 {
	/**
	 * Empty, so pulling up triggers no loading at all.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.loadData();
	}
	MyMissedAppointmentRefreshListener(MyMissedAppointmentFragment fragment) {
		this.fragment = fragment;
	}
	final MyMissedAppointmentFragment fragment;
}

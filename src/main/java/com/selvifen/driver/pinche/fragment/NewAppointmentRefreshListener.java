package com.selvifen.driver.pinche.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.m_2;

class NewAppointmentRefreshListener implements m_2 {
	@Override
	public void b(PullToRefreshBase refreshView) {
	}

	@Override
	public void a(PullToRefreshBase refreshView) {
		fragment.loadOrders();
	}
	NewAppointmentRefreshListener(NewAppointmentFragment fragment) {
		this.fragment = fragment;
	}
	final NewAppointmentFragment fragment;
}

package com.selvifen.driver.pinche.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.m_2;

class CompletedAppointmentRefreshListener implements m_2 {
	@Override
	public void b(PullToRefreshBase refreshView) {
	}

	@Override
	public void a(PullToRefreshBase refreshView) {
		fragment.loadOrders();
	}
	CompletedAppointmentRefreshListener(CompletedAppointmentFragment fragment) {
		this.fragment = fragment;
	}
	final CompletedAppointmentFragment fragment;
}

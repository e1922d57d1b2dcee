package com.selvifen.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.m_2;

class PassengerEvaluateRefreshListener implements m_2<ScrollView> {

	final PassengerEvaluateMeFragment fragment;

	PassengerEvaluateRefreshListener(PassengerEvaluateMeFragment f) {
		fragment = f;
	}

	@Override
	public void a(PullToRefreshBase<ScrollView> refreshView) {
		fragment.loadFirstPage();
	}

	@Override
	public void b(PullToRefreshBase<ScrollView> refreshView) {
		fragment.loadNextPage();
	}
}

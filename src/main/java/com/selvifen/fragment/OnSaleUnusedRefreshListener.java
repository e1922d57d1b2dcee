package com.selvifen.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.m_2;

/**
 * 下拉刷新，上拉更多的listener
 * 
 * 
 */
class OnSaleUnusedRefreshListener implements m_2 {

	final OnSaleUnusedFragment fragment;

	OnSaleUnusedRefreshListener(OnSaleUnusedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(PullToRefreshBase refreshView) {
		fragment.page = 1;
		fragment.loadList();
	}

	@Override
	public void b(PullToRefreshBase refreshView) {
		fragment.page++;
		fragment.loadList();
	}

}

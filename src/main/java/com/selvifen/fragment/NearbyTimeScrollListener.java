/*
 * On every scroll callback, sets the list's pull modes from its item count. Below ten rows only
 * pull-down refresh is offered; otherwise pulling up is enabled too.
 */
package com.selvifen.fragment;

import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

class NearbyTimeScrollListener implements AbsListView.OnScrollListener {

	final NearbyTimeFragment fragment;

	NearbyTimeScrollListener(NearbyTimeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, 9 loaded rows give PULL_FROM_START, while 10 or more give BOTH.
		if (totalItemCount < 10) {
			fragment.refreshView.setMode(Mode.PULL_FROM_START);
		}else {
			fragment.refreshView.setMode(Mode.BOTH);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}

/*
 * Resets the pull mode of the nearby list on every scroll callback, so that pulling up to load
 * more is offered only once the list holds at least 10 items.
 */
package com.selvifen.fragment;

import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearbyScrollListener implements AbsListView.OnScrollListener {
    final NearbyDistanceFragment fragment;

    NearbyScrollListener(NearbyDistanceFragment fragment2) {
        super();
        fragment = fragment2;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: 7 items allows pull-down only, while 10 or more also allows pull-up paging.
        if (totalItemCount < 10) {
            fragment.refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            fragment.refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}

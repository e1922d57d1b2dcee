/*
 * Routes the two pull gestures of the nearby list to NearbyDistanceFragment: pulling down reloads
 * from the first page, and pulling up appends the next page.
 */
package com.selvifen.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearbyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final NearbyDistanceFragment fragment;

    NearbyRefreshListener(NearbyDistanceFragment fragment2) {
        super();
        fragment = fragment2;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadFirstPage();
    }

    /**
     * 上拉
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Reachable only while NearbyScrollListener has set the mode to BOTH.
        fragment.loadNextPage();
    }
}

/*
 * Maps the two pull gestures of FreeRideNearFragment's list to its loads. Pulling down reloads
 * from page one, and pulling up fetches the next page, which NearScrollListener allows only once
 * the list holds at least 10 items.
 */
package com.selvifen.freeride.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class NearRefreshListener implements OnRefreshListener2<ListView> {
    final FreeRideNearFragment fragment;

    NearRefreshListener(FreeRideNearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadFirstPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadNextPage();
    }
}

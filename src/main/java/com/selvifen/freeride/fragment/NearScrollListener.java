/*
 * Switches the pull mode of FreeRideNearFragment's list as it scrolls, so paging by pull-up is
 * offered only once the list is long enough.
 */
package com.selvifen.freeride.fragment;

import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearScrollListener implements AbsListView.OnScrollListener {
    final FreeRideNearFragment fragment;

    NearScrollListener(FreeRideNearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 条目不足一页时只允许下拉刷新
        if (totalItemCount < 10) {
            fragment.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            fragment.refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }
}

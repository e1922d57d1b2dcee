/*
 * Reloads FreeRideShunLuFragment's orders when the list is pulled down.
 */
package com.selvifen.freeride.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ShunLuRefreshListener implements OnRefreshListener2 {
    final FreeRideShunLuFragment fragment;

    ShunLuRefreshListener(FreeRideShunLuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.loadOrders();
    }

    /**
     * Left empty because the list's mode is PULL_FROM_START, so this pull-up callback is never
     * triggered.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }
}

/*
 * Connects the pull-to-refresh list of the shunlu screen to its loader. Pulling down calls
 * loadShunLuOrders, whose reply ShunLuLoadCallback renders.
 */
package com.selvifen.driver.pinche;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * Pull-to-refresh listener: a() reloads the list, b() does nothing.
 */
class ShunLuRefreshListener implements OnRefreshListener2 {

    final ShunLuPincheActivity activity;

    ShunLuRefreshListener(ShunLuPincheActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.loadShunLuOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

}

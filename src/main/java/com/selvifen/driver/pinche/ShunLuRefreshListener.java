package com.selvifen.driver.pinche;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.m_2;

/**
 * Pull-to-refresh listener: a() reloads the list, b() does nothing.
 */
class ShunLuRefreshListener implements m_2 {

    final ShunLuPincheActivity activity;

    ShunLuRefreshListener(ShunLuPincheActivity ctx) {
        activity = ctx;
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        activity.loadShunLuOrders();
    }

    @Override
    public void b(PullToRefreshBase refreshView) {
    }

}

package com.selvifen.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class JourneyRefreshListener implements OnRefreshListener2<ListView> {

    final DriverJourneyFragment fragment;

    JourneyRefreshListener(DriverJourneyFragment f) {
        fragment = f;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.fetchOrders();
    }
}

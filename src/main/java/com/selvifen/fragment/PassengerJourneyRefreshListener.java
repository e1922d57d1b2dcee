package com.selvifen.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.m_2;

class PassengerJourneyRefreshListener implements m_2<ListView> {

    final PassengerJourneyFragment fragment;

    PassengerJourneyRefreshListener(PassengerJourneyFragment f) {
        fragment = f;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        fragment.loadOrders();
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        fragment.loadOrdersForList();
    }
}

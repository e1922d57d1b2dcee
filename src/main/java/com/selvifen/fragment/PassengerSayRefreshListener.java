package com.selvifen.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.m_2;

class PassengerSayRefreshListener implements m_2 {

    final PassengerSayFragment fragment;

    PassengerSayRefreshListener(PassengerSayFragment f) {
        fragment = f;
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        fragment.page = 1;
        fragment.loadPage(fragment.page);
    }

    @Override
    public void b(PullToRefreshBase refreshView) {
        fragment.page++;
        fragment.loadPage(fragment.page);
    }
}

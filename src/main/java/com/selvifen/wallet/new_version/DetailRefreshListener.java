package com.selvifen.wallet.new_version;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.m_2;

class DetailRefreshListener implements m_2 < ListView > {

    final DetailOfAccountActivity activity;

    DetailRefreshListener(DetailOfAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase < ListView > refreshView) {
        activity.loadFirstPage();
    }

    @Override
    public void b(PullToRefreshBase < ListView > refreshView) {
        activity.loadNextPage();
    }
}

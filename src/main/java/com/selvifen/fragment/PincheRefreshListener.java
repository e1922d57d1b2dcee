package com.selvifen.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PincheRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final ManagePincheEvaluateFragment fragment;

    PincheRefreshListener(ManagePincheEvaluateFragment fragment2) {
        super();
        fragment = fragment2;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.loadOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }
}

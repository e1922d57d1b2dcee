package com.selvifen.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FindCarRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final ManagePincheFindCarFragment fragment;

    FindCarRefreshListener(ManagePincheFindCarFragment fragment2) {
        super();
        fragment = fragment2;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.requestOrderList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }
}

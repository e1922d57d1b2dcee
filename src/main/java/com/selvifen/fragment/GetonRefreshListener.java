/*
 * Pull-to-refresh listener for the boarding order list: pulling down asks
 * ManagePincheGetonFragment to request its order list again, and pulling up does nothing.
 */
package com.selvifen.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GetonRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final ManagePincheGetonFragment fragment;

    GetonRefreshListener(ManagePincheGetonFragment fragment2) {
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

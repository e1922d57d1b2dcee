/*
 * Drives the paging of a PassengerSayFragment. A pull-down resets fragment.page to 1 and loads it.
 * A pull-up loads the page the counter holds, which PassengerSayCallback moves forward after each
 * non-empty page.
 */
package com.selvifen.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class PassengerSayRefreshListener implements OnRefreshListener2 {

    final PassengerSayFragment fragment;

    PassengerSayRefreshListener(PassengerSayFragment f) {
        fragment = f;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.page = 1;
        fragment.loadPage(fragment.page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        fragment.loadPage(fragment.page);
    }
}

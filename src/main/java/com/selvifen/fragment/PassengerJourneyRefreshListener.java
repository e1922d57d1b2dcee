/*
 * Routes pull gestures on a journey ListView to a PassengerJourneyFragment: pulling down calls its
 * loadOrders and pulling up calls its loadOrdersForList.
 */
package com.selvifen.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class PassengerJourneyRefreshListener implements OnRefreshListener2<ListView> {

    /**
     * Fragment that both gestures call into.
     */
    final PassengerJourneyFragment fragment;

    PassengerJourneyRefreshListener(PassengerJourneyFragment f) {
        fragment = f;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadOrders();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadOrdersForList();
    }
}

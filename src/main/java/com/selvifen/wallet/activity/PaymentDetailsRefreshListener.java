/*
 * Links the list's pull gestures to the payment details screen: a pull from the top reloads the
 * list from the start. Pull-up does nothing, which matches a list mode that only allows pulling
 * from the start.
 */
package com.selvifen.wallet.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PaymentDetailsRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final PaymentDetailsActivity activity;

    PaymentDetailsRefreshListener(PaymentDetailsActivity context){
        activity = context;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.refreshPayments();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
}

package com.selvifen.wallet.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PaymentDetailsRefreshListener implements com.handmark.pulltorefresh.library.m_2 {
    final PaymentDetailsActivity activity;

    PaymentDetailsRefreshListener(PaymentDetailsActivity context){
        activity = context;
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        activity.refreshPayments();
    }

    @Override
    public void b(PullToRefreshBase refreshView) {

    }
}

/*
 * Title-bar click action for the wallet screen that starts PaymentDetailsActivity.
 */
package com.selvifen.wallet.activity;

import android.content.Intent;

import com.selvifen.activity.ClickAction;

class MyWalletDetailsClickListener implements ClickAction{
    /**
     * Serves both as the Intent's context and as the component that launches it.
     */
    final MyWalletActivity activity;

    MyWalletDetailsClickListener(MyWalletActivity context){
        activity = context;
    }

    @Override
    public void perform() {
        Intent intent = new Intent(activity, PaymentDetailsActivity.class);
        activity.startActivity(intent);
    }
}

/*
 * Right-hand title bar action on the wallet screen; performing it starts WithdrawalActivity from
 * the wallet activity without passing any extras.
 */
package com.selvifen.wallet.new_version;

import android.content.Intent;

import com.selvifen.activity.ClickAction;
import com.selvifen.wallet.activity.WithdrawalActivity;

class WalletWithdrawCallback implements ClickAction {

    final WalletActivity activity;

    WalletWithdrawCallback(WalletActivity activity){
        this.activity = activity;
    }

    @Override
    public void perform() {
        Intent intent = new Intent(activity, WithdrawalActivity.class);
        activity.startActivity(intent);
    }
}

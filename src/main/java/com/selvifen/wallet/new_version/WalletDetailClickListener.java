/*
 * Click handler for the wallet's details button; it starts DetailOfAccountActivity from the wallet
 * activity without passing any extras.
 */
package com.selvifen.wallet.new_version;

import android.content.Intent;
import android.view.View;

class WalletDetailClickListener implements View.OnClickListener {

    final WalletActivity activity;

    WalletDetailClickListener(WalletActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DetailOfAccountActivity.class);
        activity.startActivity(intent);
    }
}

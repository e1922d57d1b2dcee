/*
 * Title bar close action for the wallet screen; executing it finishes the wallet activity.
 */
package com.selvifen.wallet.new_version;

import com.selvifen.activity.FinishAction;

class WalletFinishCallback implements FinishAction {

    final WalletActivity activity;

    WalletFinishCallback(WalletActivity activity){
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.finish();
    }
}

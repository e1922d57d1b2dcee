/*
 * Back action in the title bar that onCreate installs before any tab is selected; it finishes the
 * withdrawal activity.
 */
package com.selvifen.wallet.activity;

import com.selvifen.activity.FinishAction;

class WithdrawalStartFinishCallback implements FinishAction{
    final WithdrawalActivity activity;

    WithdrawalStartFinishCallback(WithdrawalActivity context){
        activity = context;
    }
    @Override
    public void execute() {
        activity.finish();
    }
}

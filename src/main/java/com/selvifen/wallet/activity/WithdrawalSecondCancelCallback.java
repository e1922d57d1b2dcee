/*
 * Back action paired with the deposit-card tab's title bar; like the tab-0 version, it finishes
 * the whole withdrawal activity.
 */
package com.selvifen.wallet.activity;

import com.selvifen.activity.FinishAction;

class WithdrawalSecondCancelCallback implements FinishAction{
    final WithdrawalActivity activity;

    WithdrawalSecondCancelCallback(WithdrawalActivity context){
        activity = context;
    }
    @Override
    public void execute() {
        activity.finish();
    }
}

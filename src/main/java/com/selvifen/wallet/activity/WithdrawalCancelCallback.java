/*
 * Back action installed when the Alipay tab is selected; it finishes the whole withdrawal activity
 * instead of moving between tabs.
 */
package com.selvifen.wallet.activity;

import com.selvifen.activity.FinishAction;

class WithdrawalCancelCallback implements FinishAction{
    final WithdrawalActivity activity;

    WithdrawalCancelCallback(WithdrawalActivity context){
        activity = context;
    }
    @Override
    public void execute() {
        activity.finish();
    }
}

/*
 * Title-bar back action that finishes the WithdrawalApplySuccessActivity passed to its
 * constructor.
 */
package com.selvifen.wallet.activity;

import com.selvifen.activity.FinishAction;

class WithdrawalSuccessFinishCallback implements FinishAction{
    final WithdrawalApplySuccessActivity activity;

    WithdrawalSuccessFinishCallback(WithdrawalApplySuccessActivity context){
        activity = context;
    }

    @Override
    public void execute() {
        activity.finish();
    }
}

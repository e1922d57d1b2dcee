/*
 * Title-bar back action for the withdrawal rules screen that finishes the RuleOfWithDrawalActivity
 * it holds.
 */
package com.selvifen.wallet.activity;

import com.selvifen.activity.FinishAction;

class RuleOfWithDrawalFinishCallback implements FinishAction{
    final RuleOfWithDrawalActivity activity;

    RuleOfWithDrawalFinishCallback(RuleOfWithDrawalActivity context){
        activity = context;
    }

    @Override
    public void execute() {
        activity.finish();
    }
}

/*
 * Title bar close action for the account detail list; executing it finishes that activity.
 */
package com.selvifen.wallet.new_version;

import com.selvifen.activity.FinishAction;

class DetailFinishCallback implements FinishAction {

    final DetailOfAccountActivity activity;

    DetailFinishCallback(DetailOfAccountActivity activity){
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.finish();
    }
}

/*
 * Title bar close action for the single-record detail screen; executing it finishes that activity.
 */
package com.selvifen.wallet.new_version;

import com.selvifen.activity.FinishAction;

class EachDetailFinishCallback implements FinishAction {

    final EachAccountDetailActivity activity;

    EachDetailFinishCallback(EachAccountDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.finish();
    }
}

/*
 * Title-bar finish action that closes the driver order screen when the base activity's title bar
 * runs it.
 */
package com.selvifen.intercitycarpool;

import com.selvifen.activity.FinishAction;

class DriverFinishListener implements FinishAction {

    final ICDriverAcceptOrderActivity activity;
    DriverFinishListener(ICDriverAcceptOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        this.activity.finish();
    }
}

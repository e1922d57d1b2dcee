/*
 * Closes the driver progress status screen when its close action runs.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

/**
 * Finishes the driver progress status activity.
 */
class DriverProgressCloseListener implements FinishAction {

    final DriverProgressStatusActivity activity;

    DriverProgressCloseListener(DriverProgressStatusActivity ctx) {
        activity = ctx;
    }

    @Override
    public void execute() {
        activity.finish();
    }

}

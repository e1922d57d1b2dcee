/*
 * Closes the driver progress status screen when its back action runs.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

/**
 * Finishes the driver progress status activity.
 */
class DriverProgressBackListener implements FinishAction {

    final DriverProgressStatusActivity activity;

    DriverProgressBackListener(DriverProgressStatusActivity ctx) {
        activity = ctx;
    }

    @Override
    public void execute() {
        activity.finish();
    }

}

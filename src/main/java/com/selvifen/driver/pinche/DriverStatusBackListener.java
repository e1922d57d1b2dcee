/*
 * Closes the driver status list screen when its back action runs.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

/**
 * Finishes the driver status list activity.
 */
class DriverStatusBackListener implements FinishAction {

    final DriverStatusListToActivity activity;

    DriverStatusBackListener(DriverStatusListToActivity ctx) {
        activity = ctx;
    }

    @Override
    public void execute() {
        activity.finish();
    }

}

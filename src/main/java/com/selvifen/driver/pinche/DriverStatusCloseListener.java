/*
 * Closes the driver status list screen when its close action runs.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

/**
 * Finishes the driver status list activity.
 */
class DriverStatusCloseListener implements FinishAction {

    final DriverStatusListToActivity activity;

    DriverStatusCloseListener(DriverStatusListToActivity ctx) {
        activity = ctx;
    }

    @Override
    public void execute() {
        activity.finish();
    }

}

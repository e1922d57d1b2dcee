/*
 * Closes the driver accept screen when the back action runs, by finishing the activity passed in.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

/**
 * Finishes the driver accept activity.
 */
class DriverAcceptBackListener implements FinishAction {

    final DriverAcceptPincheActivity activity;

    DriverAcceptBackListener(DriverAcceptPincheActivity ctx) {
        activity = ctx;
    }

    @Override
    public void execute() {
        activity.finish();
    }

}

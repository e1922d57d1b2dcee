/*
 * Closes the driver accept screen when the close action runs, by finishing the activity passed in.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

/**
 * Finishes the driver accept activity.
 */
class DriverAcceptCloseListener implements FinishAction {

    final DriverAcceptPincheActivity activity;

    DriverAcceptCloseListener(DriverAcceptPincheActivity ctx) {
        activity = ctx;
    }

    @Override
    public void execute() {
        activity.finish();
    }

}

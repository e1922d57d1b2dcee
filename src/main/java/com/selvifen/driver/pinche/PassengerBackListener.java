/*
 * Closes the passenger prompt screen when its back action runs.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

/**
 * Finishes the prompte-about-passenger activity.
 */
class PassengerBackListener implements FinishAction {

    final PrompteAboutPassengerActivity activity;

    PassengerBackListener(PrompteAboutPassengerActivity ctx) {
        activity = ctx;
    }

    @Override
    public void execute() {
        activity.finish();
    }

}

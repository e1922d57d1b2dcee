/*
 * Finishes the passenger prompt screen when its finish action runs.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

/**
 * Finishes the prompte-about-passenger activity.
 */
class PassengerDismissListener implements FinishAction {

    final PrompteAboutPassengerActivity activity;

    PassengerDismissListener(PrompteAboutPassengerActivity ctx) {
        activity = ctx;
    }

    @Override
    public void execute() {
        activity.finish();
    }

}

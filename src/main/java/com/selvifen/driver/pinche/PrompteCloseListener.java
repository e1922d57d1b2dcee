/*
 * Closes the passenger prompt screen when its close action runs.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

/**
 * Finishes the prompte-about-passenger activity.
 */
class PrompteCloseListener implements FinishAction {

    final PrompteAboutPassengerActivity activity;

    PrompteCloseListener(PrompteAboutPassengerActivity ctx) {
        activity = ctx;
    }

    @Override
    public void execute() {
        activity.finish();
    }

}

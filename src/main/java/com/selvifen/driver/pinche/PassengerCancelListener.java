/*
 * Delegates the cancel click to the passenger screen's showCancelDialog.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.ClickAction;

/**
 * Opens the cancel dialog of the activity.
 */
class PassengerCancelListener implements ClickAction {

    final PrompteAboutPassengerActivity activity;

    PassengerCancelListener(PrompteAboutPassengerActivity ctx) {
        activity = ctx;
    }

    @Override
    public void perform() {
        activity.showCancelDialog();
    }

}

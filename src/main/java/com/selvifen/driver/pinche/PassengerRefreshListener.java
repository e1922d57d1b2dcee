package com.selvifen.driver.pinche;

import com.selvifen.activity.ClickAction;

/**
 * Opens the cancel dialog of the activity.
 */
class PassengerRefreshListener implements ClickAction {

    final PrompteAboutPassengerActivity activity;

    PassengerRefreshListener(PrompteAboutPassengerActivity ctx) {
        activity = ctx;
    }

    @Override
    public void perform() {
        activity.showCancelDialog();
    }

}

/*
 * Delegates the cancel click to the status list activity's openCancelAfterPayed, which does the
 * navigation.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.ClickAction;

/**
 * Calls openCancelAfterPayed on the driver status list activity.
 */
class DriverStatusCancelListener implements ClickAction {

    final DriverStatusListToActivity activity;

    DriverStatusCancelListener(DriverStatusListToActivity ctx) {
        activity = ctx;
    }

    @Override
    public void perform() {
        activity.openCancelAfterPayed();
    }

}

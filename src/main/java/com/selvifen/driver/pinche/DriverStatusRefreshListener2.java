package com.selvifen.driver.pinche;

import com.selvifen.activity.ClickAction;

/**
 * Calls openCancelAfterPayed on the driver status list activity.
 */
class DriverStatusRefreshListener2 implements ClickAction {

    final DriverStatusListToActivity activity;

    DriverStatusRefreshListener2(DriverStatusListToActivity ctx) {
        activity = ctx;
    }

    @Override
    public void perform() {
        activity.openCancelAfterPayed();
    }

}

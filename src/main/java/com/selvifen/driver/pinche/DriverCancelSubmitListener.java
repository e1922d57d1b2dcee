/*
 * Forwards the submit click to the cancel screen's checkAndSubmit, which holds all validation and
 * sending.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.ClickAction;

/** 调用取消拼车页的 checkAndSubmit()。 */
class DriverCancelSubmitListener implements ClickAction {

    final DriverCancelAfterPayedActivity activity;

    DriverCancelSubmitListener(DriverCancelAfterPayedActivity ctx) {
        activity = ctx;
    }

    @Override
    public void perform() {
        activity.checkAndSubmit();
    }

}

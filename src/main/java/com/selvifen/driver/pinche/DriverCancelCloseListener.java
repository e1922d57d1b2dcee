/*
 * Closes the paid-order cancel screen when its finish action runs.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

/** 关闭取消拼车页的当前Activity。 */
class DriverCancelCloseListener implements FinishAction {

    final DriverCancelAfterPayedActivity activity;

    DriverCancelCloseListener(DriverCancelAfterPayedActivity ctx) {
        activity = ctx;
    }

    @Override
    public void execute() {
        activity.finish();
    }

}

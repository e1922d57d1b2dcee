/*
 * Closes the nearby accept screen when its close action runs.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

/**
 * Finishes the nearby accept activity.
 */
class NearbyAcceptCloseListener implements FinishAction {

    final NearbyAcceptPincheActivity activity;

    NearbyAcceptCloseListener(NearbyAcceptPincheActivity ctx) {
        activity = ctx;
    }

    @Override
    public void execute() {
        activity.finish();
    }

}

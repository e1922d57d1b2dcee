/*
 * Closes the nearby accept screen when its back action runs.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

/**
 * Finishes the nearby accept activity.
 */
class NearbyAcceptBackListener implements FinishAction {

    final NearbyAcceptPincheActivity activity;

    NearbyAcceptBackListener(NearbyAcceptPincheActivity ctx) {
        activity = ctx;
    }

    @Override
    public void execute() {
        activity.finish();
    }

}

/*
 * Closes the apply impression label screen when its finish action runs, by calling finish on the
 * activity given to the constructor.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

/**
 * Finishes the apply impression label activity.
 */
class ApplyImpressionCloseListener implements FinishAction {

    final ApplyImpressionLabelActivity activity;

    ApplyImpressionCloseListener(ApplyImpressionLabelActivity ctx) {
        activity = ctx;
    }

    @Override
    public void execute() {
        activity.finish();
    }

}

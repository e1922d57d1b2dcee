/*
 * Closes the shunlu order screen when its close action runs.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

/**
 * Finishes the shunlu activity.
 */
class ShunLuCloseListener implements FinishAction {

    final ShunLuPincheActivity activity;

    ShunLuCloseListener(ShunLuPincheActivity ctx) {
        activity = ctx;
    }

    @Override
    public void execute() {
        activity.finish();
    }

}

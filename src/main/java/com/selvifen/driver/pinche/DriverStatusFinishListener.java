/*
 * Finish action that closes the DriverStatusListToActivity it was created with whenever execute is
 * called.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

class DriverStatusFinishListener implements FinishAction
{
    final DriverStatusListToActivity activity;

    DriverStatusFinishListener(DriverStatusListToActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        activity.finish();
    }
}

/*
 * Finish action that closes the ManageDriverPincheActivity it was built with whenever execute is
 * called.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

class ManageDriverFinishListener implements FinishAction
{
    final ManageDriverPincheActivity activity;

    ManageDriverFinishListener(ManageDriverPincheActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        activity.finish();
    }
}

/*
 * Finish action that closes the AllEvaluateActivity it was built with each time execute runs.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

class AllEvaluateFinishListener implements FinishAction
{
    final AllEvaluateActivity activity;

    AllEvaluateFinishListener(AllEvaluateActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        activity.finish();
    }
}

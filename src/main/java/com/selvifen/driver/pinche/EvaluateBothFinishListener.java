/*
 * Finish action that closes the EvaluateBothInDriverActiivity it was built with whenever execute
 * is called.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

class EvaluateBothFinishListener implements FinishAction
{
    final EvaluateBothInDriverActiivity activity;

    EvaluateBothFinishListener(EvaluateBothInDriverActiivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        activity.finish();
    }
}

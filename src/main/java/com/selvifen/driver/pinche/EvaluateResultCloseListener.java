/*
 * Finish action that closes the EvaluateResultInDriverActivity it was built with whenever execute
 * is called.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

class EvaluateResultCloseListener implements FinishAction
{
    final EvaluateResultInDriverActivity activity;

    EvaluateResultCloseListener(EvaluateResultInDriverActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        activity.finish();
    }
}

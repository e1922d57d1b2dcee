/*
 * Finish action that closes the EvaluateResultInDriverActivity it holds each time execute is
 * called.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

class EvaluateResultFinishListener implements FinishAction
{
    final EvaluateResultInDriverActivity activity;

    EvaluateResultFinishListener(EvaluateResultInDriverActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        activity.finish();
    }
}

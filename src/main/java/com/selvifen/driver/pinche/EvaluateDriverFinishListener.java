/*
 * Finish action that closes the EvaluateDriverOrPassengerActivity it holds each time execute is
 * called.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

class EvaluateDriverFinishListener implements FinishAction
{
    final EvaluateDriverOrPassengerActivity activity;

    EvaluateDriverFinishListener(EvaluateDriverOrPassengerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        activity.finish();
    }
}

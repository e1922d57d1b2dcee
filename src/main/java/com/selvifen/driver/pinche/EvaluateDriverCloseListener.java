/*
 * Finish action that closes the EvaluateDriverOrPassengerActivity it was built with whenever
 * execute is called.
 */
package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

class EvaluateDriverCloseListener implements FinishAction
{
    final EvaluateDriverOrPassengerActivity activity;

    EvaluateDriverCloseListener(EvaluateDriverOrPassengerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        activity.finish();
    }
}

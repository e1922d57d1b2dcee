/*
 * Dialog listener whose confirm sets result code 110 on the evaluation activity. It does not
 * finish the activity; the caller receives the code only once it finishes.
 */
package com.selvifen.driver.pinche;

import com.selvifen.view.OnDialogActionListener;

class EvaluateSetResultListener implements OnDialogActionListener
{
    final EvaluateDriverOrPassengerActivity activity;

    EvaluateSetResultListener(EvaluateDriverOrPassengerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        activity.setResult(110);
    }
}

/*
 * Dialog callback that, on confirm, selects five stars and updates the hint. Cancel changes
 * nothing.
 */
package com.selvifen.driver.pinche;

import com.selvifen.view.DialogCallback;

class EvaluateStarSetListener implements DialogCallback
{
    final EvaluateDriverOrPassengerActivity activity;

    EvaluateStarSetListener(EvaluateDriverOrPassengerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        int numStars = 5;
        activity.ratingBar.setNumSelected(numStars);
        // The same count goes to the bar and the hint, so both show 5.
        activity.showScoreHint(numStars);
    }

    @Override
    public void onCancel()
    {
    }
}

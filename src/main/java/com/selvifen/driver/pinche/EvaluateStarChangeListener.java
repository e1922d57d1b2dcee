/*
 * Forwards every value reported by the star control to showScoreHint, keeping the hint text in
 * step with the rating.
 */
package com.selvifen.driver.pinche;

import com.selvifen.view.IntValueListener;

class EvaluateStarChangeListener implements IntValueListener
{
    final EvaluateDriverOrPassengerActivity activity;

    EvaluateStarChangeListener(EvaluateDriverOrPassengerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onValue(int v)
    {
        activity.showScoreHint(v);
    }
}

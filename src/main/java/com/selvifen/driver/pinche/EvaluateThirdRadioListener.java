/*
 * Turns the third radio group's choice into "1" or "0" and writes it to both rebookValueDriver and
 * rebookValue.
 */
package com.selvifen.driver.pinche;

import android.widget.RadioGroup;

class EvaluateThirdRadioListener implements RadioGroup.OnCheckedChangeListener
{
    final EvaluateDriverOrPassengerActivity activity;

    EvaluateThirdRadioListener(EvaluateDriverOrPassengerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {

        // Any other checked id, including -1 after a clear, keeps both rebook values unchanged.
        if (activity.rebookYesButton.getId() == checkedId)
        {
            activity.rebookValueDriver = "1";
            activity.rebookValue = "1";
        } else if (activity.rebookNoButton.getId() == checkedId)
        {
            activity.rebookValueDriver = "0";
            activity.rebookValue = "0";
        }
    }
}

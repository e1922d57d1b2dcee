/*
 * Turns the second radio group's choice into "1" or "0" and stores that value in both
 * punctualValueDriver and politeValueDriver.
 */
package com.selvifen.driver.pinche;

import android.widget.RadioGroup;

class EvaluateSecondRadioListener implements RadioGroup.OnCheckedChangeListener
{
    final EvaluateDriverOrPassengerActivity activity;

    EvaluateSecondRadioListener(EvaluateDriverOrPassengerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Ids other than the polite yes and no buttons, such as -1 on clear, leave both fields as
        // they were.
        if (activity.politeYesButton.getId() == checkedId)
        {
            activity.punctualValueDriver = "1";
            activity.politeValueDriver = "1";
        } else if (activity.politeNoButton.getId() == checkedId)
        {
            activity.punctualValueDriver = "0";
            activity.politeValueDriver = "0";
        }
    }
}

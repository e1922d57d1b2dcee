/*
 * Turns the first radio group's choice into the string flags "1" or "0" and writes the same value
 * to both politeValue and punctualValue.
 */
package com.selvifen.driver.pinche;

import android.widget.RadioGroup;

class EvaluateFirstRadioListener implements RadioGroup.OnCheckedChangeListener
{
    final EvaluateDriverOrPassengerActivity activity;

    EvaluateFirstRadioListener(EvaluateDriverOrPassengerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {

        // Any other id, such as -1 when the group is cleared, matches neither branch and keeps the
        // previous values.
        if (activity.punctualYesButton.getId() == checkedId)
        {
            activity.politeValue = "1";
            activity.punctualValue = "1";
        } else if (activity.punctualNoButton.getId() == checkedId)
        {
            activity.politeValue = "0";
            activity.punctualValue = "0";
        }
    }
}

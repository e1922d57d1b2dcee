package com.selvifen.driver.pinche;

import com.selvifen.activity.FinishAction;

/**
 * Title-bar action that closes MyMissedAppointmentActivity.
 */
class MyMissedFinishListener implements FinishAction
{
    final MyMissedAppointmentActivity activity;

    MyMissedFinishListener(MyMissedAppointmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void execute()
    {
        activity.finish();
    }
}

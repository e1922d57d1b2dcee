/*
 * Click action that opens MyMissedAppointmentActivity from the driver management screen, passing
 * no extras.
 */
package com.selvifen.driver.pinche;

import android.content.Intent;

import com.selvifen.activity.ClickAction;

class ManageDriverMissedListener implements ClickAction
{
    final ManageDriverPincheActivity activity;

    ManageDriverMissedListener(ManageDriverPincheActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void perform()
    {
        Intent intent = new Intent(activity, MyMissedAppointmentActivity.class);
        activity.startActivity(intent);
    }
}

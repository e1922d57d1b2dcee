/*
 * Handler callback that asks the activity's currently tracked fragment to load its data whenever a
 * message arrives.
 */
package com.selvifen.driver.pinche;

import android.os.Handler;
import android.os.Message;

class ManageDriverMessageHandler implements Handler.Callback
{
    final ManageDriverPincheActivity activity;

    ManageDriverMessageHandler(ManageDriverPincheActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        if (activity.currentBaseFragment != null)
        {
            activity.currentBaseFragment.loadData();
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}

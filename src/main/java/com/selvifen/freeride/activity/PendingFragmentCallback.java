/*
 * Handler callback that runs loadData on the fragment FreeRidePagerAdapter marked as first
 * selected, if there is one.
 */
package com.selvifen.freeride.activity;

import android.os.Handler;
import android.os.Message;

class PendingFragmentCallback implements Handler.Callback {
    final FreeRideActivity activity;

    PendingFragmentCallback(FreeRideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (activity.selectedFragment != null) {
            activity.selectedFragment.loadData();
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}

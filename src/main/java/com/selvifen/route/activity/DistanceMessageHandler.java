/*
 * Handler that stores the Double carried by messages whose what code is 40 into the activity's
 * distance field; it ignores all other messages.
 */
package com.selvifen.route.activity;

import android.os.Handler;
import android.os.Message;

class DistanceMessageHandler extends Handler {

    final DriverReleaseRouteActivity activity;

    DistanceMessageHandler(DriverReleaseRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 40) {
            activity.distance = (Double) msg.obj;
        }
    }
}

/*
 * Receives the computed route distance as a Double in message 40 and stores it in routeDistance.
 * Unless the distance is zero, it then requests a price for that distance and the start and end
 * coordinates.
 */
package com.selvifen.route.activity;

import android.os.Handler;
import android.os.Message;

class PassengerReleaseDistanceHandler extends Handler {

        final PassengerReleaseRouteActivity activity;

        PassengerReleaseDistanceHandler(PassengerReleaseRouteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 40) {
                // msg.obj must be a Double; a null would throw when unboxed.
                activity.routeDistance = (Double) msg.obj;
                if (activity.routeDistance != 0d) {
                    activity.requestPrice(activity.routeDistance, activity.startAddress.getLatitude(),
                            activity.startAddress.getLongitude(), activity.endAddress.getLatitude(), activity.endAddress.getLongitude());
                }
            }
        }
    }

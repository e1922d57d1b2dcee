/*
 * Applies the carpool toggle. The choice is stored in carpoolChecked; displayPrice switches to
 * sumPrice when carpooling and to price otherwise, and carpoolText is updated to match.
 */
package com.selvifen.route.activity;

import com.selvifen.view.BoolCallback;

class PassengerReleaseCarpoolListener implements BoolCallback {

        final PassengerReleaseRouteActivity activity;

        PassengerReleaseCarpoolListener(PassengerReleaseRouteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean yes) {
            activity.carpoolChecked = yes;
            if (activity.carpoolChecked) {
                activity.displayPrice = activity.sumPrice;
                activity.carpoolText.setText("愿意合乘");
            } else {
                activity.displayPrice = activity.price;
                activity.carpoolText.setText("不愿合乘");
            }
        }

    }

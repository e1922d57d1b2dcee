/*
 * Stores the chosen passenger count in personCount and shows it through setInfoText under the
 * person_sum key; for 3, the shown text is 3 followed by a fixed suffix.
 */
package com.selvifen.route.activity;

import com.selvifen.view.OnNumberSelectedListener;

class PassengerReleasePersonListener implements OnNumberSelectedListener {

        final PassengerReleaseRouteActivity activity;

        PassengerReleasePersonListener(PassengerReleaseRouteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNumberSelected(int num) {
            activity.personCount = num;
            activity.setInfoText(false, num + "人乘", "person_sum");
        }

    }

/*
 * Stores the picked departure time string in startOffTime and shows the description DateUtil
 * produces for it in startTimeText.
 */
package com.selvifen.route.activity;

import com.selvifen.util.DateUtil;
import com.selvifen.view.OnTimeSelectedListener;

class PassengerReleaseTimeListener implements OnTimeSelectedListener {

        final PassengerReleaseRouteActivity activity;

        PassengerReleaseTimeListener(PassengerReleaseRouteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTimeSelected(String time) {
            activity.startOffTime = time;
            activity.startTimeText.setText(DateUtil.getDateDescription(time));
        }

    }

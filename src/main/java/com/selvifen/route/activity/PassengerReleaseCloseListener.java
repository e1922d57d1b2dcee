/*
 * Finish action for the route-release screen that closes the activity when executed.
 */
package com.selvifen.route.activity;

import com.selvifen.activity.FinishAction;

class PassengerReleaseCloseListener implements FinishAction {

        final PassengerReleaseRouteActivity activity;

        PassengerReleaseCloseListener(PassengerReleaseRouteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void execute() {
            activity.finish();
        }

    }

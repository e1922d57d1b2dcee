/*
 * Dialog listener for the route-release screen; onConfirm has an empty body, so confirming runs no
 * action here.
 */
package com.selvifen.route.activity;

import com.selvifen.view.OnDialogActionListener;

class PassengerReleaseActionListener implements OnDialogActionListener {

        final PassengerReleaseRouteActivity activity;

        PassengerReleaseActionListener(PassengerReleaseRouteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
        }

    }

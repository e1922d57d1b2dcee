/*
 * Finish action for the passenger-management screen that closes the activity when executed.
 */
package com.selvifen.route.activity;

import com.selvifen.activity.FinishAction;

class ManagePassengerCloseListener implements FinishAction {

        final ManagePassengerPincheActivity activity;

        ManagePassengerCloseListener(ManagePassengerPincheActivity activity) {
            this.activity = activity;
        }

        @Override
        public void execute() {
            activity.finish();
        }

    }

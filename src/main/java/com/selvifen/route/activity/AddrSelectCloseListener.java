/*
 * Finish action for the address-selection screen: executing it closes the activity and sets no
 * result itself.
 */
package com.selvifen.route.activity;

import com.selvifen.activity.FinishAction;

class AddrSelectCloseListener implements FinishAction {

        final AddrSelectActivity activity;

        AddrSelectCloseListener(AddrSelectActivity activity) {
            this.activity = activity;
        }

        @Override
        public void execute() {
            activity.finish();
        }

    }

package com.selvifen.driver.pinche;

import com.selvifen.view.OnDialogActionListener;

/**
 * Dialog action listener that calls grabRoute on the activity.
 */
class NearbyAcceptGrabListener implements OnDialogActionListener {

    final NearbyAcceptPincheActivity activity;

    NearbyAcceptGrabListener(NearbyAcceptPincheActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onConfirm() {
        activity.grabRoute();
    }

}

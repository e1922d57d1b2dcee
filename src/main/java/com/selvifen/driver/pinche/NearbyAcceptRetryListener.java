package com.selvifen.driver.pinche;

import com.selvifen.view.OnDialogActionListener;

/**
 * Dialog action listener that calls grabRoute on the activity.
 */
class NearbyAcceptRetryListener implements OnDialogActionListener {

    final NearbyAcceptPincheActivity activity;

    NearbyAcceptRetryListener(NearbyAcceptPincheActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onCancel() {
        activity.grabRoute();
    }

}

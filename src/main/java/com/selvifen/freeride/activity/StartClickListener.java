/*
 * Start button: keeps the intro flag true, so FreeRideActivity will open the intro again next
 * time, then closes the intro.
 */
package com.selvifen.freeride.activity;

import android.view.View;

class StartClickListener implements View.OnClickListener {
    final FreeRideIntroActivity activity;

    StartClickListener(FreeRideIntroActivity freeRideIntroActivity) {
        activity = freeRideIntroActivity;
    }

    @Override
    public void onClick(View v) {
        activity.prefs.putBoolean("display_sfc_floating", true);
        activity.finish();

    }
}

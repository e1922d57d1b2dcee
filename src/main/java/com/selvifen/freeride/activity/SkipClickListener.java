/*
 * Skip button: records that the intro should not be shown again, so FreeRideActivity stops opening
 * it, then closes the intro.
 */
package com.selvifen.freeride.activity;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final FreeRideIntroActivity activity;

    SkipClickListener(FreeRideIntroActivity freeRideIntroActivity) {
        activity = freeRideIntroActivity;
    }

    @Override
    public void onClick(View v) {

        activity.prefs.putBoolean("display_sfc_floating", false);
        activity.finish();
    }
}

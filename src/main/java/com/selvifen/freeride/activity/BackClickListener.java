/*
 * Title-bar back button handler that closes FreeRideActivity.
 */
package com.selvifen.freeride.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final FreeRideActivity activity;

    BackClickListener(FreeRideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

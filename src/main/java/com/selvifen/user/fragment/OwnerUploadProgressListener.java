/*
 * Drives the driver progress bar and its hint on the owner fragment in the same start, update and
 * end sequence as the travel listener. Start shows the hint at zero, updates set the given value,
 * and end resets the bar and hides the hint.
 */
package com.selvifen.user.fragment;

import android.view.View;
import com.selvifen.util.ProgressBarListener;

class OwnerUploadProgressListener implements ProgressBarListener {
    OwnerUploadProgressListener(MineOwnerFragment mineOwnerFragment) {
        this.owner = mineOwnerFragment;
    }

    @Override
    public void onProgressEnd() {
        this.owner.driverProgress.setProgress(0);
        // INVISIBLE keeps the hint's space in the layout, so surrounding views do not shift
        // between uploads.
        this.owner.driverUploadHint.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onProgressStart() {
        this.owner.driverUploadHint.setVisibility(View.VISIBLE);
        this.owner.driverProgress.setProgress(0);
    }

    @Override
    public void onProgressUpdate(int progress) {
        // The hint is also shown on every update, so progress stays visible even if
        // onProgressStart did not run first.
        this.owner.driverUploadHint.setVisibility(View.VISIBLE);
        this.owner.driverProgress.setProgress(progress);
    }

    final MineOwnerFragment owner;
}

/*
 * Drives the travel progress bar and its hint on the owner fragment during an upload. Start shows
 * the hint with the bar at zero, and each update shows the hint and sets the bar to the given
 * value. End resets the bar to zero and hides the hint, so the next upload starts from an empty
 * bar.
 */
package com.selvifen.user.fragment;

import android.view.View;
import com.selvifen.util.ProgressBarListener;

class OwnerUploadBarListener implements ProgressBarListener {
    OwnerUploadBarListener(MineOwnerFragment mineOwnerFragment) {
        this.owner = mineOwnerFragment;
    }

    @Override
    public void onProgressEnd() {
        this.owner.travelProgress.setProgress(0);
        // INVISIBLE keeps the hint's space in the layout, unlike GONE, so surrounding views do not
        // shift as uploads start and end.
        this.owner.travelUploadHint.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onProgressStart() {
        this.owner.travelUploadHint.setVisibility(View.VISIBLE);
        this.owner.travelProgress.setProgress(0);
    }

    @Override
    public void onProgressUpdate(int progress) {
        // The hint is also shown on every update, so progress stays visible even if
        // onProgressStart did not run first.
        this.owner.travelUploadHint.setVisibility(View.VISIBLE);
        this.owner.travelProgress.setProgress(progress);
    }

    final MineOwnerFragment owner;
}

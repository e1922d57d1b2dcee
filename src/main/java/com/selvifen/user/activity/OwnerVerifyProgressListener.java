/*
 * Shows driver card upload progress on OwnerVerifyActivity: driverCardLoading holds the progress
 * value, and driverCardHint is visible while an upload runs.
 */
package com.selvifen.user.activity;

import android.view.View;
import com.selvifen.util.ProgressBarListener;

class OwnerVerifyProgressListener implements ProgressBarListener {
    final OwnerVerifyActivity activity;

    OwnerVerifyProgressListener(OwnerVerifyActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.util.ProgressBarListener
    public void onProgressStart() {
        this.activity.driverCardHint.setVisibility(View.VISIBLE);
        this.activity.driverCardLoading.setProgress(0);
    }

    @Override // com.selvifen.util.ProgressBarListener
    public void onProgressUpdate(int p) {
        // Visibility is set again on every update, so the hint shows even if no start call came
        // first.
        this.activity.driverCardHint.setVisibility(View.VISIBLE);
        this.activity.driverCardLoading.setProgress(p);
    }

    @Override // com.selvifen.util.ProgressBarListener
    public void onProgressEnd() {
        // The bar is reset to 0 and the hint is made INVISIBLE, which keeps its space in the
        // layout.
        this.activity.driverCardLoading.setProgress(0);
        this.activity.driverCardHint.setVisibility(View.INVISIBLE);
    }
}

/*
 * Shows travel card upload progress on OwnerVerifyActivity: travelCardLoading holds the progress
 * value, and travelCardHint is visible while the upload runs.
 */
package com.selvifen.user.activity;

import android.view.View;
import com.selvifen.util.ProgressBarListener;

class OwnerVerifyUploadProgressListener implements ProgressBarListener {
    final OwnerVerifyActivity activity;

    OwnerVerifyUploadProgressListener(OwnerVerifyActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.util.ProgressBarListener
    public void onProgressStart() {
        this.activity.travelCardHint.setVisibility(View.VISIBLE);
        this.activity.travelCardLoading.setProgress(0);
    }

    @Override // com.selvifen.util.ProgressBarListener
    public void onProgressUpdate(int p) {
        // The hint is made visible again on each update, so it appears even when no start call
        // arrived.
        this.activity.travelCardHint.setVisibility(View.VISIBLE);
        this.activity.travelCardLoading.setProgress(p);
    }

    @Override // com.selvifen.util.ProgressBarListener
    public void onProgressEnd() {
        // The end resets the bar to 0 and hides the hint with INVISIBLE, which keeps its layout
        // space.
        this.activity.travelCardLoading.setProgress(0);
        this.activity.travelCardHint.setVisibility(View.INVISIBLE);
    }
}

package com.selvifen.user.activity;

import com.selvifen.util.ProgressVisibilityListener;

class OwnerVerifyProgressListener implements ProgressVisibilityListener {
    final OwnerVerifyActivity activity;

    OwnerVerifyProgressListener(OwnerVerifyActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.util.ProgressVisibilityListener
    public void showProgress() {
        this.activity.driverCardHint.setVisibility(0);
        this.activity.driverCardLoading.setProgress(0);
    }

    @Override // com.selvifen.util.ProgressVisibilityListener
    public void setProgress(int p) {
        this.activity.driverCardHint.setVisibility(0);
        this.activity.driverCardLoading.setProgress(p);
    }

    @Override // com.selvifen.util.ProgressVisibilityListener
    public void hideProgress() {
        this.activity.driverCardLoading.setProgress(0);
        this.activity.driverCardHint.setVisibility(4);
    }
}

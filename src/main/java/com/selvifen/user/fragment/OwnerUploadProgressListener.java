package com.selvifen.user.fragment;

import com.selvifen.util.ProgressBarListener;

class OwnerUploadProgressListener implements ProgressBarListener {
    OwnerUploadProgressListener(MineOwnerFragment mineOwnerFragment) {
        this.owner = mineOwnerFragment;
    }

    @Override
    public void onProgressEnd() {
        this.owner.driverProgress.setProgress(0);
        this.owner.driverUploadHint.setVisibility(4);
    }

    @Override
    public void onProgressStart() {
        this.owner.driverUploadHint.setVisibility(0);
        this.owner.driverProgress.setProgress(0);
    }

    @Override
    public void onProgressUpdate(int progress) {
        this.owner.driverUploadHint.setVisibility(0);
        this.owner.driverProgress.setProgress(progress);
    }

    final MineOwnerFragment owner;
}

/*
 * Stores a finished card photo upload on OwnerVerifyActivity. The remote and local paths go into
 * the matching fields, and the saved image is then shown. Failed uploads are ignored.
 */
package com.selvifen.user.activity;

import com.selvifen.util.InputResultCallback;
import com.selvifen.util.SharedPrefs;

class OwnerVerifyUploadListener implements InputResultCallback {
    final OwnerVerifyActivity activity;

    OwnerVerifyUploadListener(OwnerVerifyActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.util.InputResultCallback
    public void onUploadFailed() {
    }

    @Override // com.selvifen.util.InputResultCallback
    public void onUploadResult(String path, int requestCode, String localPath) {
        // The slot is chosen from currentWhosUpload in SharedPrefs, not from requestCode, so that
        // value must be written before the upload finishes. A value of 2 fills the driver card
        // fields, 3 fills the travel card fields, and any other value changes nothing.
        int n = SharedPrefs.getInstance(this.activity.context).getInt("currentWhosUpload");
        switch (n) {
            case 2:
                this.activity.driverPhotoPath = path;
                this.activity.savedDriverPath = localPath;
                this.activity.showSavedDriverImage();
                return;
            case 3:
                this.activity.travelPhotoPath = path;
                this.activity.savedTravelPath = localPath;
                this.activity.showSavedTravelImage();
                return;
            default:
                return;
        }
    }
}

/*
 * Receives the outcome of an image upload started from LookIDPhotoActivity and routes it by
 * request code. For codes 2, 3 and 5, the remote path is stored in the activity's prefs and an
 * event carrying the remote and local paths is posted on the EventBus. The activity then closes
 * with RESULT_OK. Any other code, and every failed upload, is ignored.
 */
package com.selvifen.user.activity;

import android.app.Activity;

import com.selvifen.user.model.CarPicEvent;
import com.selvifen.user.model.VerifyOwner;
import com.selvifen.util.InputResultCallback;
import com.selvifen.util.LogUtil2;

class LookIDPhotoUploadResultListener implements InputResultCallback {
    final LookIDPhotoActivity activity;

    LookIDPhotoUploadResultListener(LookIDPhotoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.util.InputResultCallback
    public void onUploadFailed() {
    }

    @Override // com.selvifen.util.InputResultCallback
    public void onUploadResult(String path, int requestCode, String localPath) {
        LogUtil2.log("==", "个人信息requestcode" + requestCode);
        // Code 2 writes drivercard_pic and posts a VerifyOwner with the driver card flag set. Code
        // 3 writes travelcard_pic with the travel card flag. Code 5 writes car_pic and posts a
        // CarPicEvent with the local path first.
        switch (requestCode) {
            case 2:
                this.activity.prefs.putString("drivercard_pic", path);
                de.greenrobot.event.EventBus.getDefault().post(new VerifyOwner(true, false, path, localPath));
                // The result must be set before finish so that the starting activity receives
                // RESULT_OK.
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                return;
            case 3:
                this.activity.prefs.putString("travelcard_pic", path);
                de.greenrobot.event.EventBus.getDefault().post(new VerifyOwner(false, true, path, localPath));
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                return;
            case 5:
                this.activity.prefs.putString("car_pic", path);
                de.greenrobot.event.EventBus.getDefault().post(new CarPicEvent(localPath, path));
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}

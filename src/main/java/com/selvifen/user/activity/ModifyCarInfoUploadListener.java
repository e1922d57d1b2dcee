/*
 * Turns finished image uploads in ModifyCarInfoActivity into EventBus events chosen by request
 * code. The activity stays open, and prefs are not touched. Upload failures are ignored.
 */
package com.selvifen.user.activity;

import com.selvifen.user.model.CarPicEvent;
import com.selvifen.user.model.UploadEvent;
import com.selvifen.user.model.VerifyOwner;
import com.selvifen.util.InputResultCallback;
import com.selvifen.util.LogUtil2;

class ModifyCarInfoUploadListener implements InputResultCallback {
    final ModifyCarInfoActivity activity;

    ModifyCarInfoUploadListener(ModifyCarInfoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.util.InputResultCallback
    public void onUploadFailed() {
    }

    @Override // com.selvifen.util.InputResultCallback
    public void onUploadResult(String path, int requestCode, String localPath) {
        LogUtil2.log("==", "个人信息requestcode" + requestCode);
        // Codes 2 and 3 post a VerifyOwner with the driver card or travel card flag set. Code 4
        // posts an UploadEvent and code 5 a CarPicEvent, both with the local path first. Other
        // codes post nothing.
        switch (requestCode) {
            case 2:
                de.greenrobot.event.EventBus.getDefault().post(new VerifyOwner(true, false, path, localPath));
                return;
            case 3:
                de.greenrobot.event.EventBus.getDefault().post(new VerifyOwner(false, true, path, localPath));
                return;
            case 4:
                de.greenrobot.event.EventBus.getDefault().post(new UploadEvent(localPath, path));
                return;
            case 5:
                de.greenrobot.event.EventBus.getDefault().post(new CarPicEvent(localPath, path));
                return;
            default:
                return;
        }
    }
}

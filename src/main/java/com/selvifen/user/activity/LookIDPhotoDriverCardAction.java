/*
 * Click action for the driver card slot of LookIDPhotoActivity: it calls
 * AppUtils2.showUploadImageDialog with that activity's fragment manager and the strings
 * "driverCard" and "driverCardFragmentDialog".
 */
package com.selvifen.user.activity;

import com.selvifen.activity.ClickAction;
import com.selvifen.util.AppUtils2;

class LookIDPhotoDriverCardAction implements ClickAction {
    final LookIDPhotoActivity activity;

    LookIDPhotoDriverCardAction(LookIDPhotoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.ClickAction
    public void perform() {
        AppUtils2.showUploadImageDialog(this.activity.getSupportFragmentManager(), "driverCard", "driverCardFragmentDialog");
    }
}

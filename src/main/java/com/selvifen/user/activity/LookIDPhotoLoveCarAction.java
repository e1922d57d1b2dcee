/*
 * Click action for the car photo slot of LookIDPhotoActivity: it calls
 * AppUtils2.showUploadImageDialog with that activity's fragment manager and the strings "loveCar"
 * and "loveCarFragmentDialog".
 */
package com.selvifen.user.activity;

import com.selvifen.activity.ClickAction;
import com.selvifen.util.AppUtils2;

class LookIDPhotoLoveCarAction implements ClickAction {
    final LookIDPhotoActivity activity;

    LookIDPhotoLoveCarAction(LookIDPhotoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.ClickAction
    public void perform() {
        AppUtils2.showUploadImageDialog(this.activity.getSupportFragmentManager(), "loveCar", "loveCarFragmentDialog");
    }
}

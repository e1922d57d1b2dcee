/*
 * Click action for the travel card slot of LookIDPhotoActivity: it calls
 * AppUtils2.showUploadImageDialog with that activity's fragment manager and the strings
 * "travelCard" and "travelCardFragmentDialog".
 */
package com.selvifen.user.activity;

import com.selvifen.activity.ClickAction;
import com.selvifen.util.AppUtils2;

class LookIDPhotoTravelCardAction implements ClickAction {
    final LookIDPhotoActivity activity;

    LookIDPhotoTravelCardAction(LookIDPhotoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.ClickAction
    public void perform() {
        AppUtils2.showUploadImageDialog(this.activity.getSupportFragmentManager(), "travelCard", "travelCardFragmentDialog");
    }
}

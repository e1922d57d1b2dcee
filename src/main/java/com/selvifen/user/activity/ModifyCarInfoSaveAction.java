/*
 * Save action that picks the request by the isFrom value of the source car info: 0 calls
 * submitCarInfo, 1 calls saveCarInfo, and any other value does nothing.
 */
package com.selvifen.user.activity;

import com.selvifen.view.ActionCallback;

class ModifyCarInfoSaveAction implements ActionCallback {
    final ModifyCarInfoActivity activity;

    ModifyCarInfoSaveAction(ModifyCarInfoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.view.ActionCallback
    public void invoke() {
        if (this.activity.sourceCarInfo.getIsFrom() == 0) {
            this.activity.submitCarInfo();
        } else if (this.activity.sourceCarInfo.getIsFrom() == 1) {
            this.activity.saveCarInfo();
        }
    }
}

/*
 * Finish action that ends the owning LookIDPhotoActivity. It does not set a result, so the caller
 * gets whatever result was set earlier.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.FinishAction;

class LookIDPhotoFinishAction implements FinishAction {
    final LookIDPhotoActivity activity;

    LookIDPhotoFinishAction(LookIDPhotoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.FinishAction
    public void execute() {
        this.activity.finish();
    }
}

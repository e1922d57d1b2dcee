/*
 * Finish action that closes the owning LookIDPhotoActivity with a plain finish call and sets no
 * result code itself.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.FinishAction;

class LookIDPhotoExitAction implements FinishAction {
    final LookIDPhotoActivity activity;

    LookIDPhotoExitAction(LookIDPhotoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.FinishAction
    public void execute() {
        this.activity.finish();
    }
}

/*
 * Finish action that closes the owning OwnerVerifyActivity with a plain finish call and sets no
 * result itself.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.FinishAction;

class OwnerVerifyFinishAction implements FinishAction {
    final OwnerVerifyActivity activity;

    OwnerVerifyFinishAction(OwnerVerifyActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.FinishAction
    public void execute() {
        this.activity.finish();
    }
}

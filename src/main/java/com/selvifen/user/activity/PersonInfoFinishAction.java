/*
 * Finish action that closes the owning PersonInfoActivity with a plain finish call and sets no
 * result itself.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.FinishAction;

class PersonInfoFinishAction implements FinishAction {
    final PersonInfoActivity activity;

    PersonInfoFinishAction(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.FinishAction
    public void execute() {
        this.activity.finish();
    }
}

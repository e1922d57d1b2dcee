package com.selvifen.user.activity;

import com.selvifen.activity.ClickAction;

class PersonInfoNextStepAction implements ClickAction {
    final PersonInfoActivity activity;

    PersonInfoNextStepAction(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.ClickAction
    public void perform() {
        this.activity.showReviewPendingDialog();
    }
}

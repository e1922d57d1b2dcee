package com.selvifen.user.activity;

import com.selvifen.activity.ClickAction;

class PersonInfoReloadAction implements ClickAction {
    final PersonInfoActivity activity;

    PersonInfoReloadAction(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.ClickAction
    public void perform() {
        this.activity.showReviewPendingDialog();
    }
}

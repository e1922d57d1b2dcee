package com.selvifen.user.activity;

import com.selvifen.activity.ClickAction;

class PersonInfoRefreshAction implements ClickAction {
    final PersonInfoActivity activity;

    PersonInfoRefreshAction(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.ClickAction
    public void perform() {
        this.activity.showReviewPendingDialog();
    }
}

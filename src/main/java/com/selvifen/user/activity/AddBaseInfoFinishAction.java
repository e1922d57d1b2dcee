/*
 * Click action that forwards a tap to the owning AddBaseInfoActivity, which then saves the profile
 * through its saveProfile method.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.ClickAction;

class AddBaseInfoFinishAction implements ClickAction {
    final AddBaseInfoActivity activity;

    AddBaseInfoFinishAction(AddBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.ClickAction
    public void perform() {
        this.activity.saveProfile();
    }
}

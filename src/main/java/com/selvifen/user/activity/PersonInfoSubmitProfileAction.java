/*
 * Click action that calls submitProfile on personInfoFragment. The fragment must already be set
 * when the action runs.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.ClickAction;

class PersonInfoSubmitProfileAction implements ClickAction {
    final PersonInfoActivity activity;

    PersonInfoSubmitProfileAction(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.ClickAction
    public void perform() {
        this.activity.personInfoFragment.submitProfile();
    }
}

/*
 * Save action that has personInfoFragment submit the profile. When the fragment is null, the tap
 * does nothing.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.ClickAction;

class PersonInfoSaveAction implements ClickAction {
    final PersonInfoActivity activity;

    PersonInfoSaveAction(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.ClickAction
    public void perform() {
        if (this.activity.personInfoFragment != null) {
            this.activity.personInfoFragment.submitProfile();
        }
    }
}

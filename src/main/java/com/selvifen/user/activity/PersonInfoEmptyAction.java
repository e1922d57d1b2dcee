/*
 * Tip confirm handler whose confirm does nothing, so confirming makes no change to
 * PersonInfoActivity.
 */
package com.selvifen.user.activity;

import com.selvifen.view.TipsActionListener;

class PersonInfoEmptyAction implements TipsActionListener {
    final PersonInfoActivity activity;

    PersonInfoEmptyAction(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.view.TipsActionListener
    public void confirm() {
    }
}

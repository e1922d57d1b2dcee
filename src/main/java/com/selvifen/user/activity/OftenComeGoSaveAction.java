/*
 * Click action that asks OftenComeGoActivity to store its selected places through
 * savePlacesIfNeeded.
 */
package com.selvifen.user.activity;

import com.selvifen.activity.ClickAction;

class OftenComeGoSaveAction implements ClickAction {
    final OftenComeGoActivity activity;

    OftenComeGoSaveAction(OftenComeGoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.ClickAction
    public void perform() {
        this.activity.savePlacesIfNeeded();
    }
}

package com.selvifen.user.activity;

import com.selvifen.activity.ClickAction;

class OftenComeGoRefreshAction implements ClickAction {
    final OftenComeGoActivity activity;

    OftenComeGoRefreshAction(OftenComeGoActivity activity) {
        this.activity = activity;
    }

    @Override // com.selvifen.activity.ClickAction
    public void perform() {
        this.activity.savePlacesIfNeeded();
    }
}

/*
 * Finish action given to the title bar of CarPoolFriendActivity; running it closes that activity.
 */
package com.selvifen.friend;

import com.selvifen.activity.FinishAction;

class CarPoolFriendBackListener implements FinishAction {
    final CarPoolFriendActivity activity;

    CarPoolFriendBackListener(CarPoolFriendActivity a) {
        this.activity = a;
    }

    @Override
    public void execute() {
        this.activity.finish();
    }
}

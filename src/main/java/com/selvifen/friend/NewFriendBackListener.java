/*
 * Finish action given to the title bar of NewCarpoolFriendActivity; running it closes that
 * activity.
 */
package com.selvifen.friend;

import com.selvifen.activity.FinishAction;

class NewFriendBackListener implements FinishAction {
    final NewCarpoolFriendActivity newFriendActivity;

    NewFriendBackListener(NewCarpoolFriendActivity newFriendActivity) {
        this.newFriendActivity = newFriendActivity;
    }

    @Override
    public void execute() {
        this.newFriendActivity.finish();
    }
}

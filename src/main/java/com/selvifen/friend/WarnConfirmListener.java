/*
 * Confirm handler for the warning screen: it stores "first_carpool_friend" as false in the shared
 * preferences and then finishes the warning activity.
 */
package com.selvifen.friend;

import android.view.View;

import com.selvifen.util.SharedPrefs;

class WarnConfirmListener implements View.OnClickListener {
    final CarpoolFriendWarnActivity warnActivity;

    WarnConfirmListener(CarpoolFriendWarnActivity warnActivity) {
        this.warnActivity = warnActivity;
    }

    @Override
    public void onClick(View v) {
        final SharedPrefs prefs = SharedPrefs.getInstance(warnActivity);
        prefs.putBoolean("first_carpool_friend", false);
        warnActivity.finish();
    }
}
